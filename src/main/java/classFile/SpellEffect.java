package classFile;

public class SpellEffect {
	private GameMode Gm;
	private boolean ItemDelete,ItemChange;
	private int UseSituation;
	private int CastKind;
	private int CastChar;
	private int Kind,Lv;
	private StringBuffer StackPc[],StackMon[][];

	private boolean spellEffectOthers(String kouka,int nextPcNum,int nextMonsterNum){
		String ss[] = kouka.split(",",-1);
		boolean flag = false;
		int success = 0;
		int result = 0;
		int value = 0;
		int kokadesu = Gm.getActiveParty();
		int p = Integer.parseInt(ss[0]);			//どの効果か
		int r = Integer.parseInt(ss[1]);			//どの順で選ぶか

		if(p == 22){	//アイテムを呼び寄せる
			printSpellEffectDebugMessege(p,"");
			int getItem = Integer.parseInt(ss[2]);

			if(getItem >= 0){
				int itemNum = Gm.itemNumCheck(getItem);
				int item = Integer.parseInt(ss[3]);
				int flag2 = 0;

				if(Gm.ITEM[itemNum].DECIDED == 0){
					if(Gm.ITEM_DECIDED){
						flag2 = 1;
					}
				}else if(Gm.ITEM[itemNum].DECIDED == 1){
					flag2 = 1;
				}

				for(int i = 0; i < item ;i++){
					flag = true;

					if(CastKind == 1 || CastKind == 6 || CastChar <= -1){
						if(Gm.PARTY[kokadesu].putItem(itemNum,flag2) < 0){
							break;
						}
					}else{
						if(!Gm.PC[CastChar].putItem(itemNum,flag2)){
							if(Gm.PARTY[kokadesu].putItem(itemNum,flag2) < 0){
								break;
							}
						}
					}
					if(flag2 == 1){
						Gm.setValueBoolean("itemFlag",itemNum,true);
					}
				}
			}
		}else if(p == 23){	//アイテムを削除する
			printSpellEffectDebugMessege(p,"");
			int getItem = Integer.parseInt(ss[2]);

			if(getItem >= 0){
				int itemNum = Gm.itemNumCheck(getItem);
				int item = Integer.parseInt(ss[4]);
				int all = Integer.parseInt(ss[3]);
				int exDump = Integer.parseInt(ss[5]);

				for(int i = 0; i < all ;i++){
					flag = true;
					if(CastKind == 3 || CastKind == 5){
						value = Gm.PC[CastChar].deleteItem2(itemNum,item,Kind);

						if(value > -1){
							if(CastKind == 5) checkSpStack("delete",value);
							if(value < Kind) Kind--;

							if(exDump == 1){
								dumpItem(kokadesu,itemNum);
							}
						}else{
							int getPC[] = Gm.PARTY[kokadesu].deleteItemReturnPC(itemNum,item);

							if(getPC[0] <= -1){
								break;
							}else{
								checkBattleItemDelete(getPC[0],getPC[1]);
								if(exDump == 1){
									dumpItem(kokadesu,itemNum);
								}
							}
						}
					}else if(CastKind == 0){	//PCが使った場合
						if(!Gm.PC[CastChar].deleteItem2(itemNum,item)){
							int getPC[] = Gm.PARTY[kokadesu].deleteItemReturnPC(itemNum,item);

							if(getPC[0] <= -1){
								break;
							}else{
								checkBattleItemDelete(getPC[0],getPC[1]);

								if(exDump == 1){
									dumpItem(kokadesu,itemNum);
								}
							}
						}else{
							if(exDump == 1){
								dumpItem(kokadesu,itemNum);
							}
						}
					}else{
						int getPC[] = Gm.PARTY[kokadesu].deleteItemReturnPC(itemNum,item);

						if(getPC[0] <= -1){
							break;
						}else{
							checkBattleItemDelete(getPC[0],getPC[1]);
							if(exDump == 1){
								dumpItem(kokadesu,itemNum);
							}
						}
					}
				}
				ItemDelete = true;
			}
		}else if(p == 24){//アイテムを変化させる
			if(CastKind != 1 && CastKind != 6 && CastChar > -1){
				printSpellEffectDebugMessege(p,"");
				int getItem = Integer.parseInt(ss[2]);
				int exDump = Integer.parseInt(ss[5]);

				if(getItem >= 0){
					flag = true;
					int itemNum = Gm.itemNumCheck(getItem);
					int newItem;
					if(!ss[3].equals("") && !ss[3].equals("-1") && (ss[3].indexOf(".") > -1 || ss[3].indexOf("-") > -1)){
						newItem = -2;
					}else if(ss[3].equals("")){
						newItem = -1;
					}else{
						newItem = Integer.parseInt(ss[3]);
					}
					int item = Integer.parseInt(ss[4]);

					if(CastKind == 3 || CastKind == 5){
						if(Lv == itemNum){
							value = Kind;
							ItemChange = true;
						}else{
							value = Gm.PC[CastChar].haveItem(itemNum,item);
						}
					}else{
						value = Gm.PC[CastChar].haveItem(itemNum,item);
					}

					if(value > -1){
						ItemDelete = true;

						if(newItem == -1){	//削除が選ばれた場合
							value = Gm.PC[CastChar].deleteItem2(itemNum,2,-1);

							if(value > -1 && (CastKind == 3 || CastKind == 5)){
								if(CastKind == 5) checkSpStack("delete",value);
								if(value == Kind){
									ItemChange = true;
								}else if(value < Kind){
									Kind--;
								}
							}

							if(exDump == 1){
								dumpItem(kokadesu,itemNum);
							}
						}else{
							if(newItem == -2){	//候補の中からランダムに選ぶ
								String newValue = Gm.replaceStr(ss[3],"\\.",",");
								String cm = Gm.getCmNum(newValue);
								String cm_ss[] = cm.split(",");
								int pick = Gm.dice(1,cm_ss.length);
								newItem = Integer.parseInt(cm_ss[pick - 1]);
							}

							int newItemNum = Gm.itemNumCheck(newItem);
							Gm.PC[CastChar].setValue("item",value,newItemNum);

							if(CastKind == 5) checkSpStack("change",value);

							int flag2 = 0;

							if(Gm.ITEM[newItemNum].DECIDED == 0){
								if(Gm.ITEM_DECIDED){
									flag2 = 1;
								}
							}else if(Gm.ITEM[newItemNum].DECIDED == 1){
								flag2 = 1;
							}

							if(flag2 == 1){
								Gm.setValueBoolean("itemFlag",newItemNum,true);
							}
							Gm.PC[CastChar].setValue("itemDecided",value,flag2);
							Gm.PC[CastChar].setValue("equip",value,0);
						}
					}
				}
			}
		}else if(p == 25){//アイテムの合成
			if(CastKind != 1 && CastKind != 6){
				printSpellEffectDebugMessege(p,"");
				int getItem0 = Integer.parseInt(ss[2]);
				int getItem1 = Integer.parseInt(ss[3]);
				int getItem2 = Integer.parseInt(ss[4]);

				if(getItem0 >= 0 && getItem1 >= 0 && getItem2 >= 0){
					flag = true;
					boolean flag2 = false;
					int itemNum0 = Gm.itemNumCheck(getItem0);
					int itemNum1 = Gm.itemNumCheck(getItem1);
					int itemNum2 = Gm.itemNumCheck(getItem2);
					int flag3 = 0;

					if(Gm.ITEM[itemNum2].DECIDED == 0){
						if(Gm.ITEM_DECIDED){
							flag3 = 1;
						}
					}else if(Gm.ITEM[itemNum2].DECIDED == 1){
						flag3 = 1;
					}

					int item = Integer.parseInt(ss[5]);

					if(CastKind == 3 || CastKind == 5){
						if(itemNum0 == itemNum1){
							if(itemNum0 == Lv){
								if(Gm.PARTY[kokadesu].haveItemNum(itemNum0,item) > 1){
									flag2 = true;
									ItemChange = true;
								}
							}else{
								if(Gm.PARTY[kokadesu].haveItemNum(itemNum0,item) > 1){
									flag2 = true;
								}
							}
						}else{
							if(itemNum0 == Lv){
								if(Gm.PARTY[kokadesu].haveItemNum(itemNum1,item) > 0){
									flag2 = true;
									ItemChange = true;
								}
							}else if(itemNum1 == Lv){
								if(Gm.PARTY[kokadesu].haveItemNum(itemNum0,item) > 0){
									flag2 = true;
									ItemChange = true;
								}
							}else{
								if(Gm.PARTY[kokadesu].haveItemNum(itemNum0,item) > 0 &&
								Gm.PARTY[kokadesu].haveItemNum(itemNum1,item) > 0){
									flag2 = true;
								}
							}
						}

						if(flag2){
							if(Lv == itemNum0 || Lv == itemNum1){	//使用中のアイテムを合成後のアイテムに置き換える
								int otherItem;
								if(Lv == itemNum0){
									otherItem = itemNum1;
								}else{
									otherItem = itemNum0;
								}
								int deleted = Gm.PC[CastChar].deleteItem2(otherItem,item,Kind);

								if(deleted > -1){
									if(deleted < Kind) Kind--;
									if(CastKind == 5) checkSpStack("delete",deleted);
								}else{
									int getPC[] = Gm.PARTY[kokadesu].deleteItemExceptSpecifiedPC(otherItem,item,CastChar);
									checkBattleItemDelete(getPC[0],getPC[1]);
								}
								if(flag3 == 1){
									Gm.setValueBoolean("itemFlag",itemNum2,true);
								}
								Gm.PC[CastChar].setValue("item",Kind,itemNum2);
								Gm.PC[CastChar].setValue("itemDecided",Kind,flag3);
								Gm.PC[CastChar].setValue("equip",Kind,0);
								ItemDelete = true;
								if(CastKind == 5) checkSpStack("change",Kind);
							}else{
								int deleted0 = Gm.PC[CastChar].deleteItem2(itemNum0,item,-1);

								if(deleted0 > -1){
									if(deleted0 < Kind) Kind--;
									if(CastKind == 5) checkSpStack("delete",deleted0);
								}else{
									int getPC[] = Gm.PARTY[kokadesu].deleteItemExceptSpecifiedPC(itemNum0,item,CastChar);
									checkBattleItemDelete(getPC[0],getPC[1]);
								}

								int deleted1 = Gm.PC[CastChar].deleteItem2(itemNum1,item,-1);

								if(deleted1 > -1){
									if(deleted1 < Kind) Kind--;
									if(CastKind == 5) checkSpStack("delete",deleted1);
								}else{
									int getPC[] = Gm.PARTY[kokadesu].deleteItemExceptSpecifiedPC(itemNum1,item,CastChar);
									checkBattleItemDelete(getPC[0],getPC[1]);
								}
								if(!Gm.PC[CastChar].putItem(itemNum2,flag3)){
									Gm.PARTY[kokadesu].putItem(itemNum2,flag3);
								}
								if(flag3 == 1){
									Gm.setValueBoolean("itemFlag",itemNum2,true);
								}
								ItemDelete = true;
							}
						}
					}else{
						if(itemNum0 == itemNum1){
							if(Gm.PARTY[kokadesu].haveItemNum(itemNum0,item) > 1){
								flag2 = true;
							}
						}else{
							if(Gm.PARTY[kokadesu].haveItemNum(itemNum0,item) > 0 &&
							Gm.PARTY[kokadesu].haveItemNum(itemNum1,item) > 0){
								flag2 = true;
							}
						}

						if(flag2){
							if(CastChar > -1){
								if(!Gm.PC[CastChar].deleteItem2(itemNum0,item)){
									int getPC[] = Gm.PARTY[kokadesu].deleteItemExceptSpecifiedPC(itemNum0,item,-1);
									checkBattleItemDelete(getPC[0],getPC[1]);
								}

								if(!Gm.PC[CastChar].deleteItem2(itemNum1,item)){
									int getPC[] = Gm.PARTY[kokadesu].deleteItemExceptSpecifiedPC(itemNum1,item,-1);
									checkBattleItemDelete(getPC[0],getPC[1]);
								}
								if(!Gm.PC[CastChar].putItem(itemNum2,flag3)){
									Gm.PARTY[kokadesu].putItem(itemNum2,flag3);
								}
							}else{
								Gm.PARTY[kokadesu].deleteItem(itemNum0,item);
								Gm.PARTY[kokadesu].deleteItem(itemNum1,item);
								Gm.PARTY[kokadesu].putItem(itemNum2,flag3);
							}
							if(flag3 == 1){
								Gm.setValueBoolean("itemFlag",itemNum2,true);
							}
							ItemDelete = true;
						}
					}
				}
			}
		}else if(p == 26){//パーティ内のアイテムの削除
			if(CastKind != 1 && CastKind != 6 && (r < 4 || r == 9) || CastKind == 1 && r > 3 && r < 9){	//PCがPCにかけるか、モンスターがPCにかける場合
				printSpellEffectDebugMessege(p,"");
				if(CastKind == 1){
					ss = replaceMyAndTarget(ss,"2","monster.","pc.");
				}else{
					ss = replaceMyAndTarget(ss,"2","pc.","pc2.");
				}
				int all = Integer.parseInt(ss[3]);
				int getTarget[] = getPcTarget(r,nextPcNum,kokadesu,true);

				for(int i = getTarget[0]; i < getTarget[1]; i++){
					flag = true;
					int pcNum = Gm.PARTY[kokadesu].getMember(i);

					if(CastKind == 1){
						success = Gm.pcCalculation(ss[2],pcNum,getMonsterNum(CastChar));
					}else{
						success = Gm.pcCalculation(ss[2],CastChar,pcNum);
					}

					int itemMax = Gm.PC[pcNum].getItemNum();

					for(int j = 0; j < itemMax; j++){
						if(success >= Gm.dice(1,100)){
							if(all == 1){
								dumpItem(kokadesu,Gm.PC[pcNum].getValue("item",j));
							}
							Gm.PC[pcNum].deleteItem(j);

							if((CastKind == 3 || CastKind == 5) && pcNum == CastChar){
								if(CastKind == 5) checkSpStack("delete",j);
								if(j == Kind){
									ItemChange = true;
								}else if(j < Kind){
									Kind--;
								}
							}
							checkBattleItemDelete(pcNum,j);
							j--;
							itemMax--;
						}
					}
				}
				ItemDelete = true;
			}else if(CastKind == 6 && r < 4){
				printSpellEffectDebugMessege(p,"");
				int getTarget[] = getPcTarget(r,nextPcNum,kokadesu,false);
				flag = spellFromSummonToPc(flag,kouka,getTarget[0],getTarget[1]);
			}
		}else if(p == 27 || p == 28){	//アイテムの識別、呪われた装備の解除
			if(CastKind != 1 && CastKind != 6 && (r < 4 || r == 9)){
				printSpellEffectDebugMessege(p,"");
				int max = Integer.parseInt(ss[2]);
				int count = 0;
				int remove;
				if(p == 28){
					remove = Integer.parseInt(ss[4]);
				}else{
					remove = 0;
				}
				String newSt[] = replaceMyAndTarget(ss,"3","pc.","pc2.");
				int getTarget[] = getPcTarget(r,nextPcNum,kokadesu,true);

				for(int i = getTarget[0]; i < getTarget[1]; i++){
					int pcNum = Gm.PARTY[kokadesu].getMember(i);
					flag = true;
					if(count >= max){
						break;
					}
					success = Gm.pcCalculation(newSt[3],CastChar,pcNum);

					if(p == 27){
						if(Gm.PC[pcNum].itemDecidedCheck() >= 0){
							for(int j = 0; j < Gm.PC[pcNum].getValue("itemMaxNum") && count < max
								&& Gm.PC[pcNum].getValue("item",j) >= 0; j++){
								if(Gm.PC[pcNum].getValue("itemDecided",j) != 1){
									count++;
									if(success >= Gm.dice(1,100)){
										Gm.PC[pcNum].setValue("itemDecided",j,1);
										Gm.setValueBoolean("itemFlag",Gm.PC[pcNum].getValue("item",j),true);
									}
								}
							}
						}
					}else if(Gm.PC[pcNum].cursedCheck() >= 0){
						for(int j = 0; j < Gm.PC[pcNum].getValue("itemMaxNum") && count < max
							&& Gm.PC[pcNum].getValue("item",j) >= 0; j++){
							if(Gm.PC[pcNum].getValue("equip",j) == 2){
								count++;
								if(success >= Gm.dice(1,100)){
									if(remove == 0){
										Gm.PC[pcNum].setValue("equip",j,0);
									}else{
										Gm.PC[pcNum].deleteItem(j);
										if(pcNum != CastChar){
											checkBattleItemDelete(pcNum,j);
										}
										if((CastKind == 3 || CastKind == 5) && pcNum == CastChar){
											if(CastKind == 5) checkSpStack("delete",j);
											if(j == Kind){
												ItemChange = true;
											}else if(j < Kind){
												Kind--;
											}
										}
										j--;
									}
								}
							}
						}
					}
				}
				ItemDelete = true;
			}
		}else if(p == 50 || p == 52 || p == 54 || p == 56 || p == 58 || p == 61 ||
			p == 64 || p == 66 || p == 68 || p == 70 || p == 72 || p == 74){

			int continueWork = 0;

			if(CastKind == 1 || CastKind == 6 || r > 3 && r != 9){
				if(CastKind == 1 && r > 3 && r < 9){
					continueWork = 1;
				}
				if(CastKind == 6 && r < 4){
					continueWork = 1;
				}
			}else{
				continueWork = 1;
			}

			if(continueWork == 1){	//処理する場合
				if(CastKind == 1){
					if(r > 5 && r < 9){
						ss = replaceMyAndTarget(ss,"2","monster.","pt.");
					}else{
						ss = replaceMyAndTarget(ss,"2,4","monster.","pc.");
					}
				}else if(CastKind == 6){
					if(r == 3){
						ss = replaceMyAndTarget(ss,"2","monster.","pt.");
					}else{
						ss = replaceMyAndTarget(ss,"2,4","monster.","pc.");
					}
				}else{
					if(r == 3){
						ss = replaceMyAndTarget(ss,"2","pc.","pt.");
					}else{
						ss = replaceMyAndTarget(ss,"2,4","pc.","pc2.");
					}
				}

				if(p == 64){
					printSpellEffectDebugMessege(p,ss[5]);
				}else{
					printSpellEffectDebugMessege(p,"");
				}
				int all = Integer.parseInt(ss[3]);

				if(r != 3 && (r <= 5 || r >= 9)){	//1人にかける場合
					int hand;
					if(r == 9){
						hand = Gm.PARTY[kokadesu].getMemberForPc(CastChar);
					}else if(r != 1 && r != 4 || nextPcNum <= -1){
						hand = Gm.dice(1,Gm.PARTY[kokadesu].getMemberNum()) - 1;
					}else{
						hand = nextPcNum;
					}
					int pcNum = Gm.PARTY[kokadesu].getMember(hand);

					if(Gm.PC[pcNum].getValue("hp") > 0){
						flag = true;
						int calcA,calcB;
						if(CastKind == 1){
							calcA = pcNum;
							calcB = getMonsterNum(CastChar);
						}else if(CastKind == 6){
							calcA = pcNum;
							calcB = getSummonNum(CastChar);
						}else{
							calcA = CastChar;
							calcB = pcNum;
						}

						int vh1 = Gm.PC[pcNum].getValue("srPlus");
						String pcSt = Gm.replaceStr(ss[4],"spellPlus",String.valueOf(vh1));

						if(Gm.PC[pcNum].getValue("action",0) == 4){	//パリィ状態なら
							if(Gm.DEBUG && Gm.FRAME.DebugView)
								System.out.println("[" + Gm.PC[pcNum].getName() + "] parry");
							String cm = Gm.replaceStr(Gm.PARRY_RESIST,"my\\.","pc.");
							int parry = Gm.pcCalculation(cm,pcNum);
							pcSt = Gm.replaceStr(pcSt,"parryPlus",String.valueOf(parry));
							vh1 += parry;
						}
						pcSt = Gm.replaceStr(pcSt,"plus",String.valueOf(vh1));
						success = Gm.pcCalculation(pcSt,calcA,calcB);

						if(Gm.DEBUG && Gm.FRAME.DebugView)
							System.out.println("[" + Gm.PC[pcNum].getName() + "] resist rate: " + success + "%");

						if(success < Gm.dice(1,100)){
							result = Gm.pcCalculation(ss[2],calcA,calcB);

							if(p == 50){	//プロテクション
								Gm.PC[pcNum].setValue("protect",all);
								if(result < -2000){
									result = -2000;
								}else if(result > 2000){
									result = 2000;
								}
								Gm.PC[pcNum].setValue("acPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>acPlus," + String.valueOf(result));
								}
							}else if(p == 52){	//命中補正
								Gm.PC[pcNum].setValue("hitRate",all);
								if(result < -4000){
									result = -4000;
								}else if(result > 4000){
									result = 4000;
								}
								Gm.PC[pcNum].setValue("hitPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>hitPlus," + String.valueOf(result));
								}
							}else if(p == 54){	//魔法キャンセル
								Gm.PC[pcNum].setValue("spellCancelRate",all);
								if(result < -2000){
									result = -2000;
								}else if(result > 2000){
									result = 2000;
								}
								Gm.PC[pcNum].setValue("spellCancelPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>spellCancelPlus," + String.valueOf(result));
								}
							}else if(p == 56){	//魔法抵抗
								Gm.PC[pcNum].setValue("spellResist",all);
								if(result < -99999){
									result = -99999;
								}else if(result > 99999){
									result = 99999;
								}
								Gm.PC[pcNum].setValue("sResistPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>spellResistPlus," + String.valueOf(result));
								}
							}else if(p == 58){	//ブレス抵抗
								Gm.PC[pcNum].setValue("breathResist",all);
								if(result < -99999){
									result = -99999;
								}else if(result > 99999){
									result = 99999;
								}
								Gm.PC[pcNum].setValue("bResistPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>breathResistPlus," + String.valueOf(result));
								}
							}else if(p == 61){	//回復補正
								Gm.PC[pcNum].setValue("healRate",all);
								if(result < -200000){
									result = -200000;
								}else if(result > 200000){
									result = 200000;
								}
								Gm.PC[pcNum].setValue("healPlus",result);
							}else if(p == 64){	//アビリティ補正
								int kind = Integer.parseInt(ss[5]);
								Gm.PC[pcNum].setValue("abiRate",kind,all);
								if(result < -2000){
									result = -2000;
								}else if(result > 2000){
									result = 2000;
								}
								Gm.PC[pcNum].setValue("abiPlus",kind,result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									boolean disp = true;
									if(Gm.ABILITY_NOT_DISPLAY[kind] && Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED){
										disp = false;
									}
									if(disp){
										StackPc[hand].append("<>abilityPlus," + String.valueOf(kind) + "," + String.valueOf(result));
									}
								}
							}else if(p == 66){	//追加ダメージ
								Gm.PC[pcNum].setValue("addDmgRate",all);
								if(result < -200000){
									result = -200000;
								}else if(result > 200000){
									result = 200000;
								}
								Gm.PC[pcNum].setValue("addDmgPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>addDamagePlus," + String.valueOf(result));
								}
							}else if(p == 68){	//一時的HPマックス補正
								Gm.PC[pcNum].setValue("tmpHpRate",all);
								if(result < -99999){
									result = -99999;
								}else if(result > 99999){
									result = 99999;
								}
								Gm.PC[pcNum].setValue("tmpHp",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>hpMaxPlus," + String.valueOf(result));
								}
							}else if(p == 70){	//攻撃回数補正
								Gm.PC[pcNum].setValue("atCountRate",all);
								if(result < -200){
									result = -200;
								}else if(result > 200){
									result = 200;
								}
								Gm.PC[pcNum].setValue("atCountPlus",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[hand].append("<>atCountPlus," + String.valueOf(result));
								}
							}else if(p == 72){	//属性抵抗付加
								if(result > 1){
									result = 1;
								}else if(result < -2){
									result = -2;
								}

								for(int a = 0; a < 14; a++){
									if(ss[5].indexOf(Integer.toHexString(a)) > -1){
										Gm.PC[pcNum].setValue("resistPlus",a,result);

										if(result == -2){
											Gm.PC[pcNum].setValue("resistRate",a,0);
										}else{
											Gm.PC[pcNum].setValue("resistRate",a,all);
										}
										if(result > -2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
											StackPc[hand].append("<>resistPlus," + String.valueOf(a) + "," + String.valueOf(result));
										}
									}
								}
							}else if(p == 74){	//属性付加
								Gm.PARTY[kokadesu].getMemberNum();
								boolean flag2 = false;

								if(result >= 0){
									flag2 = true;
								}

								for(int a = 0; a < 6; a++){
									if(ss[5].indexOf(String.valueOf(a)) > -1){
										Gm.PC[pcNum].setValueBoolean("attackAddPlus",a,flag2);

										if(result < 0){
											Gm.PC[pcNum].setValue("attackAddRate",a,0);
										}else{
											Gm.PC[pcNum].setValue("attackAddRate",a,all);
										}

										if(a == 5){
											if(flag2){
												if(result > 99999){
													result = 99999;
												}
												Gm.PC[pcNum].setValue("poisonPlus",result);
											}else{
												Gm.PC[pcNum].setValue("poisonPlus",0);
											}
										}

										if(flag2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
											StackPc[hand].append("<>attackAddPlus," + String.valueOf(a));
										}
									}
								}
							}
							Gm.PC[pcNum].check();
						}else if(Gm.DEBUG && Gm.FRAME.DebugView){
							System.out.println("[" + Gm.PC[pcNum].getName() + "] resist success");
						}
					}
				}else{	//パーティ全体にかける場合
					flag = true;
					if(CastKind == 1){
						result = Gm.monsterCalculation(ss[2],getMonsterNum(CastChar));
					}else if(CastKind == 6){
						result = Gm.monsterCalculation(ss[2],getSummonNum(CastChar));
					}else{
						result = Gm.pcCalculation(ss[2],CastChar);
					}
					int memberNum = Gm.PARTY[kokadesu].getMemberNum();

					if(p == 50){	//プロテクション
						Gm.PARTY[kokadesu].setValue("protect",all);
						if(result < -2000){
							result = -2000;
						}else if(result > 2000){
							result = 2000;
						}
						Gm.PARTY[kokadesu].setValue("acPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>acPlus," + String.valueOf(result));
							}
						}
					}else if(p == 52){	//命中補正
						Gm.PARTY[kokadesu].setValue("hitRate",all);
						if(result < -4000){
							result = -4000;
						}else if(result > 4000){
							result = 4000;
						}
						Gm.PARTY[kokadesu].setValue("hitPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>hitPlus," + String.valueOf(result));
							}
						}
					}else if(p == 54){	//魔法キャンセル
						Gm.PARTY[kokadesu].setValue("spellCancelRate",all);
						if(result < -2000){
							result = -2000;
						}else if(result > 2000){
							result = 2000;
						}
						Gm.PARTY[kokadesu].setValue("spellCancelPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>spellCancelPlus," + String.valueOf(result));
							}
						}
					}else if(p == 56){	//魔法抵抗
						Gm.PARTY[kokadesu].setValue("spellResist",all);
						if(result < -99999){
							result = -99999;
						}else if(result > 99999){
							result = 99999;
						}
						Gm.PARTY[kokadesu].setValue("sResistPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>spellResistPlus," + String.valueOf(result));
							}
						}
					}else if(p == 58){	//ブレス抵抗
						Gm.PARTY[kokadesu].setValue("breathResist",all);
						if(result < -99999){
							result = -99999;
						}else if(result > 99999){
							result = 99999;
						}
						Gm.PARTY[kokadesu].setValue("bResistPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>breathResistPlus," + String.valueOf(result));
							}
						}
					}else if(p == 61){	//回復補正
						Gm.PARTY[kokadesu].setValue("healRate",all);
						if(result < -200000){
							result = -200000;
						}else if(result > 200000){
							result = 200000;
						}
						Gm.PARTY[kokadesu].setValue("healPlus",result);
					}else if(p == 64){	//アビリティ補正
						int kind = Integer.parseInt(ss[5]);
						Gm.PARTY[kokadesu].setValue("abiRate",kind,all);
						if(result < -2000){
							result = -2000;
						}else if(result > 2000){
							result = 2000;
						}
						Gm.PARTY[kokadesu].setValue("abiPlus",kind,result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							boolean disp = true;
							if(Gm.ABILITY_NOT_DISPLAY[kind] && Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED){
								disp = false;
							}
							if(disp){
								for(int a = 0; a < memberNum; a++){
									StackPc[a].append("<>abilityPlus," + String.valueOf(kind) + "," + String.valueOf(result));
								}
							}
						}
					}else if(p == 66){	//追加ダメージ
						Gm.PARTY[kokadesu].setValue("addDmgRate",all);
						if(result < -200000){
							result = -200000;
						}else if(result > 200000){
							result = 200000;
						}
						Gm.PARTY[kokadesu].setValue("addDmgPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>addDamagePlus," + String.valueOf(result));
							}
						}
					}else if(p == 68){	//一時的HPマックス補正
						Gm.PARTY[kokadesu].setValue("tmpHpRate",all);
						if(result < -99999){
							result = -99999;
						}else if(result > 99999){
							result = 99999;
						}
						Gm.PARTY[kokadesu].setValue("tmpHp",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>hpMaxPlus," + String.valueOf(result));
							}
						}
					}else if(p == 70){	//攻撃回数補正
						Gm.PARTY[kokadesu].setValue("atCountRate",all);
						if(result < -200){
							result = -200;
						}else if(result > 200){
							result = 200;
						}
						Gm.PARTY[kokadesu].setValue("atCountPlus",result);

						if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							for(int a = 0; a < memberNum; a++){
								StackPc[a].append("<>atCountPlus," + String.valueOf(result));
							}
						}
					}else if(p == 72){	//属性抵抗付加
						if(result > 1){
							result = 1;
						}else if(result < -2){
							result = -2;
						}

						for(int a = 0; a < 14; a++){
							if(ss[5].indexOf(Integer.toHexString(a)) > -1){
								Gm.PARTY[kokadesu].setValue("resistPlus",a,result);

								if(result == -2){
									Gm.PARTY[kokadesu].setValue("resistRate",a,0);
								}else{
									Gm.PARTY[kokadesu].setValue("resistRate",a,all);
								}
								if(result > -2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									for(int b = 0; b < memberNum; b++){
										StackPc[b].append("<>resistPlus," + String.valueOf(a) + "," + String.valueOf(result));
									}
								}
							}
						}
					}else if(p == 74){	//属性付加
						boolean flag2 = false;

						if(result >= 0){
							flag2 = true;
						}

						for(int a = 0; a < 6; a++){
							if(ss[5].indexOf(String.valueOf(a)) > -1){
								Gm.PARTY[kokadesu].setValueBoolean("attackAddPlus",a,flag2);

								if(result < 0){
									Gm.PARTY[kokadesu].setValue("attackAddRate",a,0);
								}else{
									Gm.PARTY[kokadesu].setValue("attackAddRate",a,all);
								}

								if(a == 5){
									if(flag2){
										if(result > 99999){
											result = 99999;
										}
										Gm.PARTY[kokadesu].setValue("poisonPlus",result);
									}else{
										Gm.PARTY[kokadesu].setValue("poisonPlus",0);
									}
								}

								if(flag2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									for(int b = 0; b < memberNum; b++){
										StackPc[b].append("<>attackAddPlus," + String.valueOf(a));
									}
								}
							}
						}
					}
					Gm.PARTY[kokadesu].check();
				}
			}
		}else if(p == 51 || p == 53 || p == 55 || p == 57 || p == 59 || p == 60 ||
			p == 62 || p == 63 || p == 65 || p == 67 || p == 69 || p == 71 ||
			p == 73 || p == 75 || p == 208){
			String fields;	//置き換え対象の項目
			if(p == 60 || p == 208){
				fields = "2,3";
			}else if(p == 65){
				fields = "2,3,5,6,8";
			}else if(p == 73 || p == 75){
				fields = "2,3,5";
			}else{
				fields = "2,3,4,5,7";
			}

			if(UseSituation == 2 && CastKind != 1 && CastKind != 6 && (r < 4 || r == 9)
				|| CastKind == 1 && r > 3 && r < 9
				|| p == 60 && CastKind != 1 && CastKind != 6 && (r < 4 || r == 9)){	//PCにかける場合
				if(p == 65){
					printSpellEffectDebugMessege(p,ss[4]);
				}else{
					printSpellEffectDebugMessege(p,"");
				}
				if(CastKind == 1){	//モンスターが使った場合
					ss = replaceMyAndTarget(ss,fields,"monster.","pc.");
				}else{
					ss = replaceMyAndTarget(ss,fields,"pc.","pc2.");
				}
				int getTarget[] = getPcTarget(r,nextPcNum,kokadesu,false);

				for(int n = getTarget[0]; n < getTarget[1]; n++){
					int pcNum = Gm.PARTY[kokadesu].getMember(n);

					if(Gm.PC[pcNum].getValue("hp") >= 1 && (CastKind != 1 || !spellCancelCheckPc(CastChar,pcNum))){
						flag = true;
						int calcA,calcB;
						if(CastKind == 1){
							calcA = pcNum;
							calcB = getMonsterNum(CastChar);
						}else{
							calcA = CastChar;
							calcB = pcNum;
						}

						int vh1 = Gm.PC[pcNum].getValue("srPlus");
						String pcSt = Gm.replaceStr(ss[3],"spellPlus",String.valueOf(vh1));

						if(Gm.PC[pcNum].getValue("action",0) == 4){	//パリィ状態なら
							if(Gm.DEBUG && Gm.FRAME.DebugView)
								System.out.println("[" + Gm.PC[pcNum].getName() + "] parry");
							String cm = Gm.replaceStr(Gm.PARRY_RESIST,"my\\.","pc.");
							int parry = Gm.pcCalculation(cm,pcNum);
							pcSt = Gm.replaceStr(pcSt,"parryPlus",String.valueOf(parry));
							vh1 += parry;
						}
						pcSt = Gm.replaceStr(pcSt,"plus",String.valueOf(vh1));
						success = Gm.pcCalculation(pcSt,calcA,calcB);

						if(Gm.DEBUG && Gm.FRAME.DebugView)
							System.out.println("[" + Gm.PC[pcNum].getName() + "] resist rate: " + success + "%");

						if(success >= Gm.dice(1,100)){
							StackPc[n].append("<>resist");
							if(Gm.DEBUG && Gm.FRAME.DebugView)
								System.out.println("[" + Gm.PC[pcNum].getName() + "] resist success");
						}else{
							boolean hasMax = false;
							boolean hasMin = false;
							boolean clamp = false;
							int rand_max = 0;
							int rand_min = 0;
							int expire = -1;

							if(p == 60 && CastKind != 1){
								result = Integer.parseInt(ss[2]);
							}else{
								result = Gm.pcCalculation(ss[2],calcA,calcB);
							}
							if(p != 60 && p != 208){
								int idx = 4;
								if(p == 65 || p == 73 || p == 75){
									idx++;
								}
								if(p != 73 && p != 75){
									if(!ss[idx].equals("")){
										hasMax = true;
										rand_max = Gm.pcCalculation(ss[idx],calcA,calcB);
									}
									idx++;
									if(!ss[idx].equals("")){
										hasMin = true;
										rand_min = Gm.pcCalculation(ss[idx],calcA,calcB);
									}
									idx++;
									if(ss[idx].equals("1")){
										clamp = true;
									}
									idx++;
								}
								expire = Gm.pcCalculation(ss[idx],calcA,calcB);
							}

							if(hasMax && hasMin && rand_min > rand_max){	//必ずmin<=maxにする
								rand_min = rand_max;
							}

							int rand_result = 0;
							int hand = 0;

							if(p != 60 && p != 73 && p != 75 && p != 208){
								if(p == 51){	//ＡＣ補正
									rand_result = Gm.PC[pcNum].getValue("bt_acPlus");
								}else if(p == 53){	//命中補正
									rand_result = Gm.PC[pcNum].getValue("bt_hPlus");
								}else if(p == 55){	//魔法キャンセル
									rand_result = Gm.PC[pcNum].getValue("bt_scPlus");
								}else if(p == 57){	//魔法抵抗
									rand_result = Gm.PC[pcNum].getValue("bt_srPlus");
								}else if(p == 59){	//ブレス抵抗
									rand_result = Gm.PC[pcNum].getValue("bt_brPlus");
								}else if(p == 62){	//回復補正
									rand_result = Gm.PC[pcNum].getValue("bt_healPlus");
								}else if(p == 63){	//息バリア
									rand_result = Gm.PC[pcNum].getValue("breathBarrier");
								}else if(p == 67){	//追加ダメージ
									rand_result = Gm.PC[pcNum].getValue("bt_addDmgPlus");
								}else if(p == 69){	//一時的ＨＰマックス補正
									rand_result = Gm.PC[pcNum].getValue("bt_tmpHp");
								}else if(p == 71){	//攻撃回数補正
									rand_result = Gm.PC[pcNum].getValue("bt_atCountPlus");
								}else if(p == 65){	//アビリティ補正
									hand = Integer.parseInt(ss[4]);
									rand_result = Gm.PC[pcNum].getValue("bt_abiPlus",hand);
								}

								if(!hasMax && !hasMin){
									rand_result += result;
								}else{
									int before = rand_result;
									if(!clamp){	//範囲内にある場合だけ加算する
										if(hasMax && hasMin){
											if(rand_result < rand_max && rand_result > rand_min){
												rand_result += result;
											}
										}else if(hasMax){
											if(rand_result < rand_max){
												rand_result += result;
											}
										}else if(hasMin && rand_result > rand_min){
											rand_result += result;
										}
									}else{	//加算した後、範囲内に収める
										rand_result += result;
										if(hasMax && rand_result > rand_max){
											rand_result = rand_max;
										}
										if(hasMin && rand_result < rand_min){
											rand_result = rand_min;
										}
									}
									result = rand_result - before;
								}
							}

							if(p == 51){	//ＡＣ補正
								if(rand_result < -2000){
									rand_result = -2000;
								}else if(rand_result > 2000){
									rand_result = 2000;
								}
								Gm.PC[pcNum].setValue("bt_acPlus",rand_result);
								Gm.PC[pcNum].setValue("acTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>acPlus," + String.valueOf(result));
								}
							}else if(p == 53){	//命中補正
								if(rand_result < -4000){
									rand_result = -4000;
								}else if(rand_result > 4000){
									rand_result = 4000;
								}
								Gm.PC[pcNum].setValue("bt_hPlus",rand_result);
								Gm.PC[pcNum].setValue("hitTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>hitPlus," + String.valueOf(result));
								}
							}else if(p == 55){	//魔法キャンセル
								if(rand_result < -2000){
									rand_result = -2000;
								}else if(rand_result > 2000){
									rand_result = 2000;
								}
								Gm.PC[pcNum].setValue("bt_scPlus",rand_result);
								Gm.PC[pcNum].setValue("scTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>spellCancelPlus," + String.valueOf(result));
								}
							}else if(p == 57){	//魔法抵抗
								if(rand_result < -99999){
									rand_result = -99999;
								}else if(rand_result > 99999){
									rand_result = 99999;
								}
								Gm.PC[pcNum].setValue("bt_srPlus",rand_result);
								Gm.PC[pcNum].setValue("srTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>spellResistPlus," + String.valueOf(result));
								}
							}else if(p == 59){	//ブレス抵抗
								if(rand_result < -99999){
									rand_result = -99999;
								}else if(rand_result > 99999){
									rand_result = 99999;
								}
								Gm.PC[pcNum].setValue("bt_brPlus",rand_result);
								Gm.PC[pcNum].setValue("brTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>breathResistPlus," + String.valueOf(result));
								}
							}else if(p == 60){	//魔法封じ
								Gm.PC[pcNum].setValueBoolean("sealSpell",true);
								Gm.PC[pcNum].setValue("sealSpellInt",result);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>sealSpell");
								}
							}else if(p == 62){	//回復補正
								if(rand_result < -200000){
									rand_result = -200000;
								}else if(rand_result > 200000){
									rand_result = 200000;
								}
								Gm.PC[pcNum].setValue("bt_healPlus",rand_result);
								Gm.PC[pcNum].setValue("healTurn",expire);
							}else if(p == 63){	//息バリア
								if(rand_result < 0){
									rand_result = 0;
								}else if(rand_result > 99999){
									rand_result = 99999;
								}
								Gm.PC[pcNum].setValue("breathBarrier",rand_result);
								Gm.PC[pcNum].setValue("brBaTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>breathBarrierPlus," + String.valueOf(result));
								}
							}else if(p == 65){	//アビリティ補正
								if(rand_result < -2000){
									rand_result = -2000;
								}else if(rand_result > 2000){
									rand_result = 2000;
								}
								Gm.PC[pcNum].setValue("bt_abiPlus",hand,rand_result);
								Gm.PC[pcNum].setValue("abiTurn",hand,expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									boolean disp = true;
									if(Gm.ABILITY_NOT_DISPLAY[hand] && Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED){
										disp = false;
									}
									if(disp){
										StackPc[n].append("<>abilityPlus," + String.valueOf(hand) + "," + String.valueOf(result));
									}
								}
							}else if(p == 67){	//追加ダメージ
								if(rand_result < -200000){
									rand_result = -200000;
								}else if(rand_result > 200000){
									rand_result = 200000;
								}
								Gm.PC[pcNum].setValue("bt_addDmgPlus",rand_result);
								Gm.PC[pcNum].setValue("addDmgTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>addDamagePlus," + String.valueOf(result));
								}
							}else if(p == 69){	//一時的HPマックス補正
								if(rand_result < -99999){
									rand_result = -99999;
								}else if(rand_result > 99999){
									rand_result = 99999;
								}
								Gm.PC[pcNum].setValue("bt_tmpHp",rand_result);
								Gm.PC[pcNum].setValue("tmpHpTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>hpMaxPlus," + String.valueOf(result));
								}
							}else if(p == 71){	//攻撃回数補正
								if(rand_result < -200){
									rand_result = -200;
								}else if(rand_result > 200){
									rand_result = 200;
								}
								Gm.PC[pcNum].setValue("bt_atCountPlus",rand_result);
								Gm.PC[pcNum].setValue("atCountTurn",expire);

								if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
									StackPc[n].append("<>atCountPlus," + String.valueOf(result));
								}
							}else if(p == 73){	//属性抵抗付加
								if(result > 1){
									result = 1;
								}else if(result < -2){
									result = -2;
								}

								for(int a = 0; a < 14; a++){
									if(ss[4].indexOf(Integer.toHexString(a)) > -1){
										Gm.PC[pcNum].setValue("bt_resistPlus",a,result);

										if(result == -2){
											Gm.PC[pcNum].setValue("resistTurn",a,-1);
										}else{
											Gm.PC[pcNum].setValue("resistTurn",a,expire);
										}
										if(result > -2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
											StackPc[n].append("<>resistPlus," + String.valueOf(a) + "," + String.valueOf(result));
										}
									}
								}
							}else if(p == 75){	//属性付加
								boolean flag2 = false;

								if(result >= 0){
									flag2 = true;
								}

								for(int a = 0; a < 6; a++){
									if(ss[4].indexOf(String.valueOf(a)) > -1){
										Gm.PC[pcNum].setValueBoolean("bt_attackAddPlus",a,flag2);

										if(result < 0){
											Gm.PC[pcNum].setValue("attackAddTurn",a,-1);
										}else{
											Gm.PC[pcNum].setValue("attackAddTurn",a,expire);
										}

										if(a == 5){
											if(flag2){
												if(result > 99999){
													result = 99999;
												}
												Gm.PC[pcNum].setValue("bt_poisonPlus",result);
											}else{
												Gm.PC[pcNum].setValue("bt_poisonPlus",0);
											}
										}

										if(flag2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
											StackPc[n].append("<>attackAddPlus," + String.valueOf(a));
										}
									}
								}
							}else if(p == 208){	//後から付いたものから順に消す
								int a = Gm.PC[pcNum].getLength("cdTurn");

								if(result >= 0 && result < a){
									for(int b = 0; b < result; b++){
										int c = Gm.PC[pcNum].getLength("cdTurn") - 1;
										Gm.PC[pcNum].removeValue("cdAttribute",c);
										Gm.PC[pcNum].removeValue("cdTurn",c);
										Gm.PC[pcNum].removeValue("cdValue",c);
										Gm.PC[pcNum].removeValue("cdResist",c);
									}
								}else{
									Gm.PC[pcNum].clearValue("cdAttribute");
									Gm.PC[pcNum].clearValue("cdTurn");
									Gm.PC[pcNum].clearValue("cdValue");
									Gm.PC[pcNum].clearValue("cdResist");
								}
							}
							Gm.PC[pcNum].check();

							if(p != 60 && p != 73 && p != 75 && p != 208 && Gm.DEBUG && Gm.FRAME.DebugView){
								System.out.println("[" + Gm.PC[pcNum].getName() + "] The adjusted value: " + result + " (" + rand_result + ")");
							}
						}
					}
				}
				if(CastKind == 1){	//モンスターの場合
					flag = spellFromMonsterToMonster(flag,kouka,false,getTarget[2],getTarget[3]);
				}else{
					flag = spellFromPcToSummon(flag,kouka,getTarget[2],getTarget[3]);
				}
			}else if(CastKind == 6){	//召喚モンスターが使った場合
				printSpellEffectDebugMessege(p,"");
				if(r >= 4 && r != 9){
					int getTarget[] = getMonsterTarget(r,nextMonsterNum);
					flag = spellFromMonsterToMonster(flag,kouka,true,getTarget[0],getTarget[1]);
				}else{
					int getTarget[] = getPcTarget(r,nextPcNum,kokadesu,false);
					flag = spellFromMonsterToMonster(spellFromSummonToPc(flag,kouka,getTarget[0],getTarget[1]),kouka,false,
						getTarget[2],getTarget[3]);
				}
			}else if(UseSituation == 2 && p != 60){	//モンスターにかける場合
				if(p == 65){
					printSpellEffectDebugMessege(p,ss[4]);
				}else{
					printSpellEffectDebugMessege(p,"");
				}
				if(CastKind == 1){	//モンスターが使った場合
					ss = replaceMyAndTarget(ss,fields,"monster.","monster2.");
				}else{
					ss = replaceMyAndTarget(ss,fields,"pc.","monster.");
				}
				int getTarget[] = getMonsterTarget(r,nextMonsterNum);

				for(int n = getTarget[0]; n < getTarget[1]; n++){
					int slot = n % 10;
					int group = (n - slot) / 10;

					if(slot < 9){
						int monNum = Gm.BATTLE.getValue("monster",group,slot);

						if(monNum != -1 && Gm.MONSTER[monNum].getValue("hp") >= 1
							&& (CastKind == 1 || CastKind == 6 || !spellCancelCheckMonster(CastChar,n))){
							flag = true;
							int caster;
							if(CastKind == 1){
								caster = getMonsterNum(CastChar);
							}else{
								caster = CastChar;
							}

							int vh1 = Gm.MONSTER[monNum].getValue("srPlus");
							String monSt = Gm.replaceStr(ss[3],"spellPlus",String.valueOf(vh1));

							if(Gm.MONSTER[monNum].getValue("action",0) == 2){	//パリィ状態なら
								if(Gm.DEBUG && Gm.FRAME.DebugView)
									System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " (" + slot + ")] parry");
								String cm = Gm.replaceStr(Gm.PARRY_RESIST,"my\\.","monster.");
								int parry = Gm.monsterCalculation(cm,monNum);
								monSt = Gm.replaceStr(monSt,"parryPlus",String.valueOf(parry));
								vh1 += parry;
							}
							monSt = Gm.replaceStr(monSt,"plus",String.valueOf(vh1));

							if(CastKind == 1){
								success = Gm.monsterCalculation(monSt,caster,monNum);
							}else{
								success = Gm.pcCalculation(monSt,caster,monNum);
							}

							if(Gm.DEBUG && Gm.FRAME.DebugView)
								System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " (" + slot
									+ ")] resist rate: " + success + "%");

							if(success >= Gm.dice(1,100)){
								StackMon[group][slot].append("<>resist");
								if(Gm.DEBUG && Gm.FRAME.DebugView)
									System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " (" + slot
										+ ")] resist success");
							}else{
								boolean hasMax = false;
								boolean hasMin = false;
								boolean clamp = false;
								int rand_max = 0;
								int rand_min = 0;
								int expire = -1;

								if(CastKind == 1){
									result = Gm.monsterCalculation(ss[2],caster,monNum);
								}else{
									result = Gm.pcCalculation(ss[2],caster,monNum);
								}
								if(p != 208){
									int idx = 4;
									if(p == 65 || p == 73 || p == 75){
										idx++;
									}
									if(p != 73 && p != 75){
										if(!ss[idx].equals("")){
											hasMax = true;
											if(CastKind == 1){
												rand_max = Gm.monsterCalculation(ss[idx],caster,monNum);
											}else{
												rand_max = Gm.pcCalculation(ss[idx],caster,monNum);
											}
										}
										idx++;
										if(!ss[idx].equals("")){
											hasMin = true;
											if(CastKind == 1){
												rand_min = Gm.monsterCalculation(ss[idx],caster,monNum);
											}else{
												rand_min = Gm.pcCalculation(ss[idx],caster,monNum);
											}
										}
										idx++;
										if(ss[idx].equals("1")){
											clamp = true;
										}
										idx++;
									}
									expire = Gm.pcCalculation(ss[idx],caster,monNum);
								}

								if(hasMax && hasMin && rand_min > rand_max){	//必ずmin<=maxにする
									rand_min = rand_max;
								}

								int rand_result = 0;
								int hand = 0;

								if(p != 73 && p != 75 && p != 208){
									if(p == 51){
										rand_result = Gm.MONSTER[monNum].getValue("acPlus");
									}else if(p == 53){
										rand_result = Gm.MONSTER[monNum].getValue("hitPlus");
									}else if(p == 55){
										rand_result = Gm.MONSTER[monNum].getValue("scPlus");
									}else if(p == 57){
										rand_result = Gm.MONSTER[monNum].getValue("srPlus");
									}else if(p == 59){
										rand_result = Gm.MONSTER[monNum].getValue("brPlus");
									}else if(p == 62){
										rand_result = Gm.MONSTER[monNum].getValue("healPlus");
									}else if(p == 63){
										rand_result = Gm.MONSTER[monNum].getValue("breathBarrier");
									}else if(p == 67){
										rand_result = Gm.MONSTER[monNum].getValue("addDmgPlus");
									}else if(p == 69){
										rand_result = Gm.MONSTER[monNum].getValue("tmpHp");
									}else if(p == 71){
										rand_result = Gm.MONSTER[monNum].getValue("atCountPlus");
									}else if(p == 65){
										hand = Integer.parseInt(ss[4]);
										rand_result = Gm.MONSTER[monNum].getValue("abiPlus",hand);
									}

									if(!hasMax && !hasMin){
										rand_result += result;
									}else{
										int before = rand_result;
										if(!clamp){	//範囲内にある場合だけ加算する
											if(hasMax && hasMin){
												if(rand_result < rand_max && rand_result > rand_min){
													rand_result += result;
												}
											}else if(hasMax){
												if(rand_result < rand_max){
													rand_result += result;
												}
											}else if(hasMin && rand_result > rand_min){
												rand_result += result;
											}
										}else{	//加算した後、範囲内に収める
											rand_result += result;
											if(hasMax && rand_result > rand_max){
												rand_result = rand_max;
											}
											if(hasMin && rand_result < rand_min){
												rand_result = rand_min;
											}
										}
										result = rand_result - before;
									}
								}

								if(p == 51){	//ＡＣ補正
									if(rand_result < -2000){
										rand_result = -2000;
									}else if(rand_result > 2000){
										rand_result = 2000;
									}
									Gm.MONSTER[monNum].setValue("acPlus",rand_result);
									int total = Gm.MONSTER[monNum].getValue("ac0") + rand_result;
									if(total < -99){
										total = -99;
									}else if(total > 999){
										total = 999;
									}
									Gm.MONSTER[monNum].setValue("ac",total);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>acPlus," + String.valueOf(result));
									}
									if(Gm.DEBUG && Gm.FRAME.DebugView){
										System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " ("
											+ slot + ")] AC " + Gm.MONSTER[monNum].getValue("ac0") + "("
											+ Gm.MONSTER[monNum].getValue("ac") + ")");
									}
									Gm.MONSTER[monNum].setValue("acTurn",expire);
								}else if(p == 53){	//命中補正
									if(rand_result < -4000){
										rand_result = -4000;
									}else if(rand_result > 4000){
										rand_result = 4000;
									}
									Gm.MONSTER[monNum].setValue("hitPlus",rand_result);
									int total = Gm.MONSTER[monNum].getValue("hit0") + rand_result;
									if(total < -999){
										total = -999;
									}else if(total > 999){
										total = 999;
									}
									Gm.MONSTER[monNum].setValue("hit",total);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>hitPlus," + String.valueOf(result));
									}
									if(Gm.DEBUG && Gm.FRAME.DebugView){
										System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " ("
											+ slot + ")] Hit " + Gm.MONSTER[monNum].getValue("hit0") + "("
											+ Gm.MONSTER[monNum].getValue("hit") + ")");
									}
									Gm.MONSTER[monNum].setValue("hitTurn",expire);
								}else if(p == 55){	//魔法キャンセル
									if(rand_result < -2000){
										rand_result = -2000;
									}else if(rand_result > 2000){
										rand_result = 2000;
									}
									Gm.MONSTER[monNum].setValue("scPlus",rand_result);
									int total = Gm.MONSTER[monNum].getValue("sc0") + rand_result;
									if(total < 0){
										total = 0;
									}else if(total > 999){
										total = 999;
									}
									Gm.MONSTER[monNum].setValue("sc",total);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>spellCancelPlus," + String.valueOf(result));
									}
									if(Gm.DEBUG && Gm.FRAME.DebugView){
										System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " ("
											+ slot + ")] SpellCancel " + Gm.MONSTER[monNum].getValue("sc0") + "("
											+ Gm.MONSTER[monNum].getValue("sc") + ")");
									}
									Gm.MONSTER[monNum].setValue("scTurn",expire);
								}else if(p == 57){	//魔法抵抗
									if(rand_result < -99999){
										rand_result = -99999;
									}else if(rand_result > 99999){
										rand_result = 99999;
									}
									Gm.MONSTER[monNum].setValue("srPlus",rand_result);
									Gm.MONSTER[monNum].setValue("srTurn",expire);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>spellResistPlus," + String.valueOf(result));
									}
								}else if(p == 59){	//ブレス抵抗
									if(rand_result < -99999){
										rand_result = -99999;
									}else if(rand_result > 99999){
										rand_result = 99999;
									}
									Gm.MONSTER[monNum].setValue("brPlus",rand_result);
									Gm.MONSTER[monNum].setValue("brTurn",expire);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>breathResistPlus," + String.valueOf(result));
									}
								}else if(p == 62){	//回復補正
									if(rand_result < -200000){
										rand_result = -200000;
									}else if(rand_result > 200000){
										rand_result = 200000;
									}
									Gm.MONSTER[monNum].setValue("healPlus",rand_result);
									Gm.MONSTER[monNum].setValue("healTurn",expire);
								}else if(p == 63){	//息バリア
									if(rand_result < 0){
										rand_result = 0;
									}else if(rand_result > 99999){
										rand_result = 99999;
									}
									Gm.MONSTER[monNum].setValue("breathBarrier",rand_result);
									Gm.MONSTER[monNum].setValue("brBaTurn",expire);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>breathBarrierPlus," + String.valueOf(result));
									}
								}else if(p == 65){	//アビリティ補正
									if(rand_result < -2000){
										rand_result = -2000;
									}else if(rand_result > 2000){
										rand_result = 2000;
									}
									Gm.MONSTER[monNum].setValue("abiPlus",hand,rand_result);
									int total = Gm.MONSTER[monNum].getValue("ability0",hand) + rand_result;
									if(total < 0){
										total = 0;
									}else if(total > 999){
										total = 999;
									}
									Gm.MONSTER[monNum].setValue("ability",hand,total);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										boolean disp = true;
										if(Gm.ABILITY_NOT_DISPLAY[hand] && Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED){
											disp = false;
										}
										if(disp){
											StackMon[group][slot].append("<>abilityPlus," + String.valueOf(hand) + ","
												+ String.valueOf(result));
										}
									}
									if(Gm.DEBUG && Gm.FRAME.DebugView){
										System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " ("
											+ slot + ")] Ability[" + hand + "] "
											+ Gm.MONSTER[monNum].getValue("ability0",hand) + "("
											+ Gm.MONSTER[monNum].getValue("ability",hand) + ")");
									}
									Gm.MONSTER[monNum].setValue("abiTurn",hand,expire);
								}else if(p == 67){	//追加ダメージ
									if(rand_result < -200000){
										rand_result = -200000;
									}else if(rand_result > 200000){
										rand_result = 200000;
									}
									Gm.MONSTER[monNum].setValue("addDmgPlus",rand_result);
									Gm.MONSTER[monNum].setValue("addDmgTurn",expire);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>addDamagePlus," + String.valueOf(result));
									}
								}else if(p == 69){	//一時的HPマックス補正
									if(rand_result < -999999999){
										rand_result = -999999999;
									}else if(rand_result > 999999999){
										rand_result = 999999999;
									}
									Gm.MONSTER[monNum].setValue("tmpHp",rand_result);
									Gm.MONSTER[monNum].setValue("tmpHpTurn",expire);
									int total = Gm.MONSTER[monNum].getValue("hpMax0") + rand_result;
									if(total < 1){
										total = 1;
									}else if(total > 999999999){
										total = 999999999;
									}
									Gm.MONSTER[monNum].setValue("hpMax",total);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>hpMaxPlus," + String.valueOf(result));
									}
									if(Gm.MONSTER[monNum].getValue("hp") > total){
										Gm.MONSTER[monNum].setValue("hp",total);
									}
								}else if(p == 71){	//攻撃回数補正
									if(rand_result < -200){
										rand_result = -200;
									}else if(rand_result > 200){
										rand_result = 200;
									}
									Gm.MONSTER[monNum].setValue("atCountPlus",rand_result);
									Gm.MONSTER[monNum].setValue("atCountTurn",expire);
									int total = Gm.MONSTER[monNum].getValue("at0") + rand_result;
									if(total < 1){
										total = 1;
									}else if(total > 99){
										total = 99;
									}
									Gm.MONSTER[monNum].setValue("at",total);

									if(result != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
										StackMon[group][slot].append("<>atCountPlus," + String.valueOf(result));
									}
									if(Gm.DEBUG && Gm.FRAME.DebugView){
										System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " ("
											+ slot + ")] AT " + Gm.MONSTER[monNum].getValue("at0") + "("
											+ Gm.MONSTER[monNum].getValue("at") + ")");
									}
								}else if(p == 73){	//属性抵抗付加
									if(result > 1){
										result = 1;
									}else if(result < -2){
										result = -2;
									}

									for(int a = 0; a < 14; a++){
										if(ss[4].indexOf(Integer.toHexString(a)) > -1){
											Gm.MONSTER[monNum].setValue("resistPlus",a,result);

											if(result == -2){
												Gm.MONSTER[monNum].setValue("resistTurn",a,-1);
											}else{
												Gm.MONSTER[monNum].setValue("resistTurn",a,expire);
											}
											if(result > -2 && a != 5 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
												StackMon[group][slot].append("<>resistPlus," + String.valueOf(a) + ","
													+ String.valueOf(result));
											}
										}
									}
								}else if(p == 75){	//属性付加
									boolean flag2 = false;

									if(result >= 0){
										flag2 = true;
									}

									for(int a = 0; a < 6; a++){
										if(ss[4].indexOf(String.valueOf(a)) > -1){
											Gm.MONSTER[monNum].setValueBoolean("attackAddPlus",a,flag2);

											if(result < 0){
												Gm.MONSTER[monNum].setValue("attackAddTurn",a,-1);
											}else{
												Gm.MONSTER[monNum].setValue("attackAddTurn",a,expire);
											}

											if(a == 5){
												if(flag2){
													if(result > 99999){
														result = 99999;
													}
													Gm.MONSTER[monNum].setValue("poisonPlus",result);
												}else{
													Gm.MONSTER[monNum].setValue("poisonPlus",0);
												}
											}

											if(flag2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
												StackMon[group][slot].append("<>attackAddPlus," + String.valueOf(a));
											}
										}
									}
								}else if(p == 208){	//後から付いたものから順に消す
									int a = Gm.MONSTER[monNum].getLength("cdTurn");

									if(result >= 0 && result < a){
										for(int b = 0; b < result; b++){
											int c = Gm.MONSTER[monNum].getLength("cdTurn") - 1;
											Gm.MONSTER[monNum].removeValue("cdAttribute",c);
											Gm.MONSTER[monNum].removeValue("cdTurn",c);
											Gm.MONSTER[monNum].removeValue("cdValue",c);
											Gm.MONSTER[monNum].removeValue("cdResist",c);
										}
									}else{
										Gm.MONSTER[monNum].clearValue("cdAttribute");
										Gm.MONSTER[monNum].clearValue("cdTurn");
										Gm.MONSTER[monNum].clearValue("cdValue");
										Gm.MONSTER[monNum].clearValue("cdResist");
									}
								}
								Gm.MONSTER[monNum].check();

								if(p != 73 && p != 75 && p != 208 && Gm.DEBUG && Gm.FRAME.DebugView){
									System.out.println("[" + Gm.MONSTER[monNum].getValueStr("name",1) + " (" + slot
										+ ")] The adjusted value: " + rand_result);
								}
							}
						}
					}
				}
			}
		}else if(p == 80){	//付加効果のリセット
			printSpellEffectDebugMessege(p,"");
			if(ss[2].indexOf("0") > -1){
				Gm.PARTY[kokadesu].setValue("protect",0);
				Gm.PARTY[kokadesu].setValue("acPlus",0);
			}
			if(ss[2].indexOf("1") > -1){
				Gm.PARTY[kokadesu].setValue("hitRate",0);
				Gm.PARTY[kokadesu].setValue("hitPlus",0);
			}
			if(ss[2].indexOf("2") > -1){
				Gm.PARTY[kokadesu].setValue("spellCancelRate",0);
				Gm.PARTY[kokadesu].setValue("spellCancelPlus",0);
			}
			if(ss[2].indexOf("3") > -1){
				Gm.PARTY[kokadesu].setValue("spellResist",0);
				Gm.PARTY[kokadesu].setValue("sResistPlus",0);
			}
			if(ss[2].indexOf("4") > -1){
				Gm.PARTY[kokadesu].setValue("breathResist",0);
				Gm.PARTY[kokadesu].setValue("bResistPlus",0);
			}
			if(ss[2].indexOf("5") > -1){
				Gm.PARTY[kokadesu].setValue("vision",0);
				Gm.PARTY[kokadesu].setValueBoolean("light",false);
				Gm.PARTY[kokadesu].setValueBoolean("viewDarkZone",false);

				boolean flag2 = false;
				int floor = Gm.DUNGEON.getValue("dFloor");

				if(Gm.DUNGEON.getValueBoolean("light",floor)){	//明かりがついている場合
					flag2 = true;
				}

				if(flag2){
					Gm.PARTY[kokadesu].setValue("vision",-1002);
				}
			}
			if(ss[2].indexOf("6") > -1){
				Gm.PARTY[kokadesu].setValue("flying",0);
				Gm.PARTY[kokadesu].setValueStr("flyingEffect","");
			}
			if(ss[2].indexOf("7") > -1){
				Gm.PARTY[kokadesu].setValue("identifyCount",0);
				Gm.PARTY[kokadesu].setValue("identify",0);
			}
			if(ss[2].indexOf("8") > -1){
				Gm.PARTY[kokadesu].setValue("preemptiveCount",0);
				Gm.PARTY[kokadesu].setValue("preemptive",0);
			}
			if(ss[2].indexOf("9") > -1){
				Gm.PARTY[kokadesu].setValue("secretDoorRate",0);
				Gm.PARTY[kokadesu].setValue("secretDoor",0);
			}
			if(ss[2].indexOf("a") > -1){
				Gm.PARTY[kokadesu].setValue("lockedDoorRate",0);
				Gm.PARTY[kokadesu].setValue("lockedDoor",0);
			}
			if(ss[2].indexOf("b") > -1){
				Gm.PARTY[kokadesu].setValue("healRate",0);
				Gm.PARTY[kokadesu].setValue("healPlus",0);
			}
			if(ss[2].indexOf("c") > -1){
				boolean flag2 = true;
				int length = ss[4].length();

				for(int a = 0; a < Gm.ABILITY.length; a++){
					flag2 = false;

					if(length <= a){
						flag2 = true;
					}else if(ss[4].charAt(a) == '1'){
						flag2 = true;
					}

					if(flag2){
						Gm.PARTY[kokadesu].setValue("abiRate",a,0);
						Gm.PARTY[kokadesu].setValue("abiPlus",a,0);
					}
				}
			}
			if(ss[2].indexOf("d") > -1){
				Gm.PARTY[kokadesu].setValue("encounterRate",0);
				Gm.PARTY[kokadesu].setValue("encounterPlus",0);
			}
			if(ss[2].indexOf("e") > -1){
				Gm.PARTY[kokadesu].setValue("addDmgRate",0);
				Gm.PARTY[kokadesu].setValue("addDmgPlus",0);
			}

			if(ss[3].indexOf("0") > -1){
				Gm.PARTY[kokadesu].setValue("tmpHpRate",0);
				Gm.PARTY[kokadesu].setValue("tmpHp",0);
			}
			if(ss[3].indexOf("2") > -1){
				Gm.PARTY[kokadesu].setValue("atCountRate",0);
				Gm.PARTY[kokadesu].setValue("atCountPlus",0);
			}
			if(ss[3].indexOf("3") > -1){
				for(int a = 0; a < 14; a++){
					Gm.PARTY[kokadesu].setValue("resistRate",a,0);
					Gm.PARTY[kokadesu].setValue("resistPlus",a,-2);
				}
			}
			if(ss[3].indexOf("4") > -1){
				for(int a = 0; a < 6; a++){
					Gm.PARTY[kokadesu].setValue("attackAddRate",a,0);
					Gm.PARTY[kokadesu].setValueBoolean("attackAddPlus",a,false);
				}

				Gm.PARTY[kokadesu].setValue("poisonPlus",0);
			}
			Gm.PARTY[kokadesu].check();
		}else if(p == 100){	//視界拡大補正
			if(CastKind != 1 && CastKind != 6){
				printSpellEffectDebugMessege(p,"");
				flag = true;
				int i =	Integer.parseInt(ss[2]);

				Gm.PARTY[kokadesu].setValue("vision",i);
				Gm.PARTY[kokadesu].setValueBoolean("light",true);

				if(ss[3].indexOf("true") > -1){
					Gm.PARTY[kokadesu].setValueBoolean("viewDarkZone",true);
				}else{
					Gm.PARTY[kokadesu].setValueBoolean("viewDarkZone",false);
				}
			}
		}else if(p == 101){	//飛行補正
			if(CastKind != 1 && CastKind != 6){
				printSpellEffectDebugMessege(p,"");
				flag = true;
				int i =	Integer.parseInt(ss[3]);

				Gm.PARTY[kokadesu].setValue("flying",i);
				Gm.PARTY[kokadesu].setValueStr("flyingEffect",ss[2]);
			}
		}else if(p == 102 || p == 103 || p == 104 || p == 105 || p == 106){
			if(CastKind != 1 && CastKind != 6){
				printSpellEffectDebugMessege(p,"");
				flag = true;
				String newSt[] = replaceMyAndTarget(ss,"2","pc.","pc2.");

				if(p == 106){	//エンカウント
					int floor2 = Gm.PARTY[kokadesu].getValue("floor");
					String encounter = Gm.DUNGEON.getValueStr("encounterRate",floor2);
					int encounterInt = (int)Gm.strCalculation(encounter);

					newSt[2] = Gm.replaceStr(newSt[2],"encounterRate",String.valueOf(encounterInt));
				}

				int pen = Gm.pcCalculation(newSt[2],CastChar);
				int good = Integer.parseInt(newSt[3]);

				if(p == 102){		//識別
					Gm.PARTY[kokadesu].setValue("identifyCount",good);
					Gm.PARTY[kokadesu].setValue("identify",pen);
				}else if(p == 103){	//先制
					Gm.PARTY[kokadesu].setValue("preemptiveCount",good);
					Gm.PARTY[kokadesu].setValue("preemptive",pen);
				}else if(p == 104){	//隠し扉補正
					Gm.PARTY[kokadesu].setValue("secretDoorRate",good);
					Gm.PARTY[kokadesu].setValue("secretDoor",pen);
				}else if(p == 105){	//施錠扉補正
					Gm.PARTY[kokadesu].setValue("lockedDoorRate",good);
					Gm.PARTY[kokadesu].setValue("lockedDoor",pen);
				}else if(p == 106){	//エンカウント補正
					Gm.PARTY[kokadesu].setValue("encounterRate",good);
					Gm.PARTY[kokadesu].setValue("encounterPlus",pen);
				}
			}
		}else if(p == 423){	//BGM変更
			int whenUse = Integer.parseInt(ss[2]);

			if(ss[3].matches(" |none")){
				ss[3] = "";
			}
			StringBuffer buf = new StringBuffer();
			if(whenUse == 0){
				buf.append("0,");
			}else if(whenUse == 1){
				buf.append("1,");
			}else{
				ss[3] = "";
			}
			buf.append(ss[3]);

			int partyNum = Gm.getActiveParty();
			Gm.PARTY[partyNum].setValueStr("dungeonMusic",buf.toString());

			if(CastKind == 4){
			int dunNum = Gm.PARTY[partyNum].getValue("dungeonNumber");
			int floor = Gm.PARTY[partyNum].getValue("floor");
			String bgmName = Gm.DUNGEON_NEW_MUSIC[dunNum][floor];

			if(bgmName.equals("")){
				if(Gm.DUNGEON.getValueBoolean("floorMusicCheck",floor)){
					bgmName = Gm.DUNGEON.getValueStr("floorMusic",floor);
				}else{
					bgmName = Gm.DUNGEON.getValueStr("music");
				}
			}
			String newBgmName = Gm.PARTY[partyNum].getValueStr("dungeonMusic");

			if(!newBgmName.equals("")){		//BGMが変更されている場合はそちらを再生する
				String exName[] = newBgmName.split(",",-1);
				bgmName = exName[1];
			}
			if(!bgmName.equals(Gm.SOUND.getValueStr("bgmNow"))){
				Gm.SOUND.bgmPlay(bgmName);
			}
			}
		}else if(p == 424){	//フロア別BGM
			int kind = Integer.parseInt(ss[2]);

			if(ss[3].matches("| |none")){
				ss[3] = "none";
			}

			ss[4] = Gm.replaceStr(ss[4],"[^0-9]","");
			ss[4] = Gm.replaceStr(ss[4]," ","");
			ss[5] = Gm.replaceStr(ss[5],"[^0-9]","");
			ss[5] = Gm.replaceStr(ss[5]," ","");

			if(kind == 0 || kind == 4){		//全てのダンジョンの全てのフロアのBGM設定
				for(int i = 0; i < Gm.DUNGEON_MAX; i++){
					int maxFlo = Gm.Dd.FloorMinMax[i][1] - Gm.Dd.FloorMinMax[i][0];
					maxFlo++;

					if(Gm.Dd.FloorMinMax[i][0] < 0 && Gm.Dd.FloorMinMax[i][1] > 0){	//0階があるダンジョンの場合
						maxFlo--;
					}

					for(int j = 0; j < maxFlo; j++){
						if(kind == 0){
							Gm.setValueStr("dungeonNewMusic",i,j,ss[3]);
						}else{
							Gm.setValueStr("dungeonNewMusic",i,j,"");
						}
					}
				}
			}else if(kind == 1 || kind == 5){	//現在入っているダンジョンの全フロアのBGM設定
				int partyNum = Gm.getActiveParty();
				int dunNum = Gm.PARTY[partyNum].getValue("dungeonNumber");
				int maxFlo = Gm.DUNGEON.getValue("floorMinMax",2);

				for(int i = 0; i < maxFlo; i++){
					if(kind == 1){
						Gm.setValueStr("dungeonNewMusic",dunNum,i,ss[3]);
					}else{
						Gm.setValueStr("dungeonNewMusic",dunNum,i,"");
					}
				}
			}else if(kind == 2 || kind == 6){	//現在入っているフロアのBGM設定
				int partyNum = Gm.getActiveParty();
				int dunNum = Gm.PARTY[partyNum].getValue("dungeonNumber");
				int floor = Gm.PARTY[partyNum].getValue("floor");

				if(kind == 2){
					Gm.setValueStr("dungeonNewMusic",dunNum,floor,ss[3]);
				}else{
					Gm.setValueStr("dungeonNewMusic",dunNum,floor,"");
				}
			}else if(kind == 3 || kind == 7){	//ダンジョンIDでBGM設定
				if(!ss[4].equals("") && !ss[5].equals("")){
					int dunNum = Integer.parseInt(ss[4]);
					int floor = Integer.parseInt(ss[5]);
					int floorMax = -1;
					int floorNum = -1;

					if(dunNum >= 0 && dunNum < Gm.DUNGEON_MAX){
						floorMax = Gm.Dd.FloorMinMax[dunNum][1] - Gm.Dd.FloorMinMax[dunNum][0];
						floorMax++;

						if(Gm.Dd.FloorMinMax[dunNum][0] < 0 && Gm.Dd.FloorMinMax[dunNum][1] > 0){	//0階があるダンジョンの場合
							floorMax--;
						}
					}
					if(floor >= 0 && floor < floorMax){
						floorNum = floor;
					}

					if(dunNum >= 0 && floorNum >= 0){
						if(kind == 3){
							Gm.setValueStr("dungeonNewMusic",dunNum,floorNum,ss[3]);
						}else{
							Gm.setValueStr("dungeonNewMusic",dunNum,floorNum,"");
						}
					}
				}
			}

			if(CastKind == 4){
			int partyNum = Gm.getActiveParty();
			int dunNum = Gm.PARTY[partyNum].getValue("dungeonNumber");
			int floor = Gm.PARTY[partyNum].getValue("floor");
			String bgmName = Gm.DUNGEON_NEW_MUSIC[dunNum][floor];

			if(bgmName.equals("")){
				if(Gm.DUNGEON.getValueBoolean("floorMusicCheck",floor)){
					bgmName = Gm.DUNGEON.getValueStr("floorMusic",floor);

				}else{
					bgmName = Gm.DUNGEON.getValueStr("music");
				}
			}
			String newBgmName = Gm.PARTY[partyNum].getValueStr("dungeonMusic");

			if(!newBgmName.equals("")){		//BGMが変更されている場合はそちらを再生する
				String exName[] = newBgmName.split(",",-1);
				bgmName = exName[1];
			}
			if(!bgmName.equals(Gm.SOUND.getValueStr("bgmNow"))){
				Gm.SOUND.bgmPlay(bgmName);
			}
			}
		}else if(p == 426){		//商品在庫の変更
			printSpellEffectDebugMessege(p,"");
			int dif = Integer.parseInt(ss[2]);

			if(!ss[3].equals("-1") && dif != 0){
				String cm = Gm.getCmNum(Gm.replaceStr(ss[3],"\\.",","));
				String cm_ss[] = cm.split(",");

				for(int i = 0; i < cm_ss.length; i++){
					ItemModel itemm = Gm.ITEM[Integer.parseInt(cm_ss[i])];
					if(itemm.PRICE > 0L && itemm.STOCK_OK){
						byte stock = itemm.getValue("stock");

						if(stock == 120){
							stock = 100;
						}
						int newStock = stock + dif;
						if(newStock < 0){
							newStock = 0;
						}else if(newStock > 120){
							newStock = 120;
						}
						itemm.setValue("stock",(byte)newStock);
					}
				}
			}
		}else if(p == 428){		//モンスター情報表示
			printSpellEffectDebugMessege(p,"");

			if(!ss[3].equals("-1")){
				String cm = Gm.getCmNum(Gm.replaceStr(ss[3],"\\.",","));
				String cm_ss[] = cm.split(",");

				for(int i = 0; i < cm_ss.length; i++){
					if(ss[2].equals("r")){
						Gm.setValueBoolean("monsterFlag",Integer.parseInt(cm_ss[i]),true);
					}else{
						if(ss[2].equals("d")){
							Gm.setValueBoolean("monsterFlag",Integer.parseInt(cm_ss[i]),false);
						}
					}
				}
			}
		}
		return flag;
	}
}
