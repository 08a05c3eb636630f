package classFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;
import java.util.Arrays;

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
					flag = spellFromPcToSummon(flag,kouka,getTarget[2],getTarget[3],false);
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

	/**
	 * 各スペルコードの動作を標準出力にデバッグ表示する
	* @param SpellCode スペルコード
	* @param strData 一部のメッセージに付け加えて表示する文字列
	 */
	private void printSpellEffectDebugMessege(int SpellCode, String strData) {
		if (Gm.DEBUG && Gm.FRAME.DebugView ) { //デバッグモード時のみ実行する
			if(SpellCode == 1) System.out.println("[SpellEffect] heal");
			else if(SpellCode == 2) System.out.println("[SpellEffect] heal state");
			else if(SpellCode == 3) System.out.println("[SpellEffect] revive");
			else if(SpellCode == 4) System.out.println("[SpellEffect] heal mp");
			else if(SpellCode == 10) System.out.println("[SpellEffect] change ability");
			else if(SpellCode == 11) System.out.println("[SpellEffect] change max HP");
			else if(SpellCode == 12) System.out.println("[SpellEffect] change state");
			else if(SpellCode == 13) System.out.println("[SpellEffect] change age");
			else if(SpellCode == 14) System.out.println("[SpellEffect] change sex");
			else if(SpellCode == 15) System.out.println("[SpellEffect] change alignment");
			else if(SpellCode == 16) System.out.println("[SpellEffect] change race and class");
			else if(SpellCode == 17) System.out.println("[SpellEffect] level drain");
			else if(SpellCode == 18) System.out.println("[SpellEffect] increase EXP");
			else if(SpellCode == 19) System.out.println("[SpellEffect] change money");
			else if(SpellCode == 20) System.out.println("[SpellEffect] learn spell");
			else if(SpellCode == 21) System.out.println("[SpellEffect] forget spell");
			else if(SpellCode == 22) System.out.println("[SpellEffect] add item");
			else if(SpellCode == 23) System.out.println("[SpellEffect] delete item");
			else if(SpellCode == 24) System.out.println("[SpellEffect] change item");
			else if(SpellCode == 25) System.out.println("[SpellEffect] synthesis item");
			else if(SpellCode == 26) System.out.println("[SpellEffect] lost item");
			else if(SpellCode == 27) System.out.println("[SpellEffect] identify item");
			else if(SpellCode == 28) System.out.println("[SpellEffect] uncurse item");
			else if(SpellCode == 29) System.out.println("[SpellEffect] change days");
			else if(SpellCode == 30) System.out.println("[SpellEffect] fluctuation MP");
			else if(SpellCode == 31) System.out.println("[SpellEffect] change max MP");
			else if(SpellCode == 32) System.out.println("[SpellEffect] remove equipment");
			else if(SpellCode == 33) System.out.println("[SpellEffect] forced equipment");
			else if(SpellCode == 50) System.out.println("[SpellEffect] correct AC");
			else if(SpellCode == 51) System.out.println("[SpellEffect] correct AC");
			else if(SpellCode == 52) System.out.println("[SpellEffect] correct hit");
			else if(SpellCode == 53) System.out.println("[SpellEffect] correct hit (battle)");
			else if(SpellCode == 54) System.out.println("[SpellEffect] correct spell cancel");
			else if(SpellCode == 55) System.out.println("[SpellEffect] correct spell cancel (battle)");
			else if(SpellCode == 56) System.out.println("[SpellEffect] correct resist");
			else if(SpellCode == 57) System.out.println("[SpellEffect] correct resist (battle)");
			else if(SpellCode == 58) System.out.println("[SpellEffect] correct breath resist");
			else if(SpellCode == 59) System.out.println("[SpellEffect] correct breath resist (battle)");
			else if(SpellCode == 60) System.out.println("[SpellEffect] seal spell");
			else if(SpellCode == 61) System.out.println("[SpellEffect] correct continuing heal");
			else if(SpellCode == 62) System.out.println("[SpellEffect] correct continuing heal (battle)");
			else if(SpellCode == 63) System.out.println("[SpellEffect] breath barrier");
			else if(SpellCode == 64) System.out.println("[SpellEffect] correct ability " + strData);
			else if(SpellCode == 65) System.out.println("[SpellEffect] correct ability " + strData + " (battle)");
			else if(SpellCode == 66) System.out.println("[SpellEffect] correct additional damage");
			else if(SpellCode == 67) System.out.println("[SpellEffect] correct additional damage");
			else if(SpellCode == 68) System.out.println("[SpellEffect] temporary change max hp");
			else if(SpellCode == 69) System.out.println("[SpellEffect] temporary change max hp (battle)");
			else if(SpellCode == 70) System.out.println("[SpellEffect] correct attack count");
			else if(SpellCode == 71) System.out.println("[SpellEffect] correct attack count (battle)");
			else if(SpellCode == 72) System.out.println("[SpellEffect] resistance is given");
			else if(SpellCode == 73) System.out.println("[SpellEffect] resistance is given (battle)");
			else if(SpellCode == 74) System.out.println("[SpellEffect] enchanted weapons");
			else if(SpellCode == 75) System.out.println("[SpellEffect] enchanted weapons (battle)");
			else if(SpellCode == 80) System.out.println("[SpellEffect] clear party spell effect");
			else if(SpellCode == 81) System.out.println("[SpellEffect] clear spell effect");
			else if(SpellCode == 82) System.out.println("[SpellEffect] clear spell effect battle");
			else if(SpellCode == 100) System.out.println("[SpellEffect] light");
			else if(SpellCode == 101) System.out.println("[SpellEffect] flying");
			else if(SpellCode == 102) System.out.println("[SpellEffect] identify monster");
			else if(SpellCode == 103) System.out.println("[SpellEffect] correct preemptive attack rate");
			else if(SpellCode == 104) System.out.println("[SpellEffect] correct secret door find rate");
			else if(SpellCode == 105) System.out.println("[SpellEffect] correct pick rate");
			else if(SpellCode == 106) System.out.println("[SpellEffect] correct encounter rate");
			else if(SpellCode == 200) System.out.println("[SpellEffect] damage");
			else if(SpellCode == 201) System.out.println("[SpellEffect] punish or death or HP drain");
			else if(SpellCode == 202) System.out.println("[SpellEffect] breath");
			else if(SpellCode == 203) System.out.println("[SpellEffect] asleep or silence or suppress");
			else if(SpellCode == 204) System.out.println("[SpellEffect] damage mp");
			else if(SpellCode == 205) System.out.println("[SpellEffect] lost spell cancel");
			else if(SpellCode == 206) System.out.println("[SpellEffect] poison");
			else if(SpellCode == 207) System.out.println("[SpellEffect] continuing damage");
			else if(SpellCode == 208) System.out.println("[SpellEffect] clear continuing damage (battle)");
			else if(SpellCode == 209) System.out.println("[SpellEffect] paralyzed or stoned");
			else if(SpellCode == 210) System.out.println("[SpellEffect] expel monster");
			else if(SpellCode == 211) System.out.println("[SpellEffect] summon");
			else if(SpellCode == 212) System.out.println("[SpellEffect] taunt");
			else if(SpellCode == 213) System.out.println("[SpellEffect] Targeted Fixation: " + strData);
			else if(SpellCode == 250) System.out.println("[SpellEffect] damage in event");
			else if(SpellCode == 251) System.out.println("[SpellEffect] damage mp in event");
			else if(SpellCode == 400) System.out.println("[SpellEffect] party location");
			else if(SpellCode == 401) System.out.println("[SpellEffect] teleport");
			else if(SpellCode == 402) System.out.println("[SpellEffect] search for PC");
			else if(SpellCode == 403) System.out.println("[SpellEffect] return");
			else if(SpellCode == 404) System.out.println("[SpellEffect] return of other parties");
			else if(SpellCode == 405) System.out.println("[SpellEffect] coordinate teleport");
			else if(SpellCode == 410) System.out.println("[SpellEffect] alarm");
			else if(SpellCode == 411) System.out.println("[SpellEffect] clear monster room's monster [" + strData +"]");
			else if(SpellCode == 412) System.out.println("[SpellEffect] relocate monster room's monster [" + strData +"]");
			else if(SpellCode == 413) System.out.println("[SpellEffect] probe space");
			else if(SpellCode == 425) System.out.println("[SpellEffect] set title [" + strData +"]");
			else if(SpellCode == 426) System.out.println("[SpellEffect] control stock");
			else if(SpellCode == 428) System.out.println("[SpellEffect] Registration to a monster catalog");


		}

	}

	private boolean spellFromMonsterToMonster(boolean effected, String sp, boolean summonToM, int start, int finish) {
		String[] effects = sp.split(",", -1);
		int effectNum = Integer.parseInt(effects[0]);

		MainPanel p = Gm.FRAME.MP;
		MonsterModel caster;
		int casterNumber;
		int casterId;
		int cx;
		int cy;
		boolean True_summon;
		if (CastKind == 6) {
			cx = CastChar / 10;
			cy = CastChar % 10;
			casterId = Gm.BATTLE.getValue("summon", cx, cy);
			casterNumber = casterId + 50;
			caster = Gm.SUMMON[casterId];
			caster.getValueStr("name", 1);
			True_summon = true;
		} else {
			cx = CastChar / 10;
			cy = CastChar % 10;
			casterId = Gm.BATTLE.getValue("monster", cx, cy);
			casterNumber = casterId;
			caster = Gm.MONSTER[casterId];
			Gm.BATTLE.getMonsterName(cx);
			True_summon = false;
		}
		MonsterDataModel monster1 = Gm.MONSTER_DATA[caster.getValue("setMonster")];

		// each spell effect parameter
		if (effectNum == 21 || effectNum == 26 || effectNum == 205 || effectNum == 212) {
			effects = this.<String>replaceMyAndTarget(effects, "2", "monster.", "monster2.");
		} else if (effectNum == 1 || effectNum == 13 || effectNum == 14 || effectNum == 15 || effectNum == 16 || effectNum == 19 || effectNum == 29 || effectNum == 204 || effectNum == 206 || effectNum == 208) {
			effects = this.<String>replaceMyAndTarget(effects, "2,3", "monster.", "monster2.");
		} else if (effectNum == 51 || effectNum == 53 || effectNum == 55 || effectNum == 57 || effectNum == 59 || effectNum == 62 || effectNum == 63 || effectNum == 67 || effectNum == 69 || effectNum == 71) {
			effects = this.<String>replaceMyAndTarget(effects, "2,3,4,5,7", "monster.", "monster2.");
		} else if (effectNum == 73 || effectNum == 75) {
			effects = this.<String>replaceMyAndTarget(effects, "2,3,5", "monster.", "monster2.");
		} else if (effectNum == 65) {
			effects = this.<String>replaceMyAndTarget(effects, "2,3,5,6,8", "monster.", "monster2.");
		} else if (effectNum == 2 || effectNum == 81 || effectNum == 82 || effectNum == 209) {
			effects = this.<String>replaceMyAndTarget(effects, "3", "monster.", "monster2.");
		} else if (effectNum == 10 || effectNum == 30 || effectNum == 31 || effectNum == 203) {
			effects = this.<String>replaceMyAndTarget(effects, "3,4", "monster.", "monster2.");
		} else if (effectNum == 20 || effectNum == 201) {
			effects = this.<String>replaceMyAndTarget(effects, "4", "monster.", "monster2.");
		} else if (effectNum == 4 || effectNum == 200) {
			effects = this.<String>replaceMyAndTarget(effects, "4,5", "monster.", "monster2.");
		} else if (effectNum == 207) {
			effects = this.<String>replaceMyAndTarget(effects, "4,5,6", "monster.", "monster2.");
		}

		for (int i = start; i < finish; i++) {
			MonsterModel target;
			int targetNumber;
			int targetId;
			String targetName;
			int x = i / 10;
			int y = i % 10;
			if (summonToM) {
				if (x >= Gm.BATTLE.getLength("monsterNum")) {
					continue;
				}
				if (y >= 9) {
					continue;
				}
				targetId = Gm.BATTLE.getValue("monster", x, y);
				if (targetId < 0) {
					continue;
				}
				targetNumber = targetId;
				target = Gm.MONSTER[targetId];
				targetName = Gm.BATTLE.getMonsterName(x) + " (" + y + ")";
			} else {
				if (x >= Gm.BATTLE.getLength("summonNum")) {
					continue;
				}
				if (y >= 9) {
					continue;
				}
				targetId = Gm.BATTLE.getValue("summon", x, y);
				if (targetId < 0) {
					continue;
				}
				targetNumber = targetId + 50;
				target = Gm.SUMMON[targetId];
				targetName = target.getValueStr("name", 1) + " (" + y + ")";
			}
			// 全体通過後に死んでいた場合は対象にならない
			if (target.getValue("hp") < 1) {
				continue;
			}
			MonsterDataModel monster2 = Gm.MONSTER_DATA[target.getValue("setMonster")];

			// Effects on the caster's own side and the listed effects cannot be spell-cancelled
			if (effectNum >= 13 && effectNum <= 17
					|| effectNum >= 19 && effectNum <= 21
					|| effectNum == 26 || effectNum == 29
					|| effectNum >= 31 && effectNum <= 33
					|| effectNum == 50 || effectNum == 52 || effectNum == 54 || effectNum == 56 || effectNum == 58 || effectNum == 60
					|| effectNum == 51 || effectNum == 54
					|| effectNum == 66 || effectNum == 68 || effectNum == 70 || effectNum == 72 || effectNum == 74
					|| effectNum == 81 || effectNum == 425) {
			} else if (True_summon && summonToM == false) {
			} else if (True_summon == false && summonToM == true) {
			} else if (spellCancelCheckMonsterToMonster(True_summon, casterNumber, x, y, targetId, targetNumber)) {
				continue;
			}

			// at spell effect 01 --------------------------------------------
			// Damage
			if (effectNum == 1) {
				effected = true;
				int srPlus = target.getValue("srPlus");
				String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
				if (target.getValue("action", 0) == 2) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] parry");
					}
					String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int plus = Gm.monsterCalculation(presist, targetNumber);
					speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
					srPlus += plus;
				}
				speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
				int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
				}
				if (resistRate >= Gm.dice(1, 100)) {
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist succes");
					}
				} else {
					int hp = Gm.monsterCalculation(effects[2], casterNumber, targetNumber);
					target.hpPlus(hp);
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						String tmpDamage = hp > -1 ? "+" + String.valueOf(hp) : String.valueOf(hp);
						System.out.println("[" + targetName + "] HP: " + Gm.numberFormat(target.getValue("hp")) + " / " + Gm.numberFormat(target.getValue("hpMax")) + " (" + tmpDamage + ")");
					}
					if (hp > -1) {
						if (target.getValue("hp") == target.getValue("hpMax")) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>fullHeal");
						} else {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>heal," + String.valueOf(hp));
						}
					} else {
						target.healingEffect(true, hp * -1);
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>damage," + String.valueOf((hp * -1)));
						if (target.getValue("hp") < 1) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>dead");
							this.<MonsterModel>deadMonsterOrSummon(summonToM, x, target);
						}
					}
				}
			}
			// at spell effect end ---------------------------------------------
			// at spell effect 02 --------------------------------------------
			// 状態異常解除
			else if (effectNum == 2) {
				effected = true;
				boolean cured = false;
				// Condition Abnormal cure
				int srPlus = target.getValue("srPlus");
				String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
				if (target.getValue("action", 0) == 2) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] parry");
					}
					String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int plus = Gm.monsterCalculation(presist, targetNumber);
					speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
					srPlus += plus;
				}
				speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
				int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
				}
				if (resistRate >= Gm.dice(1, 100)) {
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist success");
					}
				} else {
					// Condition Abnormal cure
					// Poison
					if (target.getValue("poison") > 0 && effects[2].indexOf("4") > -1) {
						cured = true;
						target.setValue("poison", 0);
					}
					// Sleep
					if (target.getValue("asleep") != 0 && effects[2].indexOf("5") > -1) {
						cured = true;
						target.setValue("asleep", 0);
					}
					// Silence
					if (target.getValue("silence") != 0 && effects[2].indexOf("6") > -1) {
						cured = true;
						target.setValue("silence", 0);
					}
					// Breath
					if (target.getValue("noBreath") != 0 && effects[2].indexOf("7") > -1) {
						cured = true;
						target.setValue("noBreath", 0);
					}
					// Hatred
					if (target.getValue("hate") > -1 && effects[2].indexOf("8") > -1) {
						cured = true;
						target.setValue("hate", -1);
						target.setValue("hateTurn", -1);
					}
					// Status
					int state = target.getValue("state");
					if (state > 0 && state < 4 && effects[2].indexOf(String.valueOf(state)) > -1) {
						cured = true;
						target.setValue("state", 0);
					}
					if (cured) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>cure");
					}
				}
			}
			// at spell effect end --------------------------------------------
			// at spell effect 04 --------------------------------------------
			// MP recovery
			else if (effectNum == 4) {
				effected = true;
				int srPlus = target.getValue("srPlus");
				String speffect = Gm.replaceStr(effects[5], "spellPlus", String.valueOf(srPlus));
				if (target.getValue("action", 0) == 2) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] parry");
					}
					String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int plus = Gm.monsterCalculation(presist, targetNumber);
					speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
					srPlus += plus;
				}
				speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
				int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
				}
				if (resistRate >= Gm.dice(1, 100)) {
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist success");
					}
				} else {
					boolean healmp = false;
					for (int m = 0; m < Gm.SPELL_KIND_NAME.length; m++) {
						if (effects[2].indexOf(String.valueOf(m)) != -1) {
							for (int l = 0; l < Gm.SPELL_LVMAX; l++) {
								if (effects[3].indexOf(String.valueOf(l)) != -1) {
									int mpMax = target.getValue("mpMax", m, l);
									int mp = (int)Math.ceil(mpMax * Gm.monsterCalculation(effects[4], casterNumber, targetNumber) / 100d) + target.getValue("mp", m, l);
									if (mp > mpMax) {
										mp = mpMax;
									}
									target.setValue("mp", m, l, mp);
									healmp = true;
								}
							}
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								StringBuffer sb = new StringBuffer();
								sb.append(p.strLengthFit(Gm.SPELL_KIND_NAME[m], 4)).append(": ");
								for (int l = 0; l < Gm.SPELL_LVMAX; l++) {
									if (l > 0) {
										sb.append("/");
									}
									sb.append(String.valueOf((target.getValue("mp", m, l))));
								}
								System.out.println("[" + targetName + "] " + sb.toString());
							}
						}
					}
					if (healmp) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>healMp");
					}
				}
			}
			// at spell effect end --------------------------------------------
			// at spell effect 10 --------------------------------------------
			// Ability change
			else if (effectNum == 10) {
				effected = true;
				int srPlus = target.getValue("srPlus");
				String speffect = Gm.replaceStr(effects[4], "spellPlus", String.valueOf(srPlus));
				if (target.getValue("action", 0) == 2) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] parry");
					}
					String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int plus = Gm.monsterCalculation(presist, targetNumber);
					speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
					srPlus += plus;
				}
				speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
				int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
				}
				if (resistRate >= Gm.dice(1, 100)) {
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist success");
					}
				} else {
					int a = Integer.parseInt(effects[2]);
					if (a >= 0 && a < Gm.ABILITY.length) {
						int val = Gm.monsterCalculation(effects[3], casterNumber, targetNumber);
						int value = target.getValue("ability", a) + val;
						if (value < 0) {
							value = 0;
						} else if (value > 999) {
							value = 999;
						}
						target.setValue("ability", a, value);
						// Base Ability
						int value0 = target.getValue("ability0", a) + val;
						if (value0 < 0) {
							value0 = 0;
						} else if (value0 > 999) {
							value0 = 999;
						}
						target.setValue("ability0", a, value0);
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] Ability[" + a + "] " + target.getValue("ability0", a) + "(" + target.getValue("ability", a) + ")");
						}
						if (value0 < 1 && Gm.ABILITY_NO_DEATH[a] == false) {
							// Dead
							target.setValue("hp", 0);
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>dead");
							this.<MonsterModel>deadMonsterOrSummon(summonToM, x, target);
						} else {
							target.check();
						}
					}
				}
			}
			// at spell effect end --------------------------------------------
			// at spell effect 30 --------------------------------------------
			// MP change
			else if (effectNum == 30) {
				int LV = -1;
				int kind = -1;
				effects[2] = Gm.replaceStr(effects[2], " ", "");
				if (effects[2].length() >= 1) {
					kind = Integer.parseInt(effects[2].substring(0, 1));
				}
				if (effects[2].length() >= 2) {
					LV = Integer.parseInt(effects[2].substring(1, 2));
				}
				effected = true;
				int srPlus = target.getValue("srPlus");
				String ss = Gm.replaceStr(effects[4], "spellPlus", String.valueOf(srPlus));
				if (target.getValue("action", 0) == 2) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] parry");
					}
					String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int plus = Gm.monsterCalculation(presist, targetNumber);
					ss = Gm.replaceStr(ss, "parryPlus", String.valueOf(plus));
					srPlus += plus;
				}
				ss = Gm.replaceStr(ss, "plus", String.valueOf(srPlus));
				int resistRate = Gm.monsterCalculation(ss, casterNumber, targetNumber);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
				}
				if (resistRate >= Gm.dice(1, 100)) {
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist success");
					}
				} else {
					int value = Gm.monsterCalculation(effects[3], casterNumber, targetNumber);
					int start2 = 0;
					int finish2 = Gm.SPELL_KIND + 1;
					int start3 = 0;
					int finish3 = Gm.SPELL_LVMAX;
					if (kind > -1) {
						start2 = kind;
						finish2 = start2 + 1;
					}
					if (LV > -1) {
						start3 = LV;
						finish3 = start3 + 1;
					}
					for (int m = start2; m < finish2; m++) {
						if (m < Gm.SPELL_KIND + 1) {
							for (int l = start3; l < finish3; l++) {
								if (l < Gm.SPELL_LVMAX) {
									int mpMax = target.getValue("mpMax", m, l);
									int mp = target.getValue("mp", m, l) + value;
									if (mp < 0) {
										mp = 0;
									} else if (mp > mpMax) {
										mp = mpMax;
									}
									target.setValue("mp", m, l, mp);
								}
							}
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								StringBuffer sb = new StringBuffer();
								sb.append(p.strLengthFit(Gm.SPELL_KIND_NAME[m], 4)).append(": ");
								for (int l = 0; l < Gm.SPELL_LVMAX; l++) {
									if (l > 0) {
										sb.append("/");
									}
									sb.append(String.valueOf((target.getValue("mp", m, l))));
								}
								System.out.println("[" + targetName + "] " + sb.toString());
							}
						}
					}
				}
			}
			// at spell effect end ---------------------------------------------
			// Strengthen, weaken, resist
			else if (effectNum == 51 || effectNum == 53 || effectNum == 55 || effectNum == 57 || effectNum == 59 || effectNum == 62 || effectNum == 63 || effectNum == 65 || effectNum == 67 || effectNum == 69 || effectNum == 71 || effectNum == 73 || effectNum == 75 || effectNum == 208) {
				effected = true;
				// Strengthen, weaken
				int srPlus = target.getValue("srPlus");
				String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
				if (target.getValue("action", 0) == 2) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] parry");
					}
					String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int plus = Gm.monsterCalculation(presist, targetNumber);
					speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
					srPlus += plus;
				}
				speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
				int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
				}
				if (resistRate >= Gm.dice(1, 100)) {
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist success");
					}
				} else {
					int value;
					int under999 = 0;
					int bottum1000 = 0;
					int earlyNum = 0;
					int finishNum = 0;
					int start3 = 0;
					int turn = -1;
					int brkFlg = 0;

					// value, upper limit, lower limit, clamp flag, turns
					value = Gm.monsterCalculation(effects[2], casterNumber, targetNumber);
					if (!(effectNum == 208)) {
						start3 = 4;
						if (effectNum == 65 || effectNum == 73 || effectNum == 75) {
							start3++;
						}
						if (effectNum != 73 && effectNum != 75) {
							// Upper limit
							if (effects[start3].equals("") != true) {
								under999 = 1;
								bottum1000 = Gm.monsterCalculation(effects[start3], casterNumber, targetNumber);
							}
							start3++;
							// Lower limit
							if (effects[start3].equals("") != true) {
								earlyNum = 1;
								finishNum = Gm.monsterCalculation(effects[start3], casterNumber, targetNumber);
							}
							start3++;
							// 1: add and clamp to the limits instead of skipping the change
							if (effects[start3].equals("1")) {
								brkFlg = 1;
							}
							start3++;
						}
						// Turns
						turn = Gm.monsterCalculation(effects[start3], casterNumber, targetNumber);
						if (under999 == 1 && earlyNum == 1) {
							if (finishNum > bottum1000) {
								finishNum = bottum1000;
							}
						}
					}

					int v1 = 0;
					int v2 = 0;
					if (effectNum == 73 || effectNum == 75 || effectNum == 208) {
					} else {
						if (effectNum == 51) {
							// AC
							v1 = target.getValue("acPlus");
						} else if (effectNum == 53) {
							// Hit
							v1 = target.getValue("hitPlus");
						} else if (effectNum == 55) {
							// SC
							v1 = target.getValue("scPlus");
						} else if (effectNum == 57) {
							// Sr
							v1 = target.getValue("srPlus");
						} else if (effectNum == 59) {
							// Br
							v1 = target.getValue("brPlus");
						} else if (effectNum == 62) {
							// Heal
							v1 = target.getValue("healPlus");
						} else if (effectNum == 63) {
							// Breath Barrier
							v1 = target.getValue("breathBarrier");
						} else if (effectNum == 67) {
							// Ad Dmg
							v1 = target.getValue("addDmgPlus");
						} else if (effectNum == 69) {
							// Temporary HP
							v1 = target.getValue("tmpHp");
						} else if (effectNum == 71) {
							// AT
							v1 = target.getValue("atCountPlus");
						} else if (effectNum == 65) {
							// Ability
							v2 = Integer.parseInt(effects[4]);
							v1 = target.getValue("abiPlus", v2);
						}

						if (under999 == 0 && earlyNum == 0) {
							v1 += value;
						} else {
							int before = v1;
							if (brkFlg == 0) {
								if (under999 == 1 && earlyNum == 1) {
									if (v1 < bottum1000 && v1 > finishNum) {
										v1 += value;
									}
								} else if (under999 == 1) {
									if (v1 < bottum1000) {
										v1 += value;
									}
								} else if (earlyNum == 1) {
									if (v1 > finishNum) {
										v1 += value;
									}
								}
							} else {
								v1 += value;
								if (under999 == 1) {
									if (v1 > bottum1000) {
										v1 = bottum1000;
									}
								}
								if (earlyNum == 1) {
									if (v1 < finishNum) {
										v1 = finishNum;
									}
								}
							}
							value = v1 - before;
						}
					}

					if (effectNum == 51) {
						if (v1 < -2000) {
							v1 = -2000;
						} else if (v1 > 2000) {
							v1 = 2000;
						}
						// Bonus
						target.setValue("acPlus", v1);
						target.setValue("acTurn", turn);
						// Change Def
						int num = target.getValue("ac0") + v1;
						if (num < -99) {
							num = -99;
						} else if (num > 999) {
							num = 999;
						}
						target.setValue("ac", num);
						// Defense Change Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>acPlus," + String.valueOf(value));
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] AC " + target.getValue("ac0") + "(" + target.getValue("ac") + ")");
						}
					} else if (effectNum == 53) {
						if (v1 < -4000) {
							v1 = -4000;
						} else if (v1 > 4000) {
							v1 = 4000;
						}
						// Bonus
						target.setValue("hitPlus", v1);
						target.setValue("hitTurn", turn);
						// Change Hit
						int num = target.getValue("hit0") + v1;
						if (num < -999) {
							num = -999;
						} else if (num > 999) {
							num = 999;
						}
						target.setValue("hit", num);
						// Hit Change Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>hitPlus," + String.valueOf(value));
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] Hit " + target.getValue("hit0") + "(" + target.getValue("hit") + ")");
						}
					} else if (effectNum == 55) {
						if (v1 < -2000) {
							v1 = -2000;
						} else if (v1 > 2000) {
							v1 = 2000;
						}
						// Bonus
						target.setValue("scPlus", v1);
						target.setValue("scTurn", turn);
						// Change SC
						int num = target.getValue("sc0") + v1;
						if (num < 0) {
							num = 0;
						} else if (num > 999) {
							num = 999;
						}
						target.setValue("sc", num);
						// SC Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>spellCancelPlus," + String.valueOf(value));
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] SpellCancel " + target.getValue("sc0") + "(" + target.getValue("sc") + ")");
						}
					} else if (effectNum == 57) {
						if (v1 < -99999) {
							v1 = -99999;
						} else if (v1 > 99999) {
							v1 = 99999;
						}
						// Bonus
						target.setValue("srPlus", v1);
						target.setValue("srTurn", turn);
						// Spell Resist change display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>spellResistPlus," + String.valueOf(value));
						}
					} else if (effectNum == 59) {
						if (v1 < -99999) {
							v1 = -99999;
						} else if (v1 > 99999) {
							v1 = 99999;
						}
						// Bonus
						target.setValue("brPlus", v1);
						target.setValue("brTurn", turn);
						// Breath Resist Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>breathResistPlus," + String.valueOf(value));
						}
					} else if (effectNum == 62) {
						if (v1 < -200000) {
							v1 = -200000;
						} else if (v1 > 200000) {
							v1 = 200000;
						}
						// Bonus
						target.setValue("healPlus", v1);
						target.setValue("healTurn", turn);
					} else if (effectNum == 63) {
						if (v1 < 0) {
							v1 = 0;
						} else if (v1 > 99999) {
							v1 = 99999;
						}
						// Bonus
						target.setValue("breathBarrier", v1);
						target.setValue("brBaTurn", turn);
						// Breath Barrier Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>breathBarrierPlus," + String.valueOf(value));
						}
					} else if (effectNum == 65) {
						// Ability bonus within ±2000
						if (v1 < -2000) {
							v1 = -2000;
						} else if (v1 > 2000) {
							v1 = 2000;
						}
						// Bonus
						target.setValue("abiPlus", v2, v1);
						target.setValue("abiTurn", v2, turn);
						int num = target.getValue("ability0", v2) + v1;
						if (num < 0) {
							num = 0;
						} else if (num > 999) {
							num = 999;
						}
						target.setValue("ability", v2, num);
						// Ability Change Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							boolean display = true;
							if (Gm.ABILITY_NOT_DISPLAY[v2] && Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED) {
								display = false;
							}
							if (display) {
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>abilityPlus," + String.valueOf(v2) + "," + String.valueOf(value));
							}
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] Ability[" + v2 + "] " + target.getValue("ability0", v2) + "(" + target.getValue("ability", v2) + ")");
						}
					} else if (effectNum == 67) {
						// Ad Dmg
						if (v1 < -200000) {
							v1 = -200000;
						} else if (v1 > 200000) {
							v1 = 200000;
						}
						// Bonus
						target.setValue("addDmgPlus", v1);
						target.setValue("addDmgTurn", turn);
						// Additional Damage Change Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>addDamagePlus," + String.valueOf(value));
						}
					} else if (effectNum == 69) {
						// Temporary HP
						if (v1 < -999999999) {
							v1 = -999999999;
						} else if (v1 > 999999999) {
							v1 = 999999999;
						}
						// Bonus
						target.setValue("tmpHp", v1);
						target.setValue("tmpHpTurn", turn);
						// Calculation of Maximum HP, at least 1
						int num = target.getValue("hpMax0") + v1;
						if (num < 1) {
							num = 1;
						} else if (num > 999999999) {
							num = 999999999;
						}
						target.setValue("hpMax", num);
						// HP Max Change Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>hpMaxPlus," + String.valueOf(value));
						}
						if (target.getValue("hp") > num) {
							// If the current HP exceeds the maximum HP
							target.setValue("hp", num);
						}
					} else if (effectNum == 71) {
						// AT
						if (v1 < -200) {
							v1 = -200;
						} else if (v1 > 200) {
							v1 = 200;
						}
						// Bonus
						target.setValue("atCountPlus", v1);
						target.setValue("atCountTurn", turn);
						// Attack count between 1 and 99
						int num = target.getValue("at0") + v1;
						if (num < 1) {
							num = 1;
						} else if (num > 99) {
							num = 99;
						}
						target.setValue("at", num);
						// AT change Display
						if (value != 0 && Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>atCountPlus," + String.valueOf(value));
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] AT " + target.getValue("at0") + "(" + target.getValue("at") + ")");
						}
					} else if (effectNum == 73) {
						// Resist
						if (value > 1) {
							value = 1;
						} else if (value < -2) {
							value = -2;
						}
						for (int m = 0; m < 14; m++) {
							if (effects[4].indexOf(Integer.toHexString(m)) > -1) {
								// Bonus
								target.setValue("resistPlus", m, value);
								if (value == -2) {
									target.setValue("resistTurn", m, -1);
								} else {
									target.setValue("resistTurn", m, turn);
								}
								// Resist change print
								if (value > -2) {
									if (Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
										this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resistPlus," + String.valueOf(m) + "," + String.valueOf(value));
									}
								}
							}
						}
					} else if (effectNum == 75) {
						// Add Effect
						boolean addBonus = false;
						if (value >= 0) {
							addBonus = true;
						}
						for (int m = 0; m < 6; m++) {
							if (effects[4].indexOf(String.valueOf(m)) > -1) {
								// Bonus
								target.setValueBoolean("attackAddPlus", m, addBonus);
								if (value < 0) {
									target.setValue("attackAddTurn", m, -1);
								} else {
									target.setValue("attackAddTurn", m, turn);
								}
								// Poison Change
								if (m == 5) {
									if (addBonus) {
										if (value > 99999) {
											value = 99999;
										}
										target.setValue("poisonPlus", value);
									} else {
										target.setValue("poisonPlus", 0);
									}
								}
								if (addBonus) {
									if (Gm.MODIFIED_MESSAGE_NOT_DISPLAYED == false) {
										this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>attackAddPlus," + String.valueOf(m));
									}
								}
							}
						}
					} else if (effectNum == 208) {
						// Remove the latest curses, or all of them
						v1 = target.getLength("cdTurn");
						if (value < 0 || value >= v1) {
							target.clearValue("cdAttribute");
							target.clearValue("cdTurn");
							target.clearValue("cdValue");
							target.clearValue("cdResist");
						} else {
							for (int m = 0; m < value; m++) {
								v1 = target.getLength("cdTurn") - 1;
								target.removeValue("cdAttribute", v1);
								target.removeValue("cdTurn", v1);
								target.removeValue("cdValue", v1);
								target.removeValue("cdResist", v1);
							}
						}
					}
					target.check();

					if (effectNum == 73 || effectNum == 75 || effectNum == 208) {
					} else {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] The adjusted value: " + v1);
						}
					}
				}
			}
			// at spell effect end --------------------------------------------
			// Modifier reset, damage, status and other effects
			else {
				int amount;
				if (effectNum == 82) {
					// Reset temporary modifiers
					effected = true;
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
					} else {
						// AC
						if (effects[2].indexOf("0") > -1) {
							target.setValue("acPlus", 0);
							target.setValue("ac", target.getValue("ac0"));
							target.setValue("acTurn", -1);
						}
						// Hit
						if (effects[2].indexOf("1") > -1) {
							target.setValue("hitPlus", 0);
							target.setValue("hit", target.getValue("hit0"));
							target.setValue("hitTurn", -1);
						}
						// SC
						if (effects[2].indexOf("2") > -1) {
							target.setValue("scPlus", 0);
							target.setValue("sc", target.getValue("sc0"));
							target.setValue("scTurn", -1);
						}
						// Sr
						if (effects[2].indexOf("3") > -1) {
							target.setValue("srPlus", 0);
							target.setValue("srTurn", -1);
						}
						// Br
						if (effects[2].indexOf("4") > -1) {
							target.setValue("brPlus", 0);
							target.setValue("brTurn", -1);
						}
						// Heal
						if (effects[2].indexOf("b") > -1) {
							target.setValue("healPlus", 0);
							target.setValue("healTurn", -1);
						}
						// Ability: reset where the mask has '1' or is too short
						if (effects[2].indexOf("c") > -1) {
							int len = effects[5].length();
							for (int m = 0; m < Gm.ABILITY.length; m++) {
								boolean reset = false;
								if (len <= m) {
									reset = true;
								} else if (effects[5].charAt(m) == '1') {
									reset = true;
								}
								if (reset) {
									target.setValue("abiPlus", m, 0);
									target.setValue("ability", m, target.getValue("ability0", m));
									target.setValue("abiTurn", m, -1);
								}
							}
						}
						// Ad Dmg
						if (effects[2].indexOf("e") > -1) {
							target.setValue("addDmgPlus", 0);
							target.setValue("addDmgTurn", -1);
						}
						// Temporary HP
						if (effects[4].indexOf("0") > -1) {
							target.setValue("tmpHp", 0);
							int hpMax0 = target.getValue("hpMax0");
							target.setValue("hpMax", hpMax0);
							if (target.getValue("hp") > hpMax0) {
								target.setValue("hp", hpMax0);
							}
							target.setValue("tmpHpTurn", -1);
						}
						// AT
						if (effects[4].indexOf("2") > -1) {
							target.setValue("atCountPlus", 0);
							target.setValue("at", target.getValue("at0"));
							target.setValue("atCountTurn", -1);
						}
						// Resist
						if (effects[4].indexOf("3") > -1) {
							for (int m = 0; m < 14; m++) {
								target.setValue("resistPlus", m, -2);
								target.setValue("resistTurn", m, -1);
							}
						}
						// Add Effect
						if (effects[4].indexOf("4") > -1) {
							for (int m = 0; m < 6; m++) {
								target.setValueBoolean("attackAddPlus", m, false);
								target.setValue("attackAddTurn", m, -1);
							}
							target.setValue("poisonPlus", 0);
						}
						target.check();
					}
				} else if (effectNum == 200) {
					// Total Damage
					effected = true;
					// Only targets of the listed types are affected
					if (effects[3].indexOf(Integer.toHexString(monster2.TYPE)) == -1) {
						// No damage
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>none");
					} else {
						String replaceKey;
						if (CastKind == 6) {
							replaceKey = "summonToMonster";
						} else {
							replaceKey = "monsterToSummon";
						}
						effects[4] = this.<String>replaceNormalDamage(effects[4], replaceKey, casterId, targetId);
						amount = Gm.monsterCalculation(effects[4], casterNumber, targetNumber);
						// Attribute resistance and weak point
						int a = Integer.parseInt(effects[2]) + 4;
						if (a != 9) {
							if (target.getValueBoolean("resist", a) == true && target.getValueBoolean("weakPoint", a) == false) {
								amount = (int)Math.ceil(amount * Gm.SPELL_RESIST);
								if (Gm.DEBUG && Gm.FRAME.DebugView) {
									System.out.println("[" + targetName + "] resist by attribute");
								}
							} else if (target.getValueBoolean("resist", a) == false && target.getValueBoolean("weakPoint", a) == true) {
								amount = (int)Math.ceil(amount * Gm.SPELL_WEAK);
								if (Gm.DEBUG && Gm.FRAME.DebugView) {
									System.out.println("[" + targetName + "] weak point by attribute");
								}
							}
						}
						int srPlus = target.getValue("srPlus");
						String ss = Gm.replaceStr(effects[5], "spellPlus", String.valueOf(srPlus));
						if (target.getValue("action", 0) == 2) {
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] parry");
							}
							String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
							int plus = Gm.monsterCalculation(presist, targetNumber);
							ss = Gm.replaceStr(ss, "parryPlus", String.valueOf(plus));
							srPlus += plus;
						}
						ss = Gm.replaceStr(ss, "plus", String.valueOf(srPlus));
						int resistRate = Gm.monsterCalculation(ss, casterNumber, targetNumber);
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
						}
						if (resistRate >= Gm.dice(1, 100)) {
							amount = (int)Math.ceil(amount / 2d);
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] resist success");
							}
						}
						// Invincibility
						if (monster2.INVINCIBILITY) {
							amount = 0;
						}
						target.hpPlus(amount * -1);
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] HP: " + Gm.numberFormat(target.getValue("hp")) + " / " + Gm.numberFormat(target.getValue("hpMax")));
						}
						// Damage
						if (amount > -1) {
							target.healingEffect(true, amount);
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>damage," + String.valueOf(amount));
							// Dead
							if (target.getValue("hp") < 1) {
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>dead");
								this.<MonsterModel>deadMonsterOrSummon(summonToM, x, target);
							}
						} else if (target.getValue("hp") == target.getValue("hpMax")) {
							// Full Cure
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>fullHeal");
						} else {
							// Negative damage heals
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>heal," + String.valueOf(-1 * amount));
						}
					}
				} else if (effectNum == 201) {
					// Current HP setting
					effected = true;
					// Only targets of the listed types are affected
					if (effects[3].indexOf(Integer.toHexString(monster2.TYPE)) == -1) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>none");
					} else {
						int srPlus = target.getValue("srPlus");
						String ss = Gm.replaceStr(effects[4], "spellPlus", String.valueOf(srPlus));
						if (target.getValue("action", 0) == 2) {
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] parry");
							}
							String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
							int plus = Gm.monsterCalculation(presist, targetNumber);
							ss = Gm.replaceStr(ss, "parryPlus", String.valueOf(plus));
							srPlus += plus;
						}
						ss = Gm.replaceStr(ss, "plus", String.valueOf(srPlus));
						int resistRate = Gm.monsterCalculation(ss, casterNumber, targetNumber);
						if (effects[2].equals("1")) {
							// WeakPoint
							if (target.getValueBoolean("resist", 3) == true && target.getValueBoolean("weakPoint", 3) == false && resistRate > -1) {
								resistRate = 100;
							} else if (target.getValueBoolean("resist", 3) == false && target.getValueBoolean("weakPoint", 3) == true) {
								resistRate = 0;
							}
							if (resistRate < 0) {
								// WeakPointSet or Normal
								resistRate = resistRate * -1;
								resistRate -= 100;
							}
						}
						if (resistRate < 0) {
							resistRate = 0;
						} else if (resistRate > 100) {
							resistRate = 100;
						}
						if (monster2.INVINCIBILITY) {
							// Invincibility
							resistRate = 100;
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
						}
						if (resistRate >= Gm.dice(1, 100)) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] resist success");
							}
						} else if (effects[2].equals("0")) {
							// HP drops to 1-9
							int h = target.getValue("hp");
							if (h > 9) {
								int d = Gm.dice(1, 9);
								int dd = h - d;
								target.setValue("hp", d);
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>damage," + String.valueOf(dd));
							} else {
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>none");
							}
						} else if (effects[2].equals("1")) {
							// Instant death
							target.setValue("hp", 0);
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>dead," + effects[5]);
							this.<MonsterModel>deadMonsterOrSummon(summonToM, x, target);
						} else {
							// HP drops to 1-9 and the caster absorbs the lost HP
							int h = target.getValue("hp");
							if (h > 9) {
								int l = Gm.dice(1, 9);
								int dd = h - l;
								target.setValue("hp", l);
								if (Gm.DEBUG && Gm.FRAME.DebugView) {
									System.out.println("[" + targetName + "] HP: " + Gm.numberFormat(target.getValue("hp")) + " / " + Gm.numberFormat(target.getValue("hpMax")));
								}
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>damage," + String.valueOf(dd));
								if (caster.getValue("hp") > 0) {
									caster.hpPlus(dd);
									if (caster.getValue("hp") == caster.getValue("hpMax")) {
										// Full Cure
										this.<String>addStackMonsterOrSummon(!summonToM, cx, cy, "<>fullHeal");
									} else {
										// Cured
										this.<String>addStackMonsterOrSummon(!summonToM, cx, cy, "<>heal," + String.valueOf(dd));
									}
								}
							} else {
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>none");
							}
						}
					}
				} else if (effectNum == 202) {
					// Breath
					effected = true;
					// A breath barrier absorbs the breath
					int bb = target.getValue("breathBarrier");
					if (bb > 0) {
						bb--;
						target.setValue("breathBarrier", bb);
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>breathCancel");
					} else {
						String breathDamage = Gm.replaceStr(Gm.BREATH_DMG, "my\\.", "monster.");
						breathDamage = Gm.replaceStr(breathDamage, "target\\.", "monster2.");
						amount = Gm.monsterCalculation(breathDamage, casterNumber, targetNumber);
						// Attribute resistance and weak point
						int a = Integer.parseInt(effects[2]) + 4;
						if (target.getValueBoolean("resist", a) == true && target.getValueBoolean("weakPoint", a) == false) {
							amount = (int)Math.ceil(amount * Gm.SPELL_RESIST);
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] resist by attribute");
							}
						} else if (target.getValueBoolean("resist", a) == false && target.getValueBoolean("weakPoint", a) == true) {
							amount = (int)Math.ceil(amount * Gm.SPELL_WEAK);
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] weak point by attribute");
							}
						}
						String ss = Gm.replaceStr(Gm.BREATH_RESIST_PROB, "my\\.", "monster.");
						ss = Gm.replaceStr(ss, "target\\.", "monster2.");
						int srPlus = target.getValue("brPlus");
						ss = Gm.replaceStr(ss, "spellPlus", String.valueOf(srPlus));
						if (target.getValue("action", 0) == 2) {
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] parry");
							}
							String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
							int plus = Gm.monsterCalculation(presist, targetNumber);
							ss = Gm.replaceStr(ss, "parryPlus", String.valueOf(plus));
							srPlus += plus;
						}
						ss = Gm.replaceStr(ss, "plus", String.valueOf(srPlus));
						int resistRate = Gm.monsterCalculation(ss, casterNumber, targetNumber);
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] breath resist rate: " + resistRate + "%");
						}
						if (resistRate >= Gm.dice(1, 100)) {
							amount = (int)Math.ceil(amount / 2d);
							if (Gm.DEBUG && Gm.FRAME.DebugView) {
								System.out.println("[" + targetName + "] resist success");
							}
						}
						// Invincibility
						if (monster2.INVINCIBILITY) {
							amount = 0;
						}
						target.hpPlus(amount * -1);
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] HP: " + Gm.numberFormat(target.getValue("hp")) + " / " + Gm.numberFormat(target.getValue("hpMax")));
						}
						target.healingEffect(true, amount);
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>damage," + String.valueOf(amount));
						// DEAD
						if (target.getValue("hp") < 1) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>dead");
							this.<MonsterModel>deadMonsterOrSummon(summonToM, x, target);
						}
					}
				} else if (effectNum == 203) {
					// Condition Abnormal
					effected = true;
					amount = Gm.monsterCalculation(effects[3], casterNumber, targetNumber);
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[4], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					if (effects[2].equals("0")) {
						// Sleep: resistance and weak point 0
						if (target.getValueBoolean("resist", 0) == true && target.getValueBoolean("weakPoint", 0) == false && resistRate > -1) {
							resistRate = 100;
						} else if (target.getValueBoolean("resist", 0) == false && target.getValueBoolean("weakPoint", 0) == true) {
							resistRate = 0;
						}
						if (resistRate < 0) {
							// WeakPointSet or Normal
							resistRate = resistRate * -1;
							resistRate -= 100;
						}
					} else if (effects[2].equals("1")) {
						// Silence: resistance and weak point 9
						if (target.getValueBoolean("resist", 9) == true && target.getValueBoolean("weakPoint", 9) == false && resistRate > -1) {
							resistRate = 100;
						} else if (target.getValueBoolean("resist", 9) == false && target.getValueBoolean("weakPoint", 9) == true) {
							resistRate = 0;
						}
						if (resistRate < 0) {
							// WeakPointSet or Normal
							resistRate = resistRate * -1;
							resistRate -= 100;
						}
					}
					if (resistRate < 0) {
						resistRate = 0;
					} else if (resistRate > 100) {
						resistRate = 100;
					}
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						// Resist success
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
						if (effects[2].equals("0")) {
							if (target.getValue("asleep") > 0) {
								// Already asleep
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>asleep");
							} else if (amount > -1) {
								// Not Sleeping
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>notSleep");
							} else {
								// RESIST
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
							}
						} else if (effects[2].equals("1")) {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>notSilence");
						} else {
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
						}
					} else {
						// Not resisted
						if (effects[2].equals("0")) {
							// [0] Sleep / [1] Silence / other: breath
							if (target.getValue("state") > 1) {
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>notSleep");
							} else if (amount > -1) {
								int asleep = target.getValue("asleep");
								if (asleep < 0) {
									// Unconscious
									this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>faint");
									target.setValue("action", 0, -1);
								} else {
									asleep += amount;
									if (asleep > 99999) {
										asleep = 99999;
									}
									target.setValue("asleep", asleep);
									if (asleep == 0) {
										// No change
										this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>notSleep");
									} else {
										// Sleep
										this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>sleep");
										target.setValue("action", 0, -1);
									}
								}
							} else {
								// Unconscious
								target.setValue("asleep", -1);
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>faint");
								target.setValue("action", 0, -1);
							}
						} else if (effects[2].equals("1")) {
							if (amount > -1) {
								int silence = target.getValue("silence");
								if (silence > -1) {
									silence += amount;
									if (silence > 99999) {
										silence = 99999;
									}
									target.setValue("silence", silence);
								}
								if (silence == 0) {
									// No change
								} else {
									// Silence
									this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>silence");
								}
							} else {
								// Permanent silence
								target.setValue("silence", -1);
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>silence");
							}
						} else {
							// Breath Disorder
							if (amount < 0) {
								amount *= -1;
							}
							int nb = target.getValue("noBreath") + amount;
							if (nb > 99999) {
								nb = 99999;
							}
							target.setValue("noBreath", nb);
							if (nb == 0) {
								// No change
							} else {
								// Breath disorder
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>restrained");
							}
						}
					}
				} else if (effectNum == 204) {
					// MP damage
					effected = true;
					amount = Gm.monsterCalculation(effects[2], casterNumber, targetNumber);
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						amount = (int)Math.ceil(amount / 2d);
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
					}
					if (target.mpDamage(amount)) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>mpDamage");
					} else {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>none");
					}
				} else if (effectNum == 205) {
					// Spell cancel reset
					effected = true;
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[2], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
					} else {
						target.setValue("sc", 0);
						target.setValue("sc0", 0);
						target.setValue("scPlus", 0);
					}
				} else if (effectNum == 206) {
					// Poison
					effected = true;
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					// WeakPointResist
					if (target.getValueBoolean("resist", 10) == true && target.getValueBoolean("weakPoint", 10) == false && resistRate > -1) {
						resistRate = 100;
					} else if (target.getValueBoolean("resist", 10) == false && target.getValueBoolean("weakPoint", 10) == true) {
						resistRate = 0;
					}
					if (resistRate < 0) {
						// WeakPointSet or Normal
						resistRate = resistRate * -1;
						resistRate -= 100;
					}
					if (resistRate < 0) {
						resistRate = 0;
					} else if (resistRate > 100) {
						resistRate = 100;
					}
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						// Resist success
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
					} else {
						// Not resisted
						amount = Gm.monsterCalculation(effects[2], casterNumber, targetNumber);
						if (amount < 0) {
							amount *= -1;
						}
						int pp = target.getValue("poison") + amount;
						if (pp < 0) {
							pp = 0;
						} else if (pp > 99999) {
							pp = 99999;
						}
						target.setValue("poison", pp);
						if (pp > 0) {
							// Poison
							this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>poison");
						}
					}
				} else if (effectNum == 207) {
					// Curse
					effected = true;
					// Only targets of the listed types are affected
					if (effects[3].indexOf(Integer.toHexString(monster2.TYPE)) == -1) {
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>none");
					} else {
						if (target.getLength("cdTurn") > 99) {
							// Drop the oldest curse when more than 99 are stacked
							target.removeValue("cdAttribute", 0);
							target.removeValue("cdTurn", 0);
							target.removeValue("cdValue", 0);
							target.removeValue("cdResist", 0);
						}
						amount = Integer.parseInt(effects[2]) + 4;
						if (amount == 9) {
							amount = 0;
						}
						target.addValue("cdAttribute", amount);
						target.addValue("cdTurn", Gm.monsterCalculation(effects[6], casterNumber, targetNumber));
						target.addValueStr("cdValue", Gm.substitutionMonster(effects[4], "monster", casterNumber));
						target.addValueStr("cdResist", Gm.substitutionMonster(effects[5], "monster", casterNumber));
					}
				} else if (effectNum == 209) {
					// Status
					effected = true;
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[3], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					int a = Integer.parseInt(effects[2]) + 11;
					if (target.getValueBoolean("resist", a) == true && target.getValueBoolean("weakPoint", a) == false && resistRate > -1) {
						resistRate = 100;
					} else if (target.getValueBoolean("resist", a) == false && target.getValueBoolean("weakPoint", a) == true) {
						resistRate = 0;
					}
					a -= 11;
					if (resistRate < 0) {
						// WeakPointSet or Normal
						resistRate = resistRate * -1;
						resistRate -= 100;
					}
					if (resistRate < 0) {
						resistRate = 0;
					} else if (resistRate > 100) {
						resistRate = 100;
					}
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						// Resist success
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
					} else {
						int state = target.getValue("state");
						if (a == 0) {
							if (state < 2) {
								// Paralysis
								target.setValue("state", 2);
								target.setValue("asleep", 0);
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>paralyze");
								// Cancel the action
								target.setValue("action", 0, -1);
							}
						} else {
							if (state < 3) {
								// Stone
								target.setValue("state", 3);
								target.setValue("asleep", 0);
								this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>stone");
								// Cancel the action
								target.setValue("action", 0, -1);
							}
						}
					}
				} else if (effectNum == 212) {
					// Hated
					effected = true;
					int a;
					int srPlus = target.getValue("srPlus");
					String speffect = Gm.replaceStr(effects[2], "spellPlus", String.valueOf(srPlus));
					if (target.getValue("action", 0) == 2) {
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] parry");
						}
						String presist = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
						int plus = Gm.monsterCalculation(presist, targetNumber);
						speffect = Gm.replaceStr(speffect, "parryPlus", String.valueOf(plus));
						srPlus += plus;
					}
					speffect = Gm.replaceStr(speffect, "plus", String.valueOf(srPlus));
					int resistRate = Gm.monsterCalculation(speffect, casterNumber, targetNumber);
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + targetName + "] resist rate: " + resistRate + "%");
					}
					if (resistRate >= Gm.dice(1, 100)) {
						// Resist success
						this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>resist");
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							System.out.println("[" + targetName + "] resist success");
						}
					}
					amount = Gm.monsterCalculation(effects[3], casterNumber, targetNumber);
					// Hatred
					target.setValue("hateTurn", amount);
					// Hate code: caster row plus 210 for a summon, plus 200 for a monster
					amount = cx;
					if (CastKind == 6) {
						amount += 200 + 10;
					} else {
						amount += 200;
					}
					target.setValue("hate", amount);
					// Hate
					this.<String>addStackMonsterOrSummon(summonToM, x, y, "<>hated");
					// Redirect the target's chosen action to the caster
					amount = target.getValue("action", 0);
					if (summonToM) {
						if (amount == 0) {
							a = Gm.BATTLE.getHateTarget("monster", x, y, 0, false);
							if (a > -1) {
								target.setValue("action", 1, a);
								target.setValue("action", 2, a);
							}
						} else if (amount == 1) {
							amount = target.getValue("action", 1);
							a = -1;
							if (amount >= 0 && amount <= 5 || amount == 50 || amount == 60) {
								a = Gm.BATTLE.getHateTarget("monster", x, y, 1, false);
							} else if (amount == 10 || amount == 11) {
								a = Gm.BATTLE.getHateTarget("monster", x, y, 1, true);
							}
							if (a > -1) {
								target.setValue("action", 1, a);
							}
						} else if (amount == 3) {
							amount = target.getValue("action", 2);
							if (amount >= 0 && amount <= 5 || amount == 60 || amount == 61) {
								a = Gm.BATTLE.getHateTarget("monster", x, y, 3, false);
								if (a > -1) {
									target.setValue("action", 2, a);
								}
							}
						}
					} else {
						if (amount == 0) {
							a = Gm.BATTLE.getHateTarget("summon", x, y, 0, false);
							if (a > -1) {
								target.setValue("action", 1, a);
								target.setValue("action", 2, a);
							}
						} else if (amount == 1) {
							if (target.getValue("action", 1) > -1) {
								a = Gm.BATTLE.getHateTarget("summon", x, y, 1, false);
								if (a > -1) {
									target.setValue("action", 1, a);
								}
							}
						} else if (amount == 3) {
							amount = target.getValue("action", 2);
							if (amount >= 10 && amount <= 13) {
								a = Gm.BATTLE.getHateTarget("summon", x, y, 3, false);
								if (a > -1) {
									target.setValue("action", 2, a);
								}
							}
						}
					}
				}
			}
			// at spell effect end --------------------------------------------
		} // end FOR target
		return effected;
	}
	/** サモンが受けた効果(表示用) */
	private StringBuffer[][] StackSummon;

	//##########################################################################
	//# 効果処理
	//##########################################################################
	//●PCからサモンへの効果
	private boolean spellFromPcToSummon(boolean result, String SpData, int Start, int End, boolean toMonster){
		String Sp[] = SpData.split(",", -1);
		int SpId = Integer.parseInt(Sp[0]); //魔法ID
		PartyModel Pt = Gm.PARTY[Gm.getActiveParty()]; MainPanel MP = Gm.FRAME.MP;
		Pt.getMemberForPc(CastChar);
		int CChar = CastChar;
		if(CChar > -1) Gm.PC[CChar].getName();

		{//効果式の中の対象指定をPCからモンスターに置換えて適用する
			switch(SpId){
			case 21:case 26:case 205:
				Sp = replaceMyAndTarget(Sp, "2", "pc.", "monster."); break;
			case  1:case 13:case 14:case 15:case 16:case 19:case 29:case 204:case 206:case 208:
				Sp = replaceMyAndTarget(Sp, "2,3", "pc.", "monster."); break;
			case 51:case 53:case 55:case 57:case 59:
			case 62:case 63:case 67:case 69:case 71:
				Sp = replaceMyAndTarget(Sp, "2,3,4,5,7", "pc.", "monster."); break;
			case 73:
			case 75:
				Sp = replaceMyAndTarget(Sp, "2,3,5", "pc.", "monster."); break;
			case 65:
				Sp = replaceMyAndTarget(Sp, "2,3,5,6,8", "pc.", "monster."); break;
			case  2:case 81:case 82:case 209:
				Sp = replaceMyAndTarget(Sp, "3", "pc.", "monster."); break;
			case 10:case 30:case 31:case 203:
				Sp = replaceMyAndTarget(Sp, "3,4", "pc.", "monster."); break;
			case 20:case 201:
				Sp = replaceMyAndTarget(Sp, "4", "pc.", "monster."); break;
			case  4:case 200:
				Sp = replaceMyAndTarget(Sp, "4,5", "pc.", "monster."); break;
			case 207:
				Sp = replaceMyAndTarget(Sp, "4,5,6", "pc.", "monster."); break;
			}
		}

		MonsterDataModel MonsterData;// モンスターDB
		MonsterModel MonsterM; //対象サモン
		int MCha, Resist, Num, SrPlus; String MonsterName, MSgC;
		StringBuffer[][] StackTarget = toMonster ? StackMon : StackSummon;//対象がモンスターかサモンか
		for(int i = Start; i < End; i++){
			int SNum = i / 10, m = i % 10;
			if(SNum >= Gm.BATTLE.getLength(toMonster ? "monsterNum" : "summonNum")) continue;
			if(m >= 9) continue;

			Num = Gm.BATTLE.getValue(toMonster ? "monster" : "summon", SNum, m);
			if(Num < 0) continue;// いない
			MCha = toMonster ? Num : Num + 50;
			MonsterM = toMonster ? Gm.MONSTER[Num] : Gm.SUMMON[Num];
			MonsterName = MonsterM.getValueStr("name", 1) + " (" + String.valueOf(m) + ")";
			if(MonsterM.getValue("hp") < 1) continue;
			if(toMonster && spellCancelCheckMonster(CastChar, i)) continue;// スペルキャンセル
			MonsterData = Gm.MONSTER_DATA[MonsterM.getValue("setMonster")];

			switch(SpId){
			case  1:// HPの増減 | 2,3
				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[3], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist succes");
				}else{
					Resist = Gm.pcCalculation(Sp[2], CChar, MCha);
					MonsterM.hpPlus(Resist);// HPの増減
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] HP: " + Gm.numberFormat(MonsterM.getValue("hp")) + " / " + Gm.numberFormat(MonsterM.getValue("hpMax"))
						+ " (" + ((Resist > -1) ? "+" + String.valueOf(Resist) : String.valueOf(Resist)) + ")");
					if(Resist > -1){
						if(MonsterM.getValue("hp") == MonsterM.getValue("hpMax")) StackTarget[SNum][m].append("<>fullHeal");// HP全回復
						else                                                      StackTarget[SNum][m].append("<>heal," + String.valueOf(Resist));
					}else{
						MonsterM.healingEffect(true, -1 * Resist);
						StackTarget[SNum][m].append("<>damage," + String.valueOf(-1 * Resist));
						if(MonsterM.getValue("hp") < 1){
							StackTarget[SNum][m].append("<>dead");
							deadMonsterOrSummon(toMonster, SNum, MonsterM);
						}
					}
				}
				break;

			case  2:// 状態異常の回復 | 3
				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[3], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					boolean CureF = false;// 回復したかどうか
					if(MonsterM.getValue("poison") > 0 && Sp[2].indexOf("4") > -1){CureF = true;
						MonsterM.setValue("poison", 0);
					}
					if(MonsterM.getValue("asleep") != 0 && Sp[2].indexOf("5") > -1){CureF = true;
						MonsterM.setValue("asleep", 0);
					}
					if(MonsterM.getValue("silence") != 0 && Sp[2].indexOf("6") > -1){CureF = true;
						MonsterM.setValue("silence", 0);
					}
					if(MonsterM.getValue("noBreath") != 0 && Sp[2].indexOf("7") > -1){CureF = true;
						MonsterM.setValue("noBreath", 0);
					}
					if(MonsterM.getValue("hate") > -1 && Sp[2].indexOf("8") > -1){CureF = true;
						MonsterM.setValue("hate", -1);
						MonsterM.setValue("hateTurn", -1);
					}
					Num = MonsterM.getValue("state");//状態
					if(Num > 0 && Num < 4 && Sp[2].indexOf(String.valueOf(Num)) > -1){CureF = true;
						MonsterM.setValue("state", 0);
					}
					if(CureF)  StackTarget[SNum][m].append("<>cure");
				}
				break;

			case  4:// MPの回復 | 4,5
				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[5], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					boolean heal = false;
					for(int k = 0; k < Gm.SPELL_KIND_NAME.length; k++){
						if(Sp[2].indexOf(String.valueOf(k)) != -1){
							for(int leve = 0; leve < Gm.SPELL_LVMAX; leve++){
								if(Sp[3].indexOf(String.valueOf(leve)) != -1){
									int mpm = MonsterM.getValue("mpMax", k, leve);
									int mp = (int) Math.ceil(mpm * Gm.pcCalculation(Sp[4], CChar, MCha) / 100.0) + MonsterM.getValue("mp", k, leve);
									if(mp > mpm) mp = mpm;
									MonsterM.setValue("mp", k, leve, mp);
									heal = true;
								}
							}
							if(Gm.DEBUG && Gm.FRAME.DebugView){ StringBuffer SBuf = new StringBuffer();
								SBuf.append(MP.strLengthFit(Gm.SPELL_KIND_NAME[k], 4)); SBuf.append(": ");
								for(int p = 0; p < Gm.SPELL_LVMAX; p++){ if(p > 0) SBuf.append("/"); SBuf.append(String.valueOf(MonsterM.getValue("mp", k, p))); }
								System.out.println("[" + MonsterName + "] " + SBuf.toString());
							}
						}
					}
					if(heal){
						StackTarget[SNum][m].append("<>healMp");
					}
				}
				break;

			case 10:// 能力値の増減 | 3,4
				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[4], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					int AbiNo = Integer.parseInt(Sp[2]);
					if(AbiNo >= 0 && AbiNo < Gm.ABILITY.length){
						Resist = Gm.pcCalculation(Sp[3], CChar, MCha);
						int i2 = MonsterM.getValue("ability", AbiNo) + Resist; if(i2 < 0) i2 = 0; else if(i2 > 999) i2 = 999;
						MonsterM.setValue("ability", AbiNo, i2);
						i2 = MonsterM.getValue("ability0", AbiNo) + Resist; if(i2 < 0) i2 = 0; else if(i2 > 999) i2 = 999;
						MonsterM.setValue("ability0", AbiNo, i2);
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] Ability[" + AbiNo + "] "
							+ String.valueOf(MonsterM.getValue("ability0", AbiNo)) + "(" + String.valueOf(MonsterM.getValue("ability", AbiNo)) + ")");
						if(i2 < 1 && Gm.ABILITY_NO_DEATH[AbiNo] == false){ MonsterM.setValue("hp", 0);
							StackTarget[SNum][m].append("<>dead");
							deadMonsterOrSummon(toMonster, SNum, MonsterM);
						}else MonsterM.check();
					}
				}
				break;

			case 30:// MPの増減 | 3,4
				int BmpS = -1, BmpF = -1;
				Sp[2] = Gm.replaceStr(Sp[2], " ", "");
				if(Sp[2].length() >= 1) BmpS = Integer.parseInt(Sp[2].substring(0, 1));
				if(Sp[2].length() >= 2) BmpF = Integer.parseInt(Sp[2].substring(1, 2));

				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[4], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					Resist = Gm.pcCalculation(Sp[3], CChar, MCha);
					// カテゴリーとレベルの開始と終了
					int cs = 0, ce = Gm.SPELL_KIND + 1, ps = 0, pe = Gm.SPELL_LVMAX;
					if(BmpS > -1){ cs = BmpS; ce = cs + 1; }// カテゴリーに指定有り
					if(BmpF > -1){ ps = BmpF; pe = ps + 1; }// レベルに指定有り
					for(int c = cs; c < ce; c++){
						if(c < Gm.SPELL_KIND + 1){
							for(int p = ps; p < pe; p++){
								if(p < Gm.SPELL_LVMAX){
									int mpm = MonsterM.getValue("mpMax", c, p);
									int mp = MonsterM.getValue("mp", c, p) + Resist; if(mp < 0) mp = 0; else if(mp > mpm) mp = mpm;
									MonsterM.setValue("mp", c, p, mp);
								}
							}
							if(Gm.DEBUG && Gm.FRAME.DebugView){
								StringBuffer SBuf = new StringBuffer();
								SBuf.append(MP.strLengthFit(Gm.SPELL_KIND_NAME[c], 4)); SBuf.append(": ");
								for(int p = 0; p < Gm.SPELL_LVMAX; p++){ if(p > 0) SBuf.append("/"); SBuf.append(String.valueOf(MonsterM.getValue("mp", c, p))); }
								System.out.println("[" + MonsterName + "] " + SBuf.toString());
							}
						}
					}
				}
				break;

			case 82:// 補正効果の解除 | 3
				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[3], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					if(Sp[2].indexOf("0") > -1){
						MonsterM.setValue("acPlus", 0);
						MonsterM.setValue("ac", MonsterM.getValue("ac0"));
						MonsterM.setValue("acTurn", -1);
					}
					if(Sp[2].indexOf("1") > -1){
						MonsterM.setValue("hitPlus", 0);
						MonsterM.setValue("hit", MonsterM.getValue("hit0"));
						MonsterM.setValue("hitTurn", -1);
					}
					if(Sp[2].indexOf("2") > -1){
						MonsterM.setValue("scPlus", 0);
						MonsterM.setValue("sc", MonsterM.getValue("sc0"));
						MonsterM.setValue("scTurn", -1);
					}
					if(Sp[2].indexOf("3") > -1){
						MonsterM.setValue("srPlus", 0);
						MonsterM.setValue("srTurn", -1);
					}
					if(Sp[2].indexOf("4") > -1){
						MonsterM.setValue("brPlus", 0);
						MonsterM.setValue("brTurn", -1);
					}
					if(Sp[2].indexOf("b") > -1){
						MonsterM.setValue("healPlus", 0);
						MonsterM.setValue("healTurn", -1);
					}
					if(Sp[2].indexOf("c") > -1){
						int len = Sp[5].length();
						for(int k = 0; k < Gm.ABILITY.length; k++){
							boolean Clear = false;// 指定が無い能力値は解除する
							if(len <= k) Clear = true;
							else if(Sp[5].charAt(k) == '1') Clear = true;
							if(Clear){
								MonsterM.setValue("abiPlus", k, 0);
								MonsterM.setValue("ability", k, MonsterM.getValue("ability0", k));
								MonsterM.setValue("abiTurn", k, -1);
							}
						}
					}
					if(Sp[2].indexOf("e") > -1){
						MonsterM.setValue("addDmgPlus", 0);
						MonsterM.setValue("addDmgTurn", -1);
					}
					if(Sp[4].indexOf("0") > -1){
						MonsterM.setValue("tmpHp", 0);
						int hpm = MonsterM.getValue("hpMax0");
						MonsterM.setValue("hpMax", hpm);
						if(MonsterM.getValue("hp") > hpm) MonsterM.setValue("hp", hpm);
						MonsterM.setValue("tmpHpTurn", -1);
					}
					if(Sp[4].indexOf("2") > -1){
						MonsterM.setValue("atCountPlus", 0);
						MonsterM.setValue("at", MonsterM.getValue("at0"));
						MonsterM.setValue("atCountTurn", -1);
					}
					if(Sp[4].indexOf("3") > -1){
						for(int k = 0; k < 14; k++){
							MonsterM.setValue("resistPlus", k, -2);
							MonsterM.setValue("resistTurn", k, -1);
						}
					}
					if(Sp[4].indexOf("4") > -1){
						for(int k = 0; k < 6; k++){
							MonsterM.setValueBoolean("attackAddPlus", k, false);
							MonsterM.setValue("attackAddTurn", k, -1);
						}
						MonsterM.setValue("poisonPlus", 0);
					}
					MonsterM.check();
				}
				break;

			case 203:// 睡眠・沈黙・拘束 | 3,4
				result = true;
				int Amount = Gm.pcCalculation(Sp[3], CChar, MCha);// 効果量
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[4], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Sp[2].equals("0")){
					if(MonsterM.getValueBoolean("resist", 0) && !MonsterM.getValueBoolean("weakPoint", 0) && Resist > -1) Resist = 100;// 耐性
					else if(!MonsterM.getValueBoolean("resist", 0) && MonsterM.getValueBoolean("weakPoint", 0)) Resist = 0;// 弱点
					if(Resist < 0){ Resist = (-1 * Resist) - 100; }
				}else if(Sp[2].equals("1")){
					if(MonsterM.getValueBoolean("resist", 9) && !MonsterM.getValueBoolean("weakPoint", 9) && Resist > -1) Resist = 100;// 耐性
					else if(!MonsterM.getValueBoolean("resist", 9) && MonsterM.getValueBoolean("weakPoint", 9)) Resist = 0;// 弱点
					if(Resist < 0){ Resist = (-1 * Resist) - 100; }
				}
				if(Resist < 0) Resist = 0; else if(Resist > 100) Resist = 100;
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
					if(Sp[2].equals("0")){
						if(MonsterM.getValue("asleep") > 0) StackTarget[SNum][m].append("<>asleep");
						else if(Amount > -1)                 StackTarget[SNum][m].append("<>notSleep");
						else                                 StackTarget[SNum][m].append("<>resist");
					}else if(Sp[2].equals("1")){
						StackTarget[SNum][m].append("<>notSilence");
					}else{
						StackTarget[SNum][m].append("<>resist");
					}
				}else if(Sp[2].equals("0")){// 睡眠
					if(MonsterM.getValue("state") > 1) StackTarget[SNum][m].append("<>notSleep");
					else if(Amount > -1){
						int slp = MonsterM.getValue("asleep");// 現在値に＋する
						if(slp < 0){
							StackTarget[SNum][m].append("<>faint");
							MonsterM.setValue("action", 0, -1);// 行動済み
						}else{ slp = slp + Amount; if(slp > 99999) slp = 99999;
							MonsterM.setValue("asleep", slp);
							if(slp == 0){
								StackTarget[SNum][m].append("<>notSleep");
							}else{
								StackTarget[SNum][m].append("<>sleep");
								MonsterM.setValue("action", 0, -1);// 行動済み
							}
						}
					}else{
						MonsterM.setValue("asleep", -1);// 気絶(常時)
						StackTarget[SNum][m].append("<>faint");
						MonsterM.setValue("action", 0, -1);// 行動済み
					}
				}else if(Sp[2].equals("1")){// 沈黙
					if(Amount > -1){
						int sln = MonsterM.getValue("silence");
						if(sln > -1){ sln = sln + Amount; if(sln > 99999) sln = 99999;
							MonsterM.setValue("silence", sln);
						}
						if(sln != 0) StackTarget[SNum][m].append("<>silence");
					}else{
						MonsterM.setValue("silence", -1);
						StackTarget[SNum][m].append("<>silence");
					}
				}else{// 拘束
					if(Amount < 0) Amount = -1 * Amount;
					int NoBre = MonsterM.getValue("noBreath") + Amount; if(NoBre > 99999) NoBre = 99999;
					MonsterM.setValue("noBreath", NoBre);
					if(NoBre != 0) StackTarget[SNum][m].append("<>restrained");
				}
				break;

			case 206:// 毒 | 2,3
				result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[3], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(MonsterM.getValueBoolean("resist", 10) && !MonsterM.getValueBoolean("weakPoint", 10) && Resist > -1) Resist =  100;// 耐性
				else if(!MonsterM.getValueBoolean("resist", 10) && MonsterM.getValueBoolean("weakPoint", 10)) Resist =  0;// 弱点
				if(Resist < 0){ Resist = (-1 * Resist) - 100; }
				if(Resist < 0) Resist = 0; else if(Resist > 100) Resist = 100;

				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					Resist = Gm.pcCalculation(Sp[2], CChar, MCha); // 毒の計算
					if(Resist < 0) Resist = -1 * Resist;// 毒は正数だけ受け付ける
					int poi = MonsterM.getValue("poison") + Resist; if(poi < 0) poi = 0; else if(poi > 99999) poi = 99999;
					MonsterM.setValue("poison", poi);
					if(poi > 0) StackTarget[SNum][m].append("<>poison");
				}
				break;

			case 207:// 条件付き効果の追加 | 4,5,6
				result = true;
				MSgC = Integer.toHexString(MonsterData.TYPE);
				if(Sp[3].indexOf(MSgC) == -1) StackTarget[SNum][m].append("<>none");
				else{// 種族判定成功
					if(MonsterM.getLength("cdTurn") > 99){// リストの整理
						MonsterM.removeValue("cdAttribute", 0);
						MonsterM.removeValue("cdTurn", 0);
						MonsterM.removeValue("cdValue", 0);
						MonsterM.removeValue("cdResist", 0);
					}
					Num = Integer.parseInt(Sp[2]) + 4;
					if(Num == 9) Num = 0;
					MonsterM.addValue("cdAttribute", Num);
					MonsterM.addValue("cdTurn", Gm.pcCalculation(Sp[6], CChar, MCha));// ターン数の計算
					MonsterM.addValueStr("cdValue", Gm.substitutionPc(Sp[4], "pc", CChar));// 効果文字列
					MonsterM.addValueStr("cdResist", Gm.substitutionPc(Sp[5], "pc", CChar));// 耐性文字列
				}
				break;

			// 補正値の操作
			case 73:
			case 75:
			case 65:
			case 51:
			case 53:
			case 55:
			case 57:
			case 59:
			case 62:
			case 63:
			case 67:
			case 69:
			case 71:
			case 208: result = true;// 成否判定の計算
				SrPlus = MonsterM.getValue("srPlus");
				MSgC = Gm.replaceStr(Sp[3], "spellPlus", String.valueOf(SrPlus));
				if(MonsterM.getValue("action", 0) == 2){// パリー中の呪文抵抗
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] parry");
					String PrMsg = Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster.");
					int prd = Gm.monsterCalculation(PrMsg, MCha);
					MSgC = Gm.replaceStr(MSgC, "parryPlus", String.valueOf(prd));
					SrPlus += prd;
				}
				MSgC = Gm.replaceStr(MSgC, "plus", String.valueOf(SrPlus));
				Resist = Gm.pcCalculation(MSgC, CChar, MCha); // 抵抗力の計算
				if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist rate: " + Resist + "%");
				if(Resist >= Gm.dice(1, 100)){
					StackTarget[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					boolean MaxF = false, MinF = false, BenF = false;// 上限・下限の指定有無、上限・下限を超えての加算
					int Max = 0, Min = 0, Turn = -1;
					Resist = Gm.pcCalculation(Sp[2], CChar, MCha);// 操作する数値
					if(SpId != 208){
						Num = 4;
						if(SpId == 65 || SpId == 73 || SpId == 75) Num++;
						if(SpId != 73 && SpId != 75){
							if(!Sp[Num].equals("")){
								MaxF = true;
								Max  = Gm.pcCalculation(Sp[Num], CChar, MCha);// 上限
							}Num++;
							if(!Sp[Num].equals("")){
								MinF = true;
								Min  = Gm.pcCalculation(Sp[Num], CChar, MCha);// 下限
							}Num++;
							if(Sp[Num].equals("1")){
								BenF = true;
							}Num++;
						}
						Turn = Gm.pcCalculation(Sp[Num], CChar, MCha);// 影響の残るターン数
					}
					if(MaxF && MinF && Min > Max) Min = Max;// 上限・下限の逆転を直す
					int PUls = 0, AbiNo = 0;
					if(SpId != 73 && SpId != 75 && SpId != 208){
						if(SpId == 51) PUls = MonsterM.getValue("acPlus");
						else if(SpId == 53) PUls = MonsterM.getValue("hitPlus");
						else if(SpId == 55) PUls = MonsterM.getValue("scPlus");
						else if(SpId == 57) PUls = MonsterM.getValue("srPlus");
						else if(SpId == 59) PUls = MonsterM.getValue("brPlus");
						else if(SpId == 62) PUls = MonsterM.getValue("healPlus");
						else if(SpId == 63) PUls = MonsterM.getValue("breathBarrier");
						else if(SpId == 67) PUls = MonsterM.getValue("addDmgPlus");
						else if(SpId == 69) PUls = MonsterM.getValue("tmpHp");
						else if(SpId == 71) PUls = MonsterM.getValue("atCountPlus");
						else if(SpId == 65){
							AbiNo = Integer.parseInt(Sp[4]);
							PUls = MonsterM.getValue("abiPlus", AbiNo);
						}
						if(!MaxF && !MinF){// 制限なし
							PUls += Resist;
						}else{
							int Old = PUls;
							if(!BenF){// 範囲内の時だけ加算
								if(MaxF && MinF){
									if(PUls < Max && PUls > Min) PUls += Resist;
								}else if(MaxF){
									if(PUls < Max) PUls += Resist;
								}else if(MinF && PUls > Min) PUls += Resist;
							}else{// 加算してから範囲に丸める
								PUls += Resist;
								if(MaxF && PUls > Max) PUls = Max;
								if(MinF && PUls < Min) PUls = Min;
							}
							Resist = PUls - Old;// 実際の変化量
						}
					}
					switch(SpId){
					case  51:
						if(PUls < -2000) PUls = -2000; else if(PUls > 2000) PUls = 2000;
						MonsterM.setValue("acPlus", PUls);
						MonsterM.setValue("acTurn", Turn);
						Num = MonsterM.getValue("ac0") + PUls;
						if(Num < -99) Num = -99; else if(Num > 999) Num = 999;
						MonsterM.setValue("ac", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>acPlus," + String.valueOf(Resist));
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] AC "
							+ String.valueOf(MonsterM.getValue("ac0")) + "(" + String.valueOf(MonsterM.getValue("ac")) + ")");
						break;
					case  53:
						if(PUls < -4000) PUls = -4000; else if(PUls > 4000) PUls = 4000;
						MonsterM.setValue("hitPlus", PUls);
						MonsterM.setValue("hitTurn", Turn);
						Num = MonsterM.getValue("hit0") + PUls;
						if(Num < -999) Num = -999; else if(Num > 999) Num = 999;
						MonsterM.setValue("hit", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>hitPlus," + String.valueOf(Resist));
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] Hit "
							+ String.valueOf(MonsterM.getValue("hit0")) + "(" + String.valueOf(MonsterM.getValue("hit")) + ")");
						break;
					case  55:
						if(PUls < -2000) PUls = -2000; else if(PUls > 2000) PUls = 2000;
						MonsterM.setValue("scPlus", PUls);
						MonsterM.setValue("scTurn", Turn);
						Num = MonsterM.getValue("sc0") + PUls;
						if(Num < 0) Num = 0; else if(Num > 999) Num = 999;
						MonsterM.setValue("sc", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>spellCancelPlus," + String.valueOf(Resist));
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] SpellCancel "
							+ String.valueOf(MonsterM.getValue("sc0")) + "(" + String.valueOf(MonsterM.getValue("sc")) + ")");
						break;
					case  57:
						if(PUls < -99999) PUls = -99999; else if(PUls > 99999) PUls = 99999;
						MonsterM.setValue("srPlus", PUls);
						MonsterM.setValue("srTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>spellResistPlus," + String.valueOf(Resist));
						break;
					case  59:
						if(PUls < -99999) PUls = -99999; else if(PUls > 99999) PUls = 99999;
						MonsterM.setValue("brPlus", PUls);
						MonsterM.setValue("brTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>breathResistPlus," + String.valueOf(Resist));
						break;
					case  62:
						if(PUls < -200000) PUls = -200000; else if(PUls > 200000) PUls = 200000;
						MonsterM.setValue("healPlus", PUls);
						MonsterM.setValue("healTurn", Turn);
						break;
					case  63:
						if(PUls < 0) PUls = 0; else if(PUls > 99999) PUls = 99999;
						MonsterM.setValue("breathBarrier", PUls);
						MonsterM.setValue("brBaTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>breathBarrierPlus," + String.valueOf(Resist));
						break;
					case  65:
						if(PUls < -2000) PUls = -2000; else if(PUls > 2000) PUls = 2000;
						MonsterM.setValue("abiPlus", AbiNo, PUls);
						MonsterM.setValue("abiTurn", AbiNo, Turn);
						Num = MonsterM.getValue("ability0", AbiNo) + PUls; if(Num < 0) Num = 0; else if(Num > 999) Num = 999;
						MonsterM.setValue("ability", AbiNo, Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED){
							boolean Plus = true;// 非表示の能力値は表示しない設定
							if(Gm.ABILITY_NOT_DISPLAY[AbiNo] && Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED) Plus = false;
							if(Plus) StackTarget[SNum][m].append("<>abilityPlus," + String.valueOf(AbiNo) + "," + String.valueOf(Resist));
						}
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] Ability[" + AbiNo + "] "
							+ String.valueOf(MonsterM.getValue("ability0", AbiNo)) + "(" + String.valueOf(MonsterM.getValue("ability", AbiNo)) + ")");
						break;
					case  67:
						if(PUls < -200000) PUls = -200000; else if(PUls > 200000) PUls = 200000;
						MonsterM.setValue("addDmgPlus", PUls);
						MonsterM.setValue("addDmgTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>addDamagePlus," + String.valueOf(Resist));
						break;
					case  69:
						if(PUls < -999999999) PUls = -999999999; else if(PUls > 999999999) PUls = 999999999;
						MonsterM.setValue("tmpHp", PUls);
						MonsterM.setValue("tmpHpTurn", Turn);
						Num = MonsterM.getValue("hpMax0") + PUls; if(Num < 1) Num = 1;
						else if(Num > 999999999) Num = 999999999;
						MonsterM.setValue("hpMax", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>hpMaxPlus," + String.valueOf(Resist));
						if(MonsterM.getValue("hp") > Num) MonsterM.setValue("hp", Num);
						break;
					case  71:
						if(PUls < -200) PUls = -200; else if(PUls > 200) PUls = 200;
						MonsterM.setValue("atCountPlus", PUls);
						MonsterM.setValue("atCountTurn", Turn);
						Num = MonsterM.getValue("at0") + PUls; if(Num < 1) Num = 1;
						else if(Num > 99) Num = 99;
						MonsterM.setValue("at", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>atCountPlus," + String.valueOf(Resist));
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] AT "
							+ String.valueOf(MonsterM.getValue("at0")) + "(" + String.valueOf(MonsterM.getValue("at")) + ")");
						break;
					case  73:// 耐性の操作
						if(Resist > 1) Resist = 1; else if(Resist < -2) Resist = -2;
						for(int k = 0; k < 14; k++){
							if(Sp[4].indexOf(Integer.toHexString(k)) > -1){
								MonsterM.setValue("resistPlus", k, Resist);
								if(Resist == -2) MonsterM.setValue("resistTurn", k, -1);// -2は解除
								else             MonsterM.setValue("resistTurn", k, Turn);
								if(Resist > -2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>resistPlus," + String.valueOf(k) + "," + String.valueOf(Resist));
							}
						}
						break;
					case  75:// 追加攻撃効果の操作
						boolean Use = false;
						if(Resist >= 0) Use = true;
						for(int k = 0; k < 6; k++){
							if(Sp[4].indexOf(String.valueOf(k)) > -1){
								MonsterM.setValueBoolean("attackAddPlus", k, Use);
								if(Resist < 0) MonsterM.setValue("attackAddTurn", k, -1);
								else           MonsterM.setValue("attackAddTurn", k, Turn);
								if(k == 5){// 毒
									if(Use){
										if(Resist > 99999) Resist = 99999;
										MonsterM.setValue("poisonPlus", Resist);
									}else{
										MonsterM.setValue("poisonPlus", 0);
									}
								}
								if(Use && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackTarget[SNum][m].append("<>attackAddPlus," + String.valueOf(k));
							}
						}
						break;
					case 208:// 条件付き効果の削除
						int Fand = MonsterM.getLength("cdTurn");// 現在の件数
						if(Resist >= 0 && Resist < Fand){// 後ろから指定数を削除
							for(int fnd = 0; fnd < Resist; fnd++){
								Fand = MonsterM.getLength("cdTurn") - 1;
								MonsterM.removeValue("cdAttribute", Fand);
								MonsterM.removeValue("cdTurn", Fand);
								MonsterM.removeValue("cdValue", Fand);
								MonsterM.removeValue("cdResist", Fand);
							}
						}else{
							MonsterM.clearValue("cdAttribute");
							MonsterM.clearValue("cdTurn");
							MonsterM.clearValue("cdValue");
							MonsterM.clearValue("cdResist");
						}
						break;
					}
					MonsterM.check();
					if((SpId !=  73 && SpId != 75 && SpId != 208) && Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] The adjusted value: " + PUls);
				}
				break;
			}
		}
		return result;
	}

	/**
	 * Method to cast a spell from a summon to the player characters.
	 * 
	 * @param acted
	 *            - Whether effect execution has taken place
	 * @param spellEffect
	 *            - Spell effects
	 * @param startNum
	 *            - Starting position of the spell range
	 * @param endNum
	 *            - Ending position of the spell range
	 * 
	 * @return true : Effect execution has been performed
	 */
	private boolean spellFromSummonToPc(boolean acted, String spellEffect,
			int startNum, int endNum) {
		String[] PARAM = spellEffect.split(",", -1); // mode,parameters...
		int mode = Integer.parseInt(PARAM[0]);
		PartyModel P = Gm.PARTY[Gm.getActiveParty()];
		MainPanel MP = Gm.FRAME.MP;

		// caster: a summon (50+), a monster, or a PC, item or event (pc2.)
		boolean pcCaster = (CastKind != 1 && CastKind != 6);
		String my = pcCaster ? "pc2." : "monster.";
		int ccNum = pcCaster ? CastChar : (CastKind == 1) ? getMonsterNum(CastChar) : getSummonNum(CastChar);
		if (mode == 21 || mode == 26 || mode == 205) {
			PARAM = replaceMyAndTarget(PARAM, "2", my, "pc.");
		} else if (mode == 1 || (mode >= 13 && mode <= 16) || mode == 19
				|| mode == 29 || mode == 60 || mode == 204 || mode == 206
				|| mode == 208) {
			PARAM = replaceMyAndTarget(PARAM, "2,3", my, "pc.");
		} else if (mode == 51 || mode == 53 || mode == 55 || mode == 57
				|| mode == 59 || mode == 62 || mode == 63 || mode == 67
				|| mode == 69 || mode == 71) {
			PARAM = replaceMyAndTarget(PARAM, "2,3,4,5,7", my, "pc.");
		} else if (mode == 73 || mode == 75) {
			PARAM = replaceMyAndTarget(PARAM, "2,3,5", my, "pc.");
		} else if (mode == 65) {
			PARAM = replaceMyAndTarget(PARAM, "2,3,5,6,8", my, "pc.");
		} else if (mode == 2 || mode == 81 || mode == 82 || mode == 209) {
			PARAM = replaceMyAndTarget(PARAM, "3", my, "pc.");
		} else if (mode == 10 || mode == 30 || mode == 31 || mode == 203) {
			PARAM = replaceMyAndTarget(PARAM, "3,4", my, "pc.");
		} else if (mode == 20 || mode == 201) {
			PARAM = replaceMyAndTarget(PARAM, "4", my, "pc.");
		} else if (mode == 4 || mode == 200) {
			PARAM = replaceMyAndTarget(PARAM, "4,5", my, "pc.");
		} else if (mode == 207) {
			PARAM = replaceMyAndTarget(PARAM, "4,5,6", my, "pc.");
		}

		for (int i1 = startNum; i1 < endNum; i1++) {
			int num = P.getMember(i1);
			PcModel PC = Gm.PC[num];
			String pc_name = PC.getName();
			if (CastKind == 1 && PC.getValue("hp") > 0 && spellCancelCheckPc(CastChar, num)) {
				continue;
			}

			if (mode == 1) {
				// heal, offensive spell
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist succes");
					}
					continue;
				}
				// hp change
				int damageTotal = Gm.pcCalculation(PARAM[2], num, ccNum);
				PC.hpPlus(damageTotal);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					String str = "+" + String.valueOf(damageTotal);
					if (damageTotal <= -1) {
						str = String.valueOf(damageTotal);
					}
					System.out.println("[" + pc_name + "] HP: "
							+ Gm.numberFormat(PC.getValue("hp")) + " / "
							+ Gm.numberFormat(PC.getValue("hpMax")) + " ("
							+ str + ")");
				}
				if (damageTotal > -1) {
					if (PC.getValue("hp") == PC.getValue("hpMax")) {
						StackPc[i1].append("<>" + "fullHeal");
					} else {
						StackPc[i1].append("<>" + "heal" + "," + String.valueOf(damageTotal));
					}
				} else {
					PC.damageAsleep(damageTotal * -1);
					StackPc[i1].append("<>" + "damage" + "," + String.valueOf(-1 * damageTotal));
					if (PC.getValue("hp") <= 0) {
						StackPc[i1].append("<>" + "dead");
					}
				}
			} else if (mode == 2) {
				// heal, disease
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				boolean healEffect = false;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				// disease remission
				// Remission Poison
				if (PC.getValue("poison") > 0 && PARAM[2].indexOf("4") > -1) {
					healEffect = true;
					PC.setValue("poison", 0);
				}
				// Remission Sleep / Faint
				if ((PC.getValue("asleep") != 0) && PARAM[2].indexOf("5") > -1) {
					healEffect = true;
					PC.setValue("asleep", 0);
				}
				// Remission Silence
				if ((PC.getValue("silence") != 0) && PARAM[2].indexOf("6") > -1) {
					healEffect = true;
					PC.setValue("silence", 0);
				}
				// Remission Breath blockade
				if ((PC.getValue("noBreath") != 0) && PARAM[2].indexOf("7") > -1) {
					healEffect = true;
					PC.setValue("noBreath", 0);
				}
				// Remission Enmity
				if (PC.getValue("hate") > -1 && PARAM[2].indexOf("8") > -1) {
					healEffect = true;
					PC.setValue("hate", -1);
					PC.setValue("hateTurn", -1);
				}
				// Remission State
				int state = PC.getValue("state");
				if (state > 0 && state < 4
						&& PARAM[2].indexOf(String.valueOf(state)) > -1) {
					healEffect = true;
					PC.setValue("state", 0);
				}

				if (healEffect) {
					StackPc[i1].append("<>" + "cure");
				}
			} else if (mode == 4) {
				// Spell point recovery by a percentage of the maximum
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[5], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				boolean healEffect = false;
				for (int l = 0; l < Gm.SPELL_KIND; l++) {
					if (PARAM[2].indexOf(String.valueOf(l)) != -1) {
						for (int l2 = 0; l2 < Gm.SPELL_LVMAX; l2++) {
							if (PARAM[3].indexOf(String.valueOf(l2)) != -1) {
								int spellPointMax = PC.getValue("mpMax", l, l2);
								int spellPoint2 = (int) Math.ceil(spellPointMax
										* Gm.pcCalculation(PARAM[4], num, ccNum) / 100.0)
										+ PC.getValue("mp", l, l2);
								if (spellPoint2 > spellPointMax) {
									spellPoint2 = spellPointMax;
								}
								PC.setValue("mp", l, l2, spellPoint2);
								healEffect = true;
							}
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							StringBuffer sb = new StringBuffer();
							sb.append(MP.strLengthFit(Gm.SPELL_KIND_NAME[l], 4));
							sb.append(": ");
							for (int l2 = 0; l2 < Gm.SPELL_LVMAX; l2++) {
								if (l2 > 0) {
									sb.append("/");
								}
								sb.append(String.valueOf(PC.getValue("mp", l,
										l2)));
							}
							System.out.println("[" + pc_name + "] "
									+ sb.toString());
						}
					}
				}
				if (healEffect) {
					StackPc[i1].append("<>" + "healMp");
				}
			} else if (mode == 10) {
				// Ability change
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[4], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				int abiNum = Integer.parseInt(PARAM[2]);
				if (abiNum >= 0 && abiNum < Gm.ABILITY.length) {
					int abiValue = PC.getValue("ability0", abiNum)
							+ Gm.pcCalculation(PARAM[3], num, ccNum);
					// Upper limit of the ability
					int abiMax;
					if (Gm.ABILITY_FIX == 0) {
						abiMax = Gm.ABILITY_MAX;
					} else if (Gm.ABILITY_FIX == 1) {
						abiMax = Gm.RACE_ABI[PC.getValue("race")][abiNum]
								+ Gm.ABILITY_SEX[PC.getValue("sex")][abiNum]
								+ Gm.ABILITY_MAX;
					} else {
						String abiFormula = Gm.replaceAbi(abiNum,
								Gm.ABILITY_INDIVIDUAL[abiNum],
								PC.getValue("race"), PC.getValue("sex"));
						abiMax = (int) Gm.strCalculation(abiFormula, true);
						if (Gm.ABILITY_INDIVIDUAL_SEX[abiNum]) {
							abiMax += Gm.ABILITY_SEX[PC.getValue("sex")][abiNum];
						}
					}
					if (abiMax < 0) {
						abiMax = 0;
					} else if (abiMax > 999) {
						abiMax = 999;
					}
					if (abiValue < 0) {
						abiValue = 0;
					}
					// "true" allows exceeding the upper limit
					if (abiValue > abiMax && !PARAM[5].equals("true")) {
						abiValue = abiMax;
					}
					PC.setValue("ability0", abiNum, abiValue);
					// An ability of zero is fatal
					if (abiValue < 1) {
						if (PC.getValue("state") < 4) {
							PC.hpPlus(-99999);
						}
						PC.setValue("state", 6);
					}
					PC.check();
				}
			} else if ((mode >= 13 && mode <= 17) || mode == 19 || mode == 29) {
				// Age, gender, alignment, class, level and gold change
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				int damageTotal = 0;
				long goldTotal2 = 0;
				if (mode == 19) {
					// game money
					goldTotal2 = (long) Gm.pcCalculationD(PARAM[2], num, ccNum);
				} else {
					damageTotal = Gm.pcCalculation(PARAM[2], num, ccNum);
				}
				if (mode == 13) {
					// Age change
					int age = PC.getValue("age") + damageTotal;
					if (age < 1) {
						age = 1;
					} else if (age > 9999999) {
						age = 9999999;
					}
					PC.setValue("age", age);
				} else if (mode == 29) {
					// Date of birth changes age
					if (damageTotal < -364635) {
						damageTotal = -364635;
					} else if (damageTotal > 364635) {
						damageTotal = 364635;
					}
					int days = PC.getValue("days") + damageTotal;
					int age = PC.getValue("age");
					if (days < 0 && days % 365 != 0) {
						age--;
					}
					int days2 = days % 365;
					age = age + (days / 365);
					if (age < 1) {
						age = 1;
					} else if (age > 999) {
						age = 999;
					}
					PC.setValue("age", age);
					if (days2 > 0) {
						PC.setValue("days", days2);
					} else if (days2 < 0) {
						PC.setValue("days", 365 + days2);
					} else {
						PC.setValue("days", 0);
					}
				} else if (mode == 14 || mode == 15) {
					// Gender change, Change of personality
					if (mode == 14) {
						int raceNum = PC.getValue("race");
						// Gender inside race?
						if (Gm.RACE_SEX_INSIDE[raceNum] > -1) {
							continue;
						}
						boolean check = false;
						int r_sex = PC.getValue("sex");
						if (damageTotal == 2) {
							// Reverse
							if (r_sex < 2) {
								if (r_sex == 0) {
									r_sex = 1;
								} else {
									r_sex = 0;
								}
								if (Gm.RACE_SEX[raceNum].indexOf(String
										.valueOf(r_sex)) > -1) {
									check = true;
								}
							}
						} else if (damageTotal >= 0 && damageTotal <= 4) {
							// Specify
							if (damageTotal > 2) {
								damageTotal--;
							}
							r_sex = damageTotal;
							if (Gm.RACE_SEX[raceNum].indexOf(String
									.valueOf(r_sex)) > -1) {
								check = true;
							}
						}
						// Impossible
						if (!check) {
							continue;
						}
						PC.setValue("sex", r_sex);
					}
					// change personality
					else if (mode == 15 && damageTotal > -1 && damageTotal < 3) {
						PC.setValue("alignment", damageTotal);
					} else if (mode == 15 && damageTotal == 3
							&& PC.getValue("alignment") == 2) {
						PC.setValue("alignment", 0);
					} else if (mode == 15 && damageTotal == 4
							&& PC.getValue("alignment") == 0) {
						PC.setValue("alignment", 2);
					} else if (mode == 15 && damageTotal == 5) {
						// Swap to the opposite personality
						if (PC.getValue("alignment") == 1) {
							continue;
						}
						int alignment = 0;
						if (PC.getValue("alignment") == 0) {
							alignment = 2;
						}
						PC.setValue("alignment", alignment);
					} else {
						continue;
					}
					// curse
					int item_num = PC.getItemNum();
					for (int i2 = 0; i2 < item_num; i2++) {
						if (PC.getValue("equip", i2) == 1
								|| PC.getValue("equip", i2) == 3) {
							int itemNum = PC.getValue("item", i2);
							if (Gm.ITEM[itemNum].curseCheck(PC)) {
								PC.setValue("equip", i2, 2);
							}
						}
					}
				} else if (mode == 16) {
					// Job change
					int raceNum = Integer.parseInt(PARAM[4]);
					if ((damageTotal < 0 || damageTotal >= Gm.PC_CLASS.length)
							&& (raceNum < 0 || raceNum >= Gm.RACE.length)) {
						continue;
					}
					// Race change
					if (raceNum > -1 && raceNum < Gm.RACE.length) {
						PC.setValue("race", raceNum);
						PC.checkSexByRace();
					}
					// Job change
					if (damageTotal > -1 && damageTotal < Gm.PC_CLASS.length) {
						PC.setValue("pcClass", damageTotal);
						PC.changeClassDownMp();
					}
					// equipment removal
					PC.removeEquip();
					String nextUpExp = Gm.substitutionPcGm(
							Gm.CLASS_NECESSARY_EXP[PC.getValue("pcClass")],
							"pc", num);
					double nextUpExp2 = Gm.strCalculation(nextUpExp, true);
					PC.setValueLong("nextUpExp", (long) nextUpExp2);
				} else if (mode == 17) {
					// Demoted characters
					if (PC.getValue("state") > 3) {
						continue;
					} else if (damageTotal > 0
							&& PC.getValueBoolean("resist", 5)) {
						continue;
					}
					int level = PC.getValue("level");
					if (damageTotal < 0) {
						damageTotal = damageTotal * -1;
					}
					int old_level = level;
					level = level - damageTotal;
					// Death
					if (level < 1) {
						PC.hpPlus(-99999);
						PC.setValue("state", 6);
						PC.setValue("level", 0);
						PC.setValue("hpMax", 0);
						PC.setValueLong("exp", (long) 0);
						if (UseSituation == 2) {
							StackPc[i1].append("<>" + "lost");
						}
					} else {
						PC.setValue("level", level);
						PC.drainCheck(old_level);
						if (UseSituation == 2) {
							if (damageTotal > 0) {
								StackPc[i1].append("<>" + "drain" + ","
										+ String.valueOf(damageTotal));
							}
						}
					}
				} else if (mode == 19) {
					// game money
					long goldTotal3 = goldTotal2
							+ PC.getValueLong("gold");
					if (goldTotal3 < 0) {
						goldTotal3 = 0;
					} else if (goldTotal3 > 999999999999L) {
						goldTotal3 = 999999999999L;
					}
					PC.setValueLong("gold", goldTotal3);
				}
				PC.check();
			} else if (mode == 20) {
				// Remember spells
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[4], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				int pcClass = PC.getValue("pcClass");
				// get spell
				String PARAM_CHECK1;
				if (PARAM[2].indexOf("9") > -1) {
					// Only the spell kinds the class can learn
					StringBuffer sb = new StringBuffer();
					for (int l = 0; l < Gm.SPELL_KIND; l++) {
						if (PARAM[2].indexOf(String.valueOf(l)) > -1) {
							if (Gm.CLASS_LEARNED_SPELL[pcClass][l][0] > 0) {
								sb.append(String.valueOf(l));
							}
						}
					}
					PARAM_CHECK1 = sb.toString();
				} else {
					PARAM_CHECK1 = PARAM[2];
				}
				for (int l = 0; l < Gm.SPELL_KIND; l++) {
					if (PARAM_CHECK1.indexOf(String.valueOf(l)) != -1) {
						if (PARAM[2].indexOf("9") > -1) {
							if (!(Gm.CLASS_LEARNED_SPELL[pcClass][l][2] != 0)
									|| !(Gm.CLASS_LEARNED_SPELL[pcClass][l][3] != 0)) {
								continue;
							}
						}
						for (int l2 = 0; l2 < Gm.SPELL_LVMAX; l2++) {
							if (PARAM[3].indexOf(String.valueOf(l2)) != -1) {
								if (PARAM[2].indexOf("9") > -1) {
									if (!(l2 >= Gm.CLASS_LEARNED_SPELL[pcClass][l][2] - 1)
											|| !(l2 <= Gm.CLASS_LEARNED_SPELL[pcClass][l][3] - 1)) {
										continue;
									}
								}
								for (int l3 = 0; l3 < 6; l3++) {
									if (PARAM[5].indexOf(String.valueOf(l3)) != -1) {
										if (!Gm.SPELL[l][l2][l3].equals("")) {
											PC.setSpell(l, l2, l3, true);
										}
									}
								}
							}
						}
					}
				}
				PC.gainedMpMinimum();
			} else if (mode == 21) {
				// forget spell
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[2], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				// Forget spells
				int pcClass = PC.getValue("pcClass");
				// get spell
				String PARAM_CHECK1;
				if (PARAM[3].indexOf("9") > -1) {
					// Only the spell kinds the class can learn
					StringBuffer sb = new StringBuffer();
					for (int l = 0; l < Gm.SPELL_KIND; l++) {
						if (PARAM[3].indexOf(String.valueOf(l)) > -1) {
							if (Gm.CLASS_LEARNED_SPELL[pcClass][l][0] > 0) {
								sb.append(String.valueOf(l));
							}
						}
					}
					PARAM_CHECK1 = sb.toString();
				} else {
					PARAM_CHECK1 = PARAM[3];
				}
				for (int l = 0; l < Gm.SPELL_KIND; l++) {
					if (PARAM_CHECK1.indexOf(String.valueOf(l)) != -1) {
						if (PARAM[3].indexOf("9") > -1) {
							if (!(Gm.CLASS_LEARNED_SPELL[pcClass][l][2] != 0)
									|| !(Gm.CLASS_LEARNED_SPELL[pcClass][l][3] != 0)) {
								continue;
							}
						}
						for (int l2 = 0; l2 < Gm.SPELL_LVMAX; l2++) {
							if (PARAM[4].indexOf(String.valueOf(l2)) != -1) {
								if (PARAM[3].indexOf("9") > -1) {
									if (!(l2 >= Gm.CLASS_LEARNED_SPELL[pcClass][l][2] - 1)
											|| !(l2 <= Gm.CLASS_LEARNED_SPELL[pcClass][l][3] - 1)) {
										continue;
									}
								}
								for (int l3 = 0; l3 < 6; l3++) {
									if (PARAM[5].indexOf(String.valueOf(l3)) != -1) {
										if (!Gm.SPELL[l][l2][l3].equals("")) {
											PC.setSpell(l, l2, l3, false);
										}
									}
								}
							}
						}
					}
				}
			} else if (mode == 26) {
				// Delete possessions
				acted = true;
				int resistTotal = Gm.pcCalculation(PARAM[2], num, ccNum);
				int dispType = Integer.parseInt(PARAM[3]); // 0:don't draw and
															// discard ,1:
															// Draw and throw
															// away
				int item_num = PC.getItemNum();
				int activeParty = Gm.getActiveParty();
				for (int i2 = 0; i2 < item_num; i2++) {
					if (resistTotal >= Gm.dice(1, 100)) {
						// discard item
						if (dispType == 1) {
							dumpItem(activeParty, PC.getValue("item", i2));
						}
						PC.deleteItem(i2);
						// Deleting items used in battle (not in battle)
						checkBattleItemDelete(num, i2);
						i2--;
						item_num--;
					}
				}
			} else if (mode == 30 || mode == 31) {
				// Changing Spell Points, Maximum Spell Points
				if (PC.getValue("hp") < 1) {
					continue;
				}
				int spellKind = -1;
				int spellLevel = -1;
				PARAM[2] = Gm.replaceStr(PARAM[2], " ", "");
				if (PARAM[2].length() >= 1) {
					spellKind = Integer.parseInt(PARAM[2].substring(0, 1));
				}
				if (PARAM[2].length() >= 2) {
					spellLevel = Integer.parseInt(PARAM[2].substring(1, 2));
				}
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[4], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}

				int spellPoint = Gm.pcCalculation(PARAM[3], num, ccNum);
				int spellKindStart = 0;
				int spellKindEnd = Gm.SPELL_KIND;
				int spellLevelStart = 0;
				int spellLevelEnd = Gm.SPELL_LVMAX;
				if (spellKind > -1) {
					// Specify spell type
					spellKindStart = spellKind;
					spellKindEnd = spellKindStart + 1;
				}
				if (spellLevel > -1) {
					// Specify spell level
					spellLevelStart = spellLevel;
					spellLevelEnd = spellLevelStart + 1;
				}
				// SP change
				for (int l = spellKindStart; l < spellKindEnd; l++) {
					if (l < Gm.SPELL_KIND) {
						int spellPoint2 = 0;
						int spellPointMax = 0;
						for (int l2 = spellLevelStart; l2 < spellLevelEnd; l2++) {
							if (l2 < Gm.SPELL_LVMAX) {
								if (mode == 30) {
									// MP
									spellPointMax = PC.getValue("mpMax", l,
											l2);
									spellPoint2 = PC.getValue("mp", l, l2)
											+ spellPoint;
									if (spellPoint2 < 0) {
										spellPoint2 = 0;
									} else if (spellPoint2 > spellPointMax) {
										spellPoint2 = spellPointMax;
									}
									PC.setValue("mp", l, l2, spellPoint2);
								} else if (mode == 31) {
									// MP MAX
									spellPoint2 = PC.getValue("mpMax", l, l2)
											+ spellPoint;
									if (spellPoint2 > 99) {
										spellPoint2 = 99;
									} else if (spellPoint2 < 0) {
										spellPoint2 = 0;
									}
									PC.setValue("mpMax", l, l2, spellPoint2);
								}
							}
						}
						if (Gm.DEBUG && Gm.FRAME.DebugView) {
							StringBuffer sb = new StringBuffer();
							sb.append(MP.strLengthFit(Gm.SPELL_KIND_NAME[l], 4));
							if (mode == 30) {
								sb.append(" (MP): ");
							} else if (mode == 31) {
								sb.append(" (MP MAX): ");
							}
							for (int l2 = 0; l2 < Gm.SPELL_LVMAX; l2++) {
								if (l2 > 0) {
									sb.append("/");
								}
								if (mode == 30) {
									sb.append(String.valueOf(PC.getValue("mp",
											l, l2)));
								} else if (mode == 31) {
									sb.append(String.valueOf(PC.getValue(
											"mpMax", l, l2)));
								}
							}
							System.out.println("[" + pc_name + "] "
									+ sb.toString());
						}
					}
				}
			} else if (mode == 60) {
				// Seal spells
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				int sealValue = Gm.pcCalculation(PARAM[2], num,
						getMonsterNum(CastChar));
				PC.setValueBoolean("sealSpell", true);
				PC.setValue("sealSpellInt", sealValue);
				if (sealValue != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
					StackPc[i1].append("<>" + "sealSpell");
				}
			} else if (mode == 81) {
				// Cancel the permanent modifiers
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				if (PARAM[2].indexOf("0") > -1) {
					PC.setValue("protect", 0);
					PC.setValue("acPlus", 0);
				}
				if (PARAM[2].indexOf("1") > -1) {
					PC.setValue("hitRate", 0);
					PC.setValue("hitPlus", 0);
				}
				if (PARAM[2].indexOf("2") > -1) {
					PC.setValue("spellCancelRate", 0);
					PC.setValue("spellCancelPlus", 0);
				}
				if (PARAM[2].indexOf("3") > -1) {
					PC.setValue("spellResist", 0);
					PC.setValue("sResistPlus", 0);
				}
				if (PARAM[2].indexOf("4") > -1) {
					PC.setValue("breathResist", 0);
					PC.setValue("bResistPlus", 0);
				}
				if (PARAM[2].indexOf("b") > -1) {
					PC.setValue("healRate", 0);
					PC.setValue("healPlus", 0);
				}
				if (PARAM[2].indexOf("c") > -1) {
					// Abilities flagged with '1'; all beyond the flags
					int length = PARAM[5].length();
					for (int l = 0; l < Gm.ABILITY.length; l++) {
						boolean target = false;
						if (length <= l) {
							target = true;
						} else if (PARAM[5].charAt(l) == '1') {
							target = true;
						}
						if (target) {
							PC.setValue("abiRate", l, 0);
							PC.setValue("abiPlus", l, 0);
						}
					}
				}
				if (PARAM[2].indexOf("e") > -1) {
					PC.setValue("addDmgRate", 0);
					PC.setValue("addDmgPlus", 0);
				}
				if (PARAM[4].indexOf("0") > -1) {
					PC.setValue("tmpHpRate", 0);
					PC.setValue("tmpHp", 0);
				}
				if (PARAM[4].indexOf("1") > -1) {
					PC.setValueBoolean("sealSpell", false);
					PC.setValue("sealSpellInt", 0);
				}
				if (PARAM[4].indexOf("2") > -1) {
					PC.setValue("atCountRate", 0);
					PC.setValue("atCountPlus", 0);
				}
				if (PARAM[4].indexOf("3") > -1) {
					for (int l = 0; l < 14; l++) {
						PC.setValue("resistRate", l, 0);
						PC.setValue("resistPlus", l, -2);
					}
				}
				if (PARAM[4].indexOf("4") > -1) {
					for (int l = 0; l < 6; l++) {
						PC.setValue("attackAddRate", l, 0);
						PC.setValueBoolean("attackAddPlus", l, false);
					}
					PC.setValue("poisonPlus", 0);
				}
				PC.check();
			} else if (mode == 82) {
				// Cancel the battle modifiers
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				if (PARAM[2].indexOf("0") > -1) {
					PC.setValue("bt_acPlus", 0);
					PC.setValue("acTurn", -1);
				}
				if (PARAM[2].indexOf("1") > -1) {
					PC.setValue("bt_hPlus", 0);
					PC.setValue("hitTurn", -1);
				}
				if (PARAM[2].indexOf("2") > -1) {
					PC.setValue("bt_scPlus", 0);
					PC.setValue("scTurn", -1);
				}
				if (PARAM[2].indexOf("3") > -1) {
					PC.setValue("bt_srPlus", 0);
					PC.setValue("srTurn", -1);
				}
				if (PARAM[2].indexOf("4") > -1) {
					PC.setValue("bt_brPlus", 0);
					PC.setValue("brTurn", -1);
				}
				if (PARAM[2].indexOf("b") > -1) {
					PC.setValue("bt_healPlus", 0);
					PC.setValue("healTurn", -1);
				}
				if (PARAM[2].indexOf("c") > -1) {
					// Abilities flagged with '1'; all beyond the flags
					int length = PARAM[5].length();
					for (int l = 0; l < Gm.ABILITY.length; l++) {
						boolean target = false;
						if (length <= l) {
							target = true;
						} else if (PARAM[5].charAt(l) == '1') {
							target = true;
						}
						if (target) {
							PC.setValue("bt_abiPlus", l, 0);
							PC.setValue("abiTurn", l, -1);
						}
					}
				}
				if (PARAM[2].indexOf("e") > -1) {
					PC.setValue("bt_addDmgPlus", 0);
					PC.setValue("addDmgTurn", -1);
				}
				if (PARAM[4].indexOf("0") > -1) {
					PC.setValue("bt_tmpHp", 0);
					PC.setValue("tmpHpTurn", -1);
				}
				if (PARAM[4].indexOf("2") > -1) {
					PC.setValue("bt_atCountPlus", 0);
					PC.setValue("atCountTurn", -1);
				}
				if (PARAM[4].indexOf("3") > -1) {
					for (int l = 0; l < 14; l++) {
						PC.setValue("bt_resistPlus", l, -2);
						PC.setValue("resistTurn", l, -1);
					}
				}
				if (PARAM[4].indexOf("4") > -1) {
					for (int l = 0; l < 6; l++) {
						PC.setValueBoolean("bt_attackAddPlus", l, false);
						PC.setValue("attackAddTurn", l, -1);
					}
					PC.setValue("bt_poisonPlus", 0);
				}
				PC.check();
			} else if (mode == 203) {
				// Sleep, silence, breath blockade
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				int effectTurn = Gm.pcCalculation(PARAM[3], num, ccNum);
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[4], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				// Immunity index: 0 sleep -> 1, 1 silence -> 0
				int resistIndex;
				if (PARAM[2].equals("0")) {
					resistIndex = 1;
				} else if (PARAM[2].equals("1")) {
					resistIndex = 0;
				} else {
					resistIndex = -1;
				}
				if (resistIndex > -1 && PC.getValueBoolean("resist", resistIndex)
						&& resistTotal > -1) {
					resistTotal = 100;
				}
				if (resistTotal < 0) {
					resistTotal = resistTotal * -1;
					resistTotal = resistTotal - 100;
				}
				if (resistTotal < 0) {
					resistTotal = 0;
				} else if (resistTotal > 100) {
					resistTotal = 100;
				}
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					if (PARAM[2].equals("0")) {
						if (PC.getValue("asleep") > 0) {
							StackPc[i1].append("<>" + "asleep");
						} else if (effectTurn > -1) {
							StackPc[i1].append("<>" + "notSleep");
						} else {
							StackPc[i1].append("<>" + "resist");
						}
					} else if (PARAM[2].equals("1")) {
						StackPc[i1].append("<>" + "notSilence");
					} else {
						StackPc[i1].append("<>" + "resist");
					}
				} else if (PARAM[2].equals("0")) {
					// sleep
					if (PC.getValue("state") > 1) {
						StackPc[i1].append("<>" + "notSleep");
					} else if (effectTurn > -1) {
						int asleep = PC.getValue("asleep");
						if (asleep < 0) {
							StackPc[i1].append("<>" + "faint");
							PC.setValue("action", 0, -1);
						} else {
							int asleep2 = asleep + effectTurn;
							if (asleep2 > 99999) {
								asleep2 = 99999;
							}
							PC.setValue("asleep", asleep2);
							if (asleep2 == 0) {
								StackPc[i1].append("<>" + "notSleep");
							} else {
								StackPc[i1].append("<>" + "sleep");
								PC.setValue("action", 0, -1);
							}
						}
					} else {
						// faint
						PC.setValue("asleep", -1);
						StackPc[i1].append("<>" + "faint");
						PC.setValue("action", 0, -1);
					}
				} else if (PARAM[2].equals("1")) {
					// silence
					if (effectTurn > -1) {
						int silence = PC.getValue("silence");
						if (silence > -1) {
							silence = silence + effectTurn;
							if (silence > 99999) {
								silence = 99999;
							}
							PC.setValue("silence", silence);
						}
						if (silence != 0) {
							StackPc[i1].append("<>" + "silence");
						}
					} else {
						PC.setValue("silence", -1);
						StackPc[i1].append("<>" + "silence");
					}
				} else {
					// breath blockade
					if (effectTurn < 0) {
						effectTurn = effectTurn * -1;
					}
					int noBreath = PC.getValue("noBreath") + effectTurn;
					if (noBreath > 99999) {
						noBreath = 99999;
					}
					PC.setValue("noBreath", noBreath);
					if (noBreath != 0) {
						StackPc[i1].append("<>" + "restrained");
					}
				}
			} else if (mode == 206) {
				// Poisoning
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				boolean poisonEffect = false;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				// Immune to poison
				if (PC.getValueBoolean("resist", 2)) {
					if (resistTotal > -1) {
						resistTotal = 100;
					}
				}
				if (resistTotal < 0) {
					resistTotal = resistTotal * -1;
					resistTotal = resistTotal - 100;
				}
				if (resistTotal < 0) {
					resistTotal = 0;
				} else if (resistTotal > 100) {
					resistTotal = 100;
				}
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				// damage
				int damageTotal = Gm.pcCalculation(PARAM[2], num, ccNum);
				if (damageTotal < 0) {
					damageTotal = damageTotal * -1;
				}
				int pcHp = PC.getValue("poison") + damageTotal;
				if (pcHp < 0) {
					pcHp = 0;
				} else if (pcHp > 99999) {
					pcHp = 99999;
				}
				PC.setValue("poison", pcHp);
				if (pcHp > 0) {
					poisonEffect = true;
				}
				if (poisonEffect) {
					StackPc[i1].append("<>" + "poison");
				}
			} else if (mode == 207) {
				// Addition of spell restrictions
				if (PC.getValue("hp") < 1) {
					continue;
				}
				acted = true;
				if (PC.getLength("cdTurn") > 99) {
					PC.removeValue("cdAttribute", 0);
					PC.removeValue("cdTurn", 0);
					PC.removeValue("cdValue", 0);
					PC.removeValue("cdResist", 0);
				}
				int spellNum = Integer.parseInt(PARAM[2]) + 10;
				if (spellNum == 15) {
					spellNum = 0;
				}
				PC.addValue("cdAttribute", spellNum);
				PC.addValue("cdTurn", Gm.pcCalculation(PARAM[6], num, ccNum));
				PC.addValueStr("cdValue", pcCaster ? Gm.substitutionPc(PARAM[4], "pc2", ccNum)
						: Gm.substitutionMonster(PARAM[4], "monster", ccNum));
				PC.addValueStr("cdResist", pcCaster ? Gm.substitutionPc(PARAM[5], "pc2", ccNum)
						: Gm.substitutionMonster(PARAM[5], "monster", ccNum));
			} else if (mode == 51 || mode == 53 || mode == 55 || mode == 57
					|| mode == 59 || mode == 62 || mode == 63 || mode == 65
					|| mode == 67 || mode == 69 || mode == 71 || mode == 73
					|| mode == 75 || mode == 208) {
				// Battle modifiers, dispelling spell restrictions
				acted = true;
				int srSubtotal = PC.getValue("srPlus");
				String d_power0 = Gm.replaceStr(PARAM[3], "spellPlus",
						String.valueOf(srSubtotal));
				if (PC.getValue("action", 0) == 4) {
					// parry
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] parry");
					}
					String d_power1 = Gm
							.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc.");
					int parrySubtotal = Gm.pcCalculation(d_power1, num);
					d_power0 = Gm.replaceStr(d_power0, "parryPlus",
							String.valueOf(parrySubtotal));
					srSubtotal = srSubtotal + parrySubtotal;
				}
				String d_power = Gm.replaceStr(d_power0, "plus",
						String.valueOf(srSubtotal));
				int resistTotal = Gm.pcCalculation(d_power, num, ccNum);
				if (Gm.DEBUG && Gm.FRAME.DebugView) {
					System.out.println("[" + pc_name + "] resist rate: "
							+ resistTotal + "%");
				}
				// resist
				if (resistTotal >= Gm.dice(1, 100)) {
					StackPc[i1].append("<>" + "resist");
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name + "] resist success");
					}
					continue;
				}
				boolean check_max = false;
				boolean check_min = false;
				boolean additional = false;
				int max_value = 0;
				int min_value = 0;
				int turn = -1;
				int subtotal_value = Gm.pcCalculation(PARAM[2], num, ccNum);
				if (mode != 208) {
					int paramIndex = 4;
					if (mode == 65 || mode == 73 || mode == 75) {
						paramIndex++;
					}
					if (mode != 73 && mode != 75) {
						// Upper limit exists
						if (!PARAM[paramIndex].equals("")) {
							check_max = true;
							max_value = Gm.pcCalculation(PARAM[paramIndex], num,
									ccNum);
						}
						paramIndex++;
						// Lower limit exists
						if (!PARAM[paramIndex].equals("")) {
							check_min = true;
							min_value = Gm.pcCalculation(PARAM[paramIndex], num,
									ccNum);
						}
						paramIndex++;
						if (PARAM[paramIndex].equals("1")) {
							// Add regardless of number
							additional = true;
						}
						paramIndex++;
					}
					// Turn settings
					turn = Gm.pcCalculation(PARAM[paramIndex], num, ccNum);
				}
				if (check_max && check_min && min_value > max_value) {
					// Lower limit may not exceed upper limit
					min_value = max_value;
				}
				int old_value = 0;
				int abiNum = 0;
				if (mode != 73 && mode != 75 && mode != 208) {
					if (mode == 51) {
						// acPlus
						old_value = PC.getValue("bt_acPlus");
					} else if (mode == 53) {
						// hPlus
						old_value = PC.getValue("bt_hPlus");
					} else if (mode == 55) {
						// scPlus
						old_value = PC.getValue("bt_scPlus");
					} else if (mode == 57) {
						// srPlus
						old_value = PC.getValue("bt_srPlus");
					} else if (mode == 59) {
						// brPlus
						old_value = PC.getValue("bt_brPlus");
					} else if (mode == 62) {
						// healPlus
						old_value = PC.getValue("bt_healPlus");
					} else if (mode == 63) {
						// Breath barrier
						old_value = PC.getValue("breathBarrier");
					} else if (mode == 67) {
						// Additional damage
						old_value = PC.getValue("bt_addDmgPlus");
					} else if (mode == 69) {
						// Maximum additional hp
						old_value = PC.getValue("bt_tmpHp");
					} else if (mode == 71) {
						// Additional number of attacks
						old_value = PC.getValue("bt_atCountPlus");
					} else if (mode == 65) {
						// abilityPlus
						abiNum = Integer.parseInt(PARAM[4]);
						old_value = PC.getValue("bt_abiPlus", abiNum);
					}
					if (!check_max && !check_min) {
						// Change without specifying range
						old_value = old_value + subtotal_value;
					} else {
						int change_value = old_value;
						if (!additional) {
							if (check_max && check_min) {
								// Upper and lower limits exist
								if (old_value < max_value
										&& old_value > min_value) {
									// Effective in between
									old_value = old_value + subtotal_value;
								}
							} else if (check_max) {
								// Add if below the upper limit
								if (old_value < max_value) {
									old_value = old_value + subtotal_value;
								}
							} else if (check_min) {
								// Add if above the lower limit
								if (old_value > min_value) {
									old_value = old_value + subtotal_value;
								}
							}
						} else {
							// Add regardless of number
							old_value = old_value + subtotal_value;
							if (check_max && old_value > max_value) {
								// Do not exceed upper limit
								old_value = max_value;
							}
							if (check_min && old_value < min_value) {
								// Do not fall below lower limit
								old_value = min_value;
							}
						}
						// Actual change
						subtotal_value = old_value - change_value;
					}
				}
				if (mode == 51) {
					// acPlus
					if (old_value < -2000) {
						old_value = -2000;
					} else if (old_value > 2000) {
						old_value = 2000;
					}
					PC.setValue("bt_acPlus", old_value);
					PC.setValue("acTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "acPlus" + "," + String.valueOf(subtotal_value));
					}
				} else if (mode == 53) {
					// hPlus
					if (old_value < -4000) {
						old_value = -4000;
					} else if (old_value > 4000) {
						old_value = 4000;
					}
					PC.setValue("bt_hPlus", old_value);
					PC.setValue("hitTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "hitPlus" + "," + String.valueOf(subtotal_value));
					}
				} else if (mode == 55) {
					// scPlus
					if (old_value < -2000) {
						old_value = -2000;
					} else if (old_value > 2000) {
						old_value = 2000;
					}
					PC.setValue("bt_scPlus", old_value);
					PC.setValue("scTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "spellCancelPlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 57) {
					// srPlus
					if (old_value < -99999) {
						old_value = -99999;
					} else if (old_value > 99999) {
						old_value = 99999;
					}
					PC.setValue("bt_srPlus", old_value);
					PC.setValue("srTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "spellResistPlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 59) {
					// brPlus
					if (old_value < -99999) {
						old_value = -99999;
					} else if (old_value > 99999) {
						old_value = 99999;
					}
					PC.setValue("bt_brPlus", old_value);
					PC.setValue("brTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "breathResistPlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 62) {
					// healPlus
					if (old_value < -200000) {
						old_value = -200000;
					} else if (old_value > 200000) {
						old_value = 200000;
					}
					PC.setValue("bt_healPlus", old_value);
					PC.setValue("healTurn", turn);
				} else if (mode == 63) {
					// Breath barrier
					if (old_value < 0) {
						old_value = 0;
					} else if (old_value > 99999) {
						old_value = 99999;
					}
					PC.setValue("breathBarrier", old_value);
					PC.setValue("brBaTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "breathBarrierPlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 65) {
					// abilityPlus
					if (old_value < -2000) {
						old_value = -2000;
					} else if (old_value > 2000) {
						old_value = 2000;
					}
					PC.setValue("bt_abiPlus", abiNum, old_value);
					PC.setValue("abiTurn", abiNum, turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						boolean str = true;
						if (Gm.ABILITY_NOT_DISPLAY[abiNum] == true) {
							if (Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED) {
								str = false;
							}
						}
						if (str) {
							StackPc[i1].append("<>" + "abilityPlus" + ","
									+ String.valueOf(abiNum) + ","
									+ String.valueOf(subtotal_value));
						}
					}
				} else if (mode == 67) {
					// Additional damage
					if (old_value < -200000) {
						old_value = -200000;
					} else if (old_value > 200000) {
						old_value = 200000;
					}
					PC.setValue("bt_addDmgPlus", old_value);
					PC.setValue("addDmgTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "addDamagePlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 69) {
					// Maximum additional hp
					if (old_value < -99999) {
						old_value = -99999;
					} else if (old_value > 99999) {
						old_value = 99999;
					}
					PC.setValue("bt_tmpHp", old_value);
					PC.setValue("tmpHpTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "hpMaxPlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 71) {
					// Additional number of attacks
					if (old_value < -200) {
						old_value = -200;
					} else if (old_value > 200) {
						old_value = 200;
					}
					PC.setValue("bt_atCountPlus", old_value);
					PC.setValue("atCountTurn", turn);
					if (subtotal_value != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
						StackPc[i1].append("<>" + "atCountPlus" + ","
								+ String.valueOf(subtotal_value));
					}
				} else if (mode == 73) {
					// resistPlus
					if (subtotal_value > 1) {
						subtotal_value = 1;
					} else if (subtotal_value < -2) {
						subtotal_value = -2;
					}
					for (int l = 0; l < 14; l++) {
						if (PARAM[4].indexOf(Integer.toHexString(l)) > -1) {
							PC.setValue("bt_resistPlus", l, subtotal_value);
							if (subtotal_value == -2) {
								PC.setValue("resistTurn", l, -1);
							} else {
								PC.setValue("resistTurn", l, turn);
							}
							if (subtotal_value > -2
									&& !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
								StackPc[i1].append("<>" + "resistPlus"
										+ "," + String.valueOf(l) + ","
										+ String.valueOf(subtotal_value));
							}
						}
					}
				} else if (mode == 75) {
					// attackAddPlus
					boolean add = false;
					if (subtotal_value >= 0) {
						add = true;
					}
					for (int l = 0; l < 6; l++) {
						if (PARAM[4].indexOf(String.valueOf(l)) > -1) {
							PC.setValueBoolean("bt_attackAddPlus", l, add);
							if (subtotal_value < 0) {
								PC.setValue("attackAddTurn", l, -1);
							} else {
								PC.setValue("attackAddTurn", l, turn);
							}
							// poison
							if (l == 5) {
								if (add) {
									if (subtotal_value > 99999) {
										subtotal_value = 99999;
									}
									PC.setValue("bt_poisonPlus",
											subtotal_value);
								} else {
									PC.setValue("bt_poisonPlus", 0);
								}
							}
							if (add && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) {
								StackPc[i1].append("<>" + "attackAddPlus"
										+ "," + String.valueOf(l));
							}
						}
					}
				} else if (mode == 208) {
					// Dispelling spell restrictions
					old_value = PC.getLength("cdTurn");
					if (subtotal_value >= 0 && subtotal_value < old_value) {
						// Remove the newest ones
						for (int l = 0; l < subtotal_value; l++) {
							old_value = PC.getLength("cdTurn") - 1;
							PC.removeValue("cdAttribute", old_value);
							PC.removeValue("cdTurn", old_value);
							PC.removeValue("cdValue", old_value);
							PC.removeValue("cdResist", old_value);
						}
					} else {
						// Remove all
						PC.clearValue("cdAttribute");
						PC.clearValue("cdTurn");
						PC.clearValue("cdValue");
						PC.clearValue("cdResist");
					}
				}
				PC.check();
				if (mode != 73 && mode != 75 && mode != 208) {
					if (Gm.DEBUG && Gm.FRAME.DebugView) {
						System.out.println("[" + pc_name
								+ "] The adjusted value: "
								+ subtotal_value + " (" + old_value + ")");
					}
				}
			}
		}
		return acted;
	}

	//replacing ("attackDamageMain" / "attackDamageSub") in the string of the spell effect.
	private String replaceNormalDamage(String str ,String type ,int A ,int T) {
		int damage;
		if (str.indexOf( "attackDamageMain" ) > -1 ) {
			damage = normalAttackDamage( type ,A ,T ,false );
			str = Gm.replaceStr( str ,    "attackDamageMain" , String.valueOf(damage) );
		}
		if (str.indexOf( "attackDamageSub" ) > -1 ) {
			damage = normalAttackDamage( type ,A ,T ,true );
			str = Gm.replaceStr( str ,    "attackDamageSub" , String.valueOf(damage) );
		}
		return str;
	}
	//replacing ("UseItemEquip[n]") in the string of the spell effect.
	private String replaceUseItemEquip(String str ,int useItemEquip) {
		String check01 = ".*UseItemEquip\\[([0-9]+)\\].*";
		Pattern p1 = Pattern.compile( check01 );
		Matcher m1;
		String str2;
		int num;
		while (true) {
			m1 = p1.matcher( str );
			if ( !m1.matches() )
				return str;  //end of calculation
			String numstr = m1.group(1);
			num = Integer.parseInt(numstr);
			str2 = "0";
			if (num == 0) {
				if (useItemEquip == 0) str2 = "1";
			} else if (num == 1) {
				if (useItemEquip == 1 || useItemEquip == 3) str2 = "1";
			} else if (num == 2) {
				if (useItemEquip == 2) str2 = "1";
			} else if (num == 3) {
				if ( !(useItemEquip == 0) ) str2 = "1";
			}
			str = Gm.replaceStr( str ,    "UseItemEquip\\["+num+"\\]" , str2 );
		}
	}

	//Calculate the attack damage.
	private int normalAttackDamage(String type ,int A ,int T ,boolean subweapon) {

		int grossDamage = 0;

//                                               ----- Player's Attack -----
		if ( type.equals( "pcToMonster" ) ) {

			PcModel    pcList     = null;
			MonsterModel         eList          = null;
			MonsterDataModel data           = null;
			int                 hitDecision    , hitCount = 0;
			int                 decision       , getDamage;

			pcList    = Gm.PC[A];  //attack person
			//If this is sub-weapon attack and there is no sub weapon, stop damage calculation.
			if (subweapon == true   &&   pcList.getValueStr("dmgSub").equals("") )
				return 0;
			eList     = Gm.MONSTER[T];
			data      = Gm.MONSTER_DATA[ eList.getValue("setMonster") ];
			if ( pcList.getValueBoolean("hide") == true )  Gm.BATTLE.setValueBoolean( "ambush" , true );
			//substitute formula for hit decision.
			String ad1 = Gm.replaceStr( Gm.HIT_DECISION , "my\\." , "pc." );
			ad1 = Gm.replaceStr( ad1 , "target\\." , "monster." );
			hitDecision = Gm.pcCalculation( ad1 ,A ,T);

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true){
				String target = "["+pcList.getName()+"] -> ["+eList.getValueStr("name",1)+"]";
				if (subweapon == true)
					target = target + " (SubWeapon)";
				else
					target = target + " (MainWeapon)";
				System.out.println(target );
				System.out.println(" attack rate: "+hitDecision+"%");
			}
			//Damage formula of the main or sub weapon.
			String dmgStr;
			if (subweapon == true)   dmgStr = pcList.getValueStr("dmgSub");
			else                                     dmgStr = pcList.getValueStr("dmg");
			int att = pcList.getValue("at");
			if ( (subweapon == true)   &&   (pcList.getValueBoolean("subweaponHalf") == true) ) { //Halve attacks if sub-weapon.
				if (att % 2 == 1) att = att + 1;
				att = att / 2;
			}

			String[] d = dmgStr.split(",");
			//Dice number (n of nDm+p), input number and target number and decide number.
			String correction = Gm.replaceStr( d[0] ,"my\\." ,"pc." );
			correction        = Gm.replaceStr( correction ,"target\\." ,"monster." );
			int diceNum       = Gm.pcCalculationNoDice( correction ,A ,T );
			if (diceNum < 0) diceNum = 0;

			StringBuffer dmg = new StringBuffer( String.valueOf(diceNum) );
			dmg.append("D");
			//Dice number (m of nDm+p), input number and target number and decide number.
			correction      = Gm.replaceStr( d[1] ,"my\\." ,"pc." );
			correction      = Gm.replaceStr( correction ,"target\\." ,"monster." );
			int diceSize    = Gm.pcCalculationNoDice( correction ,A ,T );
			if (diceSize < 0)   diceSize = 0;
			dmg.append( String.valueOf(diceSize) );
			//An addtional number (p of nDm+p), input number and target number and decide number.
			correction          = Gm.replaceStr( d[2] ,"my\\." ,"pc." );
			correction          = Gm.replaceStr( correction ,"target\\." ,"monster." );
			int additionalNum = Gm.pcCalculationNoDice(correction ,A ,T);

			if (additionalNum > 0) {
				dmg.append("+");
				dmg.append(String.valueOf(additionalNum));
			} else if (additionalNum < 0) {
				dmg.append(String.valueOf(additionalNum));
			}

			String calDamage = dmg.toString();

			correction = Gm.replaceStr( Gm.CORRECTION_DMG ,"my\\." ,"pc." );
			correction = Gm.replaceStr( correction ,"target\\." ,"monster." );
			for (int count = 0; count < att; count = count + 1) {
				decision = Gm.dice( 1 ,100 );
				if (hitDecision >= decision) { //hit
					hitCount = hitCount + 1;
					getDamage = Gm.pcCalculation( calDamage ,A ,T ); //roll dice for damage
					getDamage = getDamage + pcList.getValue("dmgPlus"); //additonal number
					getDamage = Gm.pcCalculation( Gm.replaceStr( correction ,"damage" ,String.valueOf(getDamage) ) ,A ,T ); //correction

					if (getDamage < 0)   getDamage = 0;
					grossDamage = grossDamage + getDamage; //sum
				}
			}
			//In non-action state, a certain amount of damage is reduced.
			if ( (eList.possibleToAction() == false)   ||   (pcList.getValueBoolean("hide") == true) ) {
				grossDamage = (int)(Math.floor( grossDamage * Gm.NON_MOVE_DMG ));
			}
			//When PC is attacking.
			if ( pcList.getValueBoolean( "attack" ,data.TYPE ) == true ) {
				int ai = Gm.pcCalculation( Gm.BATTLE_ATTACK_EFFECT ,A ,T );
				if (ai < 0) ai = 0;
				else if (ai > 1000) ai = 1000;
				grossDamage = (int)(Math.floor( grossDamage * (ai / 100.0) ));
			}

			if (grossDamage < 0)   grossDamage = 0;

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
				System.out.println(" hit: "+hitCount+"  damage: "+grossDamage );
			}

			Gm.BATTLE.setValueBoolean( "ambush" , false );
        }

//                                               ----- Monster's Attack on Player -----
		else if ( type.equals( "monsterToPc" ) ) {

			MonsterModel    eList       = null;
			MonsterDataModel data       = null;
			PcModel    pcList      = null;
			int                 hitDecision, hitCount = 0;
			int                 decision   , getDamage;

			eList      = Gm.MONSTER[A]; //attack monster
			data       = Gm.MONSTER_DATA[ eList.getValue("setMonster") ]; //attack monster's data
			if ( (subweapon == true)   &&   (data.TWICE_ATTACKS == false) ) //If this is sub-weapon attack and normal monster
				return 0;
			pcList     = Gm.PC[T]; //target
			//substitute formula for hit decision.
			String ad1 = Gm.replaceStr( Gm.HIT_DECISION , "my\\." , "monster." );
			ad1 = Gm.replaceStr( ad1 , "target\\." , "pc." );
			hitDecision = Gm.pcCalculation( ad1 ,T ,A );

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
				System.out.println( "["+eList.getValueStr("name",1)+"] -> ["+pcList.getName()+"]" );
				System.out.println(" attack rate: "+hitDecision+"%");
			}
			//Calculate the attack damage.
			String dmgStr = data.DMG;
			//How to input my.power and target.power
			dmgStr     = Gm.replaceStr( dmgStr ,"my\\." ,"monster." );
			dmgStr     = Gm.replaceStr( dmgStr ,"target\\." ,"pc." );
			//Damage additional number.
			String correction = Gm.replaceStr( Gm.DMG_PLUS ,"my\\." ,"monster." );
			int plus = eList.getValue("addDmgPlus"); //Special damage additional number
			correction    = Gm.replaceStr( correction ,"plus" ,String.valueOf(plus) );
			getDamage     = Gm.monsterCalculationNoDice( correction ,A );
			if (getDamage < -9999)       getDamage = -9999;
			else if (getDamage > 9999)   getDamage = 9999;

			correction = Gm.replaceStr( Gm.CORRECTION_DMG ,"my\\." ,"monster." );
			correction = Gm.replaceStr( correction ,"target\\." ,"pc." );

			int att   = eList.getValue("at");
			for (int count = 0; count < att; count = count + 1) {
				decision = Gm.dice( 1 ,100 );
				if (hitDecision >= decision) { // hit
					hitCount = hitCount + 1;
					int getDamage2 = Gm.pcCalculation( dmgStr ,T ,A ); //roll dice for damage
					getDamage2 = getDamage2 + getDamage;
					getDamage2 = Gm.pcCalculation( Gm.replaceStr( correction ,"damage" ,String.valueOf(getDamage2) ) ,T ,A ); //correction
					if (getDamage2 < 0)   getDamage2 = 0;
					grossDamage = grossDamage + getDamage2; //sum
				}
			}
			//In non-action state, a certain amount of damage is reduced.
			if (pcList.possibleToAction() == false) {
				grossDamage = (int)(Math.floor( grossDamage * Gm.NON_MOVE_DMG ));
			}
			//When PC is defending.
			if ( pcList.getValueBoolean( "defense" ,data.TYPE ) == true ) {
				int di = Gm.pcCalculation( Gm.BATTLE_DEFENSE_EFFECT ,T ,A );
				if (di < 0) di = 0;
				else if (di > 1000) di = 1000;
				grossDamage = (int)(Math.ceil( grossDamage * (di / 100.0) ));
			}

			if (grossDamage < 0)   grossDamage = 0;

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
				System.out.println(" hit: "+hitCount+"  damage: "+grossDamage );
			}
		} //End of monsterToPc

//                                         ----- Monster's Attack on Summon  OR Summon's Attack on Monster ----
	else if ( type.equals( "monsterToSummon" )   ||   type.equals( "summonToMonster" ) ) {
		MonsterModel    eList        = null;
		MonsterDataModel data       = null;
		MonsterModel    eList2     = null;
		int               a ,t;
		int               hitDecision, hitCount = 0;
		int               decision   , getDamage;

		//Summons are numbered from 50 in the calculation.
		if ( type.equals( "summonToMonster" ) ) {  //If Summon is the attacker.
			a = A + 50;
			eList  = Gm.SUMMON[A]; //attack summon
			t = T; //target is a monster
			eList2    = Gm.MONSTER[T];
		} else {
			a = A; //attack monster
			eList  = Gm.MONSTER[A];
			t = T + 50; //target is a summon
			eList2 = Gm.SUMMON[T];
		}
		data =  Gm.MONSTER_DATA[ eList.getValue("setMonster") ]; //attack monster's data
		if ( (subweapon == true)   &&   (data.TWICE_ATTACKS == false )) //If this is sub-weapon attack and normal monster
			return 0;
		//substitute formula for hit decision.
		String ad1 = Gm.replaceStr( Gm.HIT_DECISION ,"my\\." ,"monster." );
		ad1 = Gm.replaceStr( ad1 ,"target\\." ,"monster2." );
		hitDecision = Gm.monsterCalculation( ad1 ,a ,t );

		if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
			System.out.println( "["+eList.getValueStr("name",1)+"] -> ["+eList2.getValueStr("name",1)+"]" );
			System.out.println(" attack rate: "+hitDecision+"%");
		}
		//Calculate the attack damage.
		String dmgStr    = data.DMG;
		//How to input my.power and target.power
		dmgStr    = Gm.replaceStr( dmgStr ,"my\\." ,"monster." );
		dmgStr    = Gm.replaceStr( dmgStr ,"target\\." ,"monster2." );
		//Damage additional number.
		String correction = Gm.replaceStr( Gm.DMG_PLUS ,"my\\." ,"monster." );
		int plus  = eList.getValue("addDmgPlus"); //Special damage additional number
		correction    = Gm.replaceStr( correction ,"plus" ,String.valueOf(plus) );
		getDamage = Gm.monsterCalculationNoDice( correction ,a );
		if ( getDamage < -9999 )       getDamage = -9999;
		else if ( getDamage > 9999 )   getDamage = 9999;

		correction = Gm.replaceStr( Gm.CORRECTION_DMG ,"my\\." ,"monster." );
		correction = Gm.replaceStr( correction ,"target\\." ,"monster2." );

		int att  = eList.getValue("at");
		for (int count = 0; count < att; count = count + 1) {
			decision = Gm.dice( 1 ,100 );
			if (hitDecision >= decision) { // hit
				hitCount = hitCount + 1;
				int getDamage2 = Gm.monsterCalculation( dmgStr ,a ,t ); //roll dice for damage
				getDamage2 = getDamage2 + getDamage;
				getDamage2 = Gm.monsterCalculation( Gm.replaceStr( correction ,"damage" ,String.valueOf(getDamage2) ) ,a ,t ); //correction
				if (getDamage2 < 0)   getDamage2 = 0;
				grossDamage = grossDamage + getDamage2; //sum
			}
		}
		//In non-action state, a certain amount of damage is reduced.
		if (eList2.possibleToAction() == false)
			grossDamage = (int)(Math.floor( grossDamage * Gm.NON_MOVE_DMG ));

		if (grossDamage < 0)   grossDamage = 0;

		if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
			System.out.println(" hit: "+hitCount+"  damage: "+grossDamage );
		}
	}

	return grossDamage;
	} //End of Calculate the attack damage.

	//A name is added in StackMon or StackSummon.
	private void addStackMonsterOrSummon(boolean monsterOrSummon ,int enemyGroup1or2 ,int number ,String name) {
		if (monsterOrSummon == true) {
			StackMon[ enemyGroup1or2 ][ number ].append( name );
		} else {
			StackSummon[ enemyGroup1or2 ][ number ].append( name );
		}
	}
	//monsterNum or summonNum decreases. A dead monster gives Exp.
	private void deadMonsterOrSummon(boolean monsterOrSummon ,int number ,MonsterModel eList) {
		if (monsterOrSummon == true) {
			Gm.BATTLE.setValueBoolean( "monsterKill" ,true );
			// -1=dead
			int dead = Gm.BATTLE.getValue( "monsterNum" ,number ) - 1;
			Gm.BATTLE.setValue( "monsterNum" ,number ,dead );
			if (dead < 1) {
				//Check hate, if group is extinct.
				Gm.BATTLE.hateCheck( 200 + number );
			}
			//Register it with a calalog.
			if ( ( ((Gm.REGISTRATION_MONSTER_CATALOG == 2)   &&   (Gm.BATTLE.getValueBoolean( "decided" ,number ) == true))   ||   (Gm.REGISTRATION_MONSTER_CATALOG == 3) )   &&
				 (Gm.getValueBoolean( "monsterFlag" ,eList.getValue("setMonster") ) == false) ) {
				if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true)
					System.out.println(eList.getValue("setMonster")+":"+eList.getValueStr("name",1)+" was registered with a catalog." );
				Gm.setValueBoolean( "monsterFlag" ,eList.getValue("setMonster") , true );
			}
			//Charge Exp.
			long exp = Gm.BATTLE.getValueLong( "getExp" );
			exp = exp + eList.getValueLong("exp");
			Gm.BATTLE.setValueLong( "getExp" ,exp );
		} else {
			int dead = Gm.BATTLE.getValue( "summonNum" ,number ) - 1; // -1=dead
			Gm.BATTLE.setValue( "summonNum" ,number ,dead );
			if (dead < 1) {
				//Check hate, if group is extinct.
				Gm.BATTLE.hateCheck( 210 + number );
			}
		}
	}           //スペルレベル・アイテム番号
	private boolean SpellMode=false; //魔法モード
	private int[] SpellCancelPc; //スペルによるコマンドキャンセル
	private int[][] SpellCancelMonster; //スペルによるコマンドキャンセル
	private int[][] SpellCancelSummon; //スペルによるコマンドキャンセル
	private int[] LocationNow; //移動先座標
	private int[] SpellData; //0その他1フィールド2戦闘
	private int[] SelAry;
	private int LocationView; //フィールド魔法指定のタイプ：0未選択1マップ短形マス指定タイプ2マス選択タイプ3存在するPCの名前を指定タイプ4帰還約束タイプ（パーティを地上ポイントへ送還）5地上への帰還
	private ArrayList<Integer> Stack;
	
	private boolean Fizzle; //アイテム変化
	private boolean AlarmDrop;
	private boolean[] MapFloor;
	
	private int UseItemEquip=0; //装備していた場合=1
	public ArrayList<String> MessageStack=new ArrayList(); //メッセージ送り用
	private int AlarmNum;
	
	private String spellEffect2(String s,int RESULT,boolean COUNT_SUB,
		int MOVE_TYPE,String DESTINATION_STR,
		int ACTIVE_PARTY,boolean ALARM_FLAG,boolean BATTLE_FIZZLE,
		ArrayList<Integer> HEAL_POINT,boolean PC_COUNT,boolean SPELL_COUNT,
		String PRE_MESSAGE,String POST_MESSAGE,int TARGET_NUM){
	
		MainPanel itemMp=Gm.FRAME.MP;
		StringBuffer message=new StringBuffer(s);
		
		if(CastKind==3||CastKind==5){ //アイテム系
			//アイテム破壊判定：全てのエフェクト処理後に行う
			String itemBreakProb=Gm.ITEM[Lv].BREAK_PROB;
			//式に代用表現の適用　空白表現：0、アイテム使用時：1
			if(CastKind==3){
				itemBreakProb=Gm.replaceStr(itemBreakProb,"itemUse","1");
				itemBreakProb=Gm.replaceStr(itemBreakProb,"itemSp","0");
				itemBreakProb=replaceUseItemEquip(itemBreakProb,UseItemEquip);
			} else if(CastKind==5){
				itemBreakProb=Gm.replaceStr(itemBreakProb,"itemUse","0");
				itemBreakProb=Gm.replaceStr(itemBreakProb,"itemSp","1");
			}
			
			int itemBreakProbResult;
			itemBreakProbResult=Gm.pcCalculation(itemBreakProb,CastChar);
			
			//計算
			if(itemBreakProbResult<0){
				itemBreakProbResult=0;
			} else if(itemBreakProbResult>100){
				itemBreakProbResult=100;
			}
			
			if(Gm.DEBUG&&Gm.FRAME.DebugView){
				System.out.println("break rate: "+itemBreakProbResult+"%");
			}
			
			//アイテム破壊
			if(itemBreakProbResult>=Gm.dice(1,100)){
				if(!ItemChange){
					int brokenItem;
					brokenItem=Gm.ITEM[Lv].BROKEN_ITEM;
					if(brokenItem==-1){//ゴミの場合
						Gm.PC[CastChar].deleteItem(Kind);
						if(CastKind==5){
							checkSpStack("break",-1);
						}
					} else {//ゴミじゃない場合は変更
						brokenItem=Gm.itemNumCheck(brokenItem);
						Gm.PC[CastChar].setValue("item",Kind,brokenItem);
						int ITEM_DECIDED_NUM;
						if(Gm.ITEM[brokenItem].DECIDED==0){//一般設定依存
							ITEM_DECIDED_NUM=(!Gm.ITEM_DECIDED)?0:1;
						} else if(Gm.ITEM[brokenItem].DECIDED==1){
							ITEM_DECIDED_NUM=1;
						} else {
							ITEM_DECIDED_NUM=0;
						}
						
						if(ITEM_DECIDED_NUM==1){
							Gm.setValueBoolean("itemFlag",brokenItem,true);
						}
						
						Gm.PC[CastChar].setValue("itemDecided",Kind,ITEM_DECIDED_NUM);
						Gm.PC[CastChar].setValue("equip",Kind,0);//装備状態解除
					}
					
					ItemDelete=true;
				}
			}
			
			//アイテム消耗時のリスト再表示
			if(ItemDelete&&UseSituation==1){
				int intItemSum=Gm.PC[CastChar].getItemNum();
				int intItemMaxSum=Gm.PC[CastChar].getValue("itemMaxNum");
				
				if(intItemMaxSum>12){
					intItemMaxSum=12;
				}
				
				String strPartyItemDisplay;
				if(intItemSum>0){
					if(Kind>=intItemSum){
						Kind=intItemSum-1;
					}
					
					StringBuffer idb=new StringBuffer();
					int tmpPreSel=Gm.DUNGEON.getValue("preSel",4);
					int intStorageLength=Gm.DUNGEON.getLength("sortData");
					
					for(int i=0;i<intItemMaxSum;i++){
						if(tmpPreSel<intStorageLength){
							idb.append("<br>"+Gm.PC[CastChar].getItemStr(tmpPreSel));
						} else {
							idb.append("<br> ");
						}
						
						tmpPreSel++;
					}
					
					strPartyItemDisplay=Gm.replaceFirstStr(idb.toString(),"<br>","");
					
				} else {
					//空
					StringBuffer idb=new StringBuffer(itemMp.strLengthFitBack("",25));
				
					for(int i=1;i<intItemMaxSum;i++){
						idb.append("<br> ");
					}
					
					strPartyItemDisplay=idb.toString();
				}
				
				itemMp.clear("text");
				String strEquipItemPosition="center";
				if(Gm.DISPLAY_EQUIP_ITEM){//装備品は横
					strEquipItemPosition="145";
				}
				
				if(intItemSum==0){
					itemMp.set("text",strPartyItemDisplay+"<>"+strEquipItemPosition+"<>2<>-1");
				} else {
					int intPreSel=Gm.DUNGEON.getValue("preSel",4);
					int intCursorPosition=Kind-intPreSel;
					itemMp.set("text",strPartyItemDisplay+"<>"+strEquipItemPosition+"<>2<>"+intCursorPosition);
				}
				
				//リンクコメント
				if(Gm.HELP_COMMENT&&intItemSum>0&&!PC_COUNT&&!itemMp.getValueStr("mode").equals("itemUsePcSel")){
					//アイテム選択移動中用リンクセット（中央）
					int intLinkCommentItemNum=Gm.PC[CastChar].getValue("item",Kind);
					int intLinkCommentItemDecided=Gm.PC[CastChar].getValue("itemDecided",Kind);
					StringBuffer sb=new StringBuffer("item,");
					sb.append(String.valueOf(intLinkCommentItemNum));
					sb.append(",");
					sb.append(String.valueOf(intLinkCommentItemDecided));
					
					itemMp.setValueStr("linkComment",sb.toString());
				}
			}
		}
		
		//移動処理
		if(LocationView>0){
			MessageStack.clear();
			
			if(CastKind==0||CastKind==3){
				Gm.SOUND.sePlay("spell");
			}
			
			//位置情報の保存処理
			SelAry=new int[4];
			SelAry[0]=Gm.DUNGEON.getValue("dFloor");
			SelAry[1]=Gm.DUNGEON.getValue("dX");
			SelAry[2]=Gm.DUNGEON.getValue("dY");
			SelAry[3]=Gm.DUNGEON.getValue("dDirection");
			int intAllNum;
			int intNum;
			
			if(LocationView==1){
				if(Gm.getValueBoolean("mapView")){
					if(!itemMp.getValueStr("effect").equals("")){
						itemMp.setValueBoolean("spellMode",false);//カーソル停止
					}
					
					itemMp.clear("status");
					itemMp.clear("textAll");
					itemMp.setValueStr("linkComment",""); //リンクコメントリセット
					itemMp.setValueStr("mode","");
					
					Gm.DUNGEON.mpMapSet(SelAry[0]);
					
					itemMp.bgSet("map","");
					
					String locationStr=Gm.DUNGEON.getValueStr("name");
					if(!locationStr.equals("")){
						itemMp.set("location",locationStr);
					}
					
					//オートマッピング対応
					//フロアごとの存在マス表示
					MapFloor=new boolean[Gm.DUNGEON.getValue("floorMinMax",2)];
					int intDungeonX=Gm.DUNGEON.getValue("width");
					int intDungeonY=Gm.DUNGEON.getValue("height");
					int intMatrix=Gm.DUNGEON.getValue("dungeonNumber");
					
					for(int i=MapFloor.length-1;i>=0;i--){
						MapFloor[i]=false;
						for(int ix=0;ix<intDungeonX&&!MapFloor[i];ix++){
							for(int iy=0;iy<intDungeonY;iy++){
								if(Gm.DUNGEON.getCheckedSpace(intMatrix,i,ix,iy)){
									MapFloor[i]=true;
									break;
								}
							}
						}
					}
					
					//現在のフロアは必ず表示
					MapFloor[SelAry[0]]=true;
					
					spellMapView(SelAry[0],SelAry[1],SelAry[2],SelAry[3]);
					
					Gm.EH.setValue("loopCount",0);
					Gm.EH.setString("loop","mapLocation");
					Gm.EH.setFlag("loop",true);
				} else {
					String NEW_MAP_POSITION_STR=Gm.DEFAULT_MESAGE.get("FACING");
					
					//方向の設定（東西南北）
					String direction;
					if(SelAry[3]==0){
						direction=Gm.DEFAULT_MESAGE.get("NORTH");
					} else if(SelAry[3]==1){
						direction=Gm.DEFAULT_MESAGE.get("EAST");
					} else if(SelAry[3]==2){
						direction=Gm.DEFAULT_MESAGE.get("SOUTH");
					} else {
						direction=Gm.DEFAULT_MESAGE.get("WEST");
					}
					
					NEW_MAP_POSITION_STR=Gm.replaceStr(NEW_MAP_POSITION_STR,"\\[direction\\]",direction);
					NEW_MAP_POSITION_STR=itemMp.strLengthFitBack(NEW_MAP_POSITION_STR,38);
					
					StringBuffer sb=new StringBuffer(Gm.DUNGEON.getValueStr("name"));
					if(!sb.toString().equals("")){
						sb.insert(0,"[");
						sb.append("]<br>");
					}
					
					sb.append(NEW_MAP_POSITION_STR);
					sb.append("<br>");
					String eastPointStr=Gm.DEFAULT_MESAGE.get("TO_EAST_NORTH");
					eastPointStr=Gm.replaceStr(eastPointStr,"\\[eastPoint\\]",String.valueOf(SelAry[1]));
					eastPointStr=Gm.replaceStr(eastPointStr,"\\[northPoint\\]",String.valueOf(SelAry[2]));
					sb.append(eastPointStr);
					sb.append("<br>");
					
					//フロア表示
					String floorStr=Gm.DEFAULT_MESAGE.get("FLOOR");
					int intFloor=Gm.DUNGEON.getValue("floorMinMax",0)+SelAry[0];
					if(intFloor>=0&&Gm.DUNGEON.getValue("floorMinMax",0)<0){
						intFloor++;
					}
					
					String strFloor;
					if(!Gm.DUNGEON.getValueStr("floorName",SelAry[0]).equals("")){//フロア名設定
						strFloor=Gm.DUNGEON.getValueStr("floorName",(SelAry[0]));
					} else {//基本表示
						String VIEW_FLOOR_NUM;
						if(intFloor<0){
							VIEW_FLOOR_NUM=Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
							intFloor=intFloor*-1;
						} else {
							VIEW_FLOOR_NUM=Gm.DEFAULT_MESAGE.get("VIEW_GROUND_FLOOR");
						}
						VIEW_FLOOR_NUM=Gm.replaceStr(VIEW_FLOOR_NUM,"\\[floorNum\\]",String.valueOf(intFloor));
						strFloor=itemMp.strCut(VIEW_FLOOR_NUM,24);
					}
					
					strFloor=Gm.replaceStr(floorStr,"\\[floor\\]",strFloor);
					sb.append(strFloor);
					
					sb.append("<>center<>5<>-1");
					
					itemMp.set("textTop",sb.toString());
				}
			} else if(LocationView==2){//位置選択タイプ
				//フロアが1つの場合は現在のフロアのみ
				if(Gm.DUNGEON.getValue("floorMinMax",2)==1){
					SpellData[0]=1;
				}
				
				LocationNow=new int[5];//スペル数値なので今は座標だけ
				LocationNow[0]=SelAry[0];
				LocationNow[1]=SelAry[1];
				LocationNow[2]=SelAry[2];
				
				if(SpellData[1]==1){//ランダムテレポート
					if(!itemMp.getValueStr("effect").equals("")){
						itemMp.setValueBoolean("spellMode",false);//カーソル停止
					}
					
					itemMp.clear("status");
					itemMp.clear("textAll");
					itemMp.setValueStr("mode","");
					itemMp.setValueStr("linkComment",""); //リンクコメントリセット
					
					int intSelActiveParty;
					intSelActiveParty=Gm.getActiveParty();
					
					int intTmpFloor;
					int intTmpX;
					int intTmpY;
					
					ArrayList trp=new ArrayList();
										
					int intStartFloor;
					int intFloorMax;
					
					if(SpellData[0]==0){ //ダンジョン全体の場合
						intStartFloor=0;
						intFloorMax=Gm.DUNGEON.getValue("floorMinMax",2);
					} else {//現在のフロアのみの場合
						intStartFloor=Gm.PARTY[intSelActiveParty].getValue("floor");
						intFloorMax=intStartFloor+1;
					}
					
					int intDungeonX=Gm.DUNGEON.getValue("width");
					int intDungeonY=Gm.DUNGEON.getValue("height");
					int intMatrix;
					intMatrix=Gm.PARTY[intSelActiveParty].getValue("dungeonNumber");
					
					for(intTmpFloor=intStartFloor;intTmpFloor<intFloorMax;intTmpFloor++){
						if(!Gm.DUNGEON.getValueBoolean("notWarp",intTmpFloor)){ //禁帰還の階でない場合
							for(intTmpX=0;intTmpX<intDungeonX;intTmpX++){
								for(intTmpY=0;intTmpY<intDungeonY;intTmpY++){
									if(!spaceTeleportCheck(intTmpFloor,intTmpX,intTmpY)){//移動マスでない場合
										if(SpellData[2]==1){//存在するスペースの場合
											//10000を桁とする：floor:x:y ex)10613->階1 x6 y13
											trp.add(Integer.valueOf((intTmpFloor*10000)+(intTmpX*100)+intTmpY));
										} else {
											//存在マスかどうかのチェック
											if(Gm.DUNGEON.getCheckedSpace(intMatrix,intTmpFloor,intTmpX,intTmpY)){ //移動可能マスである場合
												trp.add(Integer.valueOf((intTmpFloor*10000)+(intTmpX*100)+intTmpY));
											}
										}
									}
								}
							}
						}
					}
					
					if(trp.size()>0){
						int intRepoint=(Integer) trp.get((Gm.dice(1,trp.size())-1));
						LocationNow[0]=intRepoint/10000;
						intRepoint%=10000;
						LocationNow[1]=intRepoint/100;
						LocationNow[2]=intRepoint%100;
					}
					
					keyPress("Enter");
				} else if(Gm.getValueBoolean("mapView")){
					if(!itemMp.getValueStr("effect").equals("")){
						itemMp.setValueBoolean("spellMode",false);//カーソル停止
					}
					
					itemMp.clear("status");
					itemMp.clear("textAll");
					itemMp.bgSet("frameFull","");
					itemMp.setValueStr("mode","");
					itemMp.setValueStr("linkComment",""); //リンクコメントリセット
					
					//メッセージセット表示
					String locationStr=Gm.DUNGEON.getValueStr("name");
					if(!locationStr.equals("")){
						itemMp.set("location",locationStr);
					}
					
					floorSelectStackSet();
					if(SpellData[0]==1){ //現在のフロアのみの場合
						intAllNum=-1;
						int intStackLength=Stack.size();
						for(int i=0;i<intStackLength;i++){
							if(Stack.get(i).intValue()==LocationNow[0]){
								intAllNum=i;
								break;
							}
						}
						//選択肢をフロアに変更
						selectAction("floorSelect,"+intAllNum+",0,0");
					} else {
						floorSelect(SelAry[0]);
					}
				} else {
					itemMp.clear("status");
					itemMp.clear("textAll");
					itemMp.bgSet("frameFull","");
					itemMp.setValueStr("mode","");
					itemMp.setValueStr("linkComment",""); //リンクコメントリセット
					
					//メッセージセット表示
					String locationStr=Gm.DUNGEON.getValueStr("name");
					if(!locationStr.equals("")){
						itemMp.set("location",locationStr);
					}
					
					LocationNow[0]=0;
					LocationNow[1]=0;
					LocationNow[2]=0;
					LocationNow[3]=2;
					
					int[] strCountAry=new int[6];
					strCountAry[0]=itemMp.strCount(Gm.DEFAULT_MESAGE.get("EAST"));
					strCountAry[1]=itemMp.strCount(Gm.DEFAULT_MESAGE.get("WEST"));
					strCountAry[2]=itemMp.strCount(Gm.DEFAULT_MESAGE.get("NORTH"));
					strCountAry[3]=itemMp.strCount(Gm.DEFAULT_MESAGE.get("SOUTH"));
					strCountAry[4]=itemMp.strCount(Gm.DEFAULT_MESAGE.get("UP"));
					strCountAry[5]=itemMp.strCount(Gm.DEFAULT_MESAGE.get("DOWN"));
					Arrays.sort(strCountAry);
					LocationNow[4]=strCountAry[(strCountAry.length-1)];
					
					spellMapView(0,0,0,2);
				}
			} else if(LocationView==3){
				//存在するPCの名前を指定するタイプ
				itemMp.setValueStr("linkComment",""); //リンクコメントリセット
				itemMp.clear("status");
				itemMp.clear("textTopAll");
				itemMp.clear("textAll");
				itemMp.clear("location");
				itemMp.setValueStr("mode","");
				
				if(CastKind!=4){
					itemMp.bgSet("frameFull","");
				}
				
				itemMp.set("text",Gm.DEFAULT_MESAGE.get("FIND_WHOM")+"<>center<>1<>-1");
				
				int intPcNumberMax=Gm.getPcMax();
				
				String[] PlayerDataName=new String[intPcNumberMax];
				for(intAllNum=0;intAllNum<intPcNumberMax;intAllNum++){
					intNum=Gm.getPcNum(intAllNum);
					PlayerDataName[intAllNum]=Gm.PC[intNum].nameListStr(false);
				}
				
				itemMp.selectLoopOff();
				itemMp.selectSet("spell",PlayerDataName,0,0,4,16,"center");
				itemMp.set("select","findWhom");
				
				itemMp.setValueBoolean("spellMode",false);
				SpellMode=false;
				itemMp.paintRepaint();
				Gm.EH.setFlag("keyNot",true);
			} else if(LocationView==4){//地上約束
				if(!itemMp.getValueStr("effect").equals("")){
					itemMp.setValueBoolean("spellMode",false);//カーソル停止
				}
				
				itemMp.setValueStr("linkComment",""); //リンクコメントリセット
				itemMp.clear("status");
				itemMp.clear("textTopAll");
				itemMp.clear("textAll");
				itemMp.clear("location");
				itemMp.setValueStr("mode","");
				
				Gm.DUNGEON.setValueStr("mode","");
				itemMp.bgSet("dungeon","");
				
				int intSelActiveParty;
				intSelActiveParty=Gm.getActiveParty();
				if(Gm.DUNGEON.getValueBoolean("partyStatus")){
					Gm.PARTY[intSelActiveParty].statusSet();
				} else {
					itemMp.clear("partyStatus");
				}
				
				Gm.EH.setFlag("returnDungeon",true);
				Gm.EH.setFlag("warp",true);
				Gm.EH.setFlag("keyNot",true);
			} else if(LocationView==5){
				//座標指定テレポート
				message.append("<>teleport");
				
				if(SpellData[0]<0){
					if(!itemMp.getValueStr("effect").equals("")){
						itemMp.setValueBoolean("spellMode",false);//カーソル停止
					}
					
					itemMp.setValueStr("linkComment",""); //リンクコメントリセット
					itemMp.clear("status");
					itemMp.clear("textTopAll");
					itemMp.clear("textAll");
					itemMp.clear("location");
					
					itemMp.setValueStr("mode","");
					
					Gm.DUNGEON.setValueStr("mode","");
					itemMp.bgSet("dungeon","");
					
					int intSelActiveParty;
					intSelActiveParty=Gm.getActiveParty();
					//パーティステータス表示中であればここで再表示
					if(Gm.DUNGEON.getValueBoolean("partyStatus")){
						Gm.PARTY[intSelActiveParty].statusSet();
					} else {
						itemMp.clear("partyStatus");
					}
					
					Gm.EH.setFlag("returnDungeon",true);
					
					Gm.EH.setFlag("warp",true);
					Gm.EH.setFlag("keyNot",true);
				} else {
					//座標が指定されている場合
					if(!itemMp.getValueStr("effect").equals("")){
						itemMp.setValueBoolean("spellMode",false);//カーソル停止
					}
					
					itemMp.clear("status");
					itemMp.clear("textAll");
					itemMp.setValueStr("mode","");
					itemMp.setValueStr("linkComment",""); //リンクコメントリセット
					
					LocationNow=new int[5];
					LocationNow[0]=SpellData[0];
					LocationNow[1]=SpellData[1];
					LocationNow[2]=SpellData[2];
					LocationNow[3]=SpellData[3];
					keyPress("Enter");
				}
			}
		} else if(UseSituation==1&&(CastKind==0||CastKind==3)){
			//アイテム・パーティ数値の表示
			
			if(itemMp.getValueStr("effect").equals("")){
				Gm.SOUND.sePlay("spell");
			}
			//一応、状態を最新にセット
			Gm.PARTY[ACTIVE_PARTY].check();
			
			itemMp.set("partyStatusStr",Gm.PARTY[ACTIVE_PARTY].statusGet());
			
			if(SPELL_COUNT&&CastKind==0){//スペルの場合
				int SEL_NUM=itemMp.getValue("spellSel",3);
				int[] spellAry=Gm.PC[CastChar].getLearnedSpell(Kind,Lv,1);
				if(spellAry.length>0){
					if(SEL_NUM>=spellAry.length){
						itemMp.setValue("spellSel",3,(spellAry.length-1));
					}
				}
			}
			
			if(PC_COUNT){//単体の表示
				//回復PCなどを表示させる
				if(CastKind==0){
					itemMp.setValueStr("mode","selectSpellPcSel");
				} else if(CastKind==3){
					itemMp.setValueStr("mode","itemUsePcSel");
				}
				
				//新規セット
				if(!itemMp.getValueStr("effect").equals("")){
					itemMp.setValue("select",-1);
				}
				
				if(message.toString().indexOf("heal")>-1){//回復スペル
					ArrayList<Integer> trp=new ArrayList(); //スペル
					int intLength;
					String[] strSpellAry=message.toString().split("<>");
					String COMPARE_KIND="";
					intLength=strSpellAry.length;
					
					for(int i=0;i<intLength;i++){
						if(strSpellAry[i].indexOf("heal")!=-1){
							String[] strCmdAry=strSpellAry[i].split(",");
							
							if(COMPARE_KIND.indexOf(strCmdAry[1])<=-1){
								COMPARE_KIND+=strCmdAry[1];
								trp.add(Integer.parseInt(strCmdAry[1]));
							}
						}
					}
					
					int ArraySize=trp.size();
					
					int[] sortAry=new int[ArraySize];
					
					for(int i=0;i<ArraySize;i++){
						sortAry[i]=(int) trp.get(i);
					}
					
					Arrays.sort(sortAry);
					
					message=new StringBuffer();
					
					//回復値の表示
					for(int i=0;i<ArraySize;i++){
						if(i>0){
							message.append("<br>");
						}
						
						int midNum=Gm.PARTY[ACTIVE_PARTY].getMember(sortAry[i]);
						message.append(itemMp.strLengthFitBack(Gm.PC[midNum].getName(),22));
						message.append(itemMp.strLengthFit(String.valueOf(HEAL_POINT.get(sortAry[i])),5));
						message.append("  ->  ");
						message.append(itemMp.strLengthFit(String.valueOf(Gm.PC[midNum].getValue("hp")),5));
						message.append("/");
						message.append(itemMp.strLengthFit(String.valueOf(Gm.PC[midNum].getValue("hpMax")),5));
					}
					message.append("<>center<>12<>-1");
					
					itemMp.set("textTop",message.toString());
				}
			} else {
				if(CastKind==3){//アイテムの場合
					if(Gm.HELP_COMMENT&&Gm.PC[CastChar].getItemNum()>0&&itemMp.getValueStr("mode").indexOf("itemUsePcSel")==-1){//ヘルプ・空リストでない・アイテムモードがPCSelではない
						//アイテム選択移動中用リンクセット（中央）
						int intLinkCommentItemNum=Gm.PC[CastChar].getValue("item",Kind);
						int intLinkCommentItemDecided=Gm.PC[CastChar].getValue("itemDecided",Kind);
						StringBuffer sb=new StringBuffer("item,");
						sb.append(String.valueOf(intLinkCommentItemNum));
						sb.append(",");
						sb.append(String.valueOf(intLinkCommentItemDecided));
						
						itemMp.setValueStr("linkComment",sb.toString());
					}
				}
			}
			
			if(MessageStack.size()>0&&RESULT==0){//メッセージ1件表示
				String VIEW_MESSAGE=itemMp.changeLine(MessageStack.get(0),52,5,"left");
			
				VIEW_MESSAGE=Gm.replaceStr(VIEW_MESSAGE,"<p>","<br>");
				
				String[] ATR=VIEW_MESSAGE.split("<br>");
				int intLength=ATR.length;
				if(intLength>5){
					StringBuffer sb=new StringBuffer();
					for(int i=0;i<5;i++){
						if(i>0){sb.append("<br>");}
						sb.append(ATR[i]);
					}
					VIEW_MESSAGE=sb.toString();
				}
				
				MessageStack.remove(0);
				
				itemMp.set("textTop",VIEW_MESSAGE+"<>center<>5<>-1");
				
				Gm.EH.setFlag("keyNot",true);
			} else {
				MessageStack.clear();
			
				String VIEW_MESSAGE2;
				
				if(BATTLE_FIZZLE){
					VIEW_MESSAGE2=Gm.DEFAULT_MESAGE.get("FIZZLE");
				} else if(RESULT==1){
					VIEW_MESSAGE2=Gm.DEFAULT_MESAGE.get("THERE_IS_A_SPACE");
				} else if(RESULT==2){
					VIEW_MESSAGE2=Gm.DEFAULT_MESAGE.get("THERE_IS_NO_SPACE");
				} else {
					if(Fizzle){
						VIEW_MESSAGE2=Gm.DEFAULT_MESAGE.get("FIZZLE");
					} else if(CastKind==0){
						VIEW_MESSAGE2=Gm.DEFAULT_MESAGE.get("CAST_DONE");
					} else {
						VIEW_MESSAGE2=Gm.DEFAULT_MESAGE.get("ITEM_USE_DONE");
					}
				}
				
				itemMp.set("textTop",VIEW_MESSAGE2+"<>center<>9<>-1");
				Gm.EH.setFlag("keyNot",true);
			}
		} else if(UseSituation==1&&CastKind==4){
			Gm.PARTY[ACTIVE_PARTY].check();
		} else if(CastKind==5){//モンスター・メッセージスペル（敵味方スペル処理もここ）
			
			
			//該当メッセージスタック表示
			if(MessageStack.size()>0){
				String VIEW_MESSAGE=itemMp.changeLine(MessageStack.get(0),52,5,"left");
	
				VIEW_MESSAGE=Gm.replaceStr(VIEW_MESSAGE,"<p>","<br>");
				
				String[] ATR=VIEW_MESSAGE.split("<br>");
				int intLength=ATR.length;
				if(intLength>5){
					StringBuffer sb=new StringBuffer();
					for(int i=0;i<5;i++){
						if(i>0){sb.append("<br>");}
						sb.append(ATR[i]);
					}
					VIEW_MESSAGE=sb.toString();
				}
				
				MessageStack.remove(0);
				
				itemMp.set("textTop",VIEW_MESSAGE+"<>center<>5<>-1");
				
				Gm.EH.setFlag("keyNot",true);
			} else {
				//終了
				SpellMode=false;
			}
		}
		
		//再描画と戻り値の作成
		if(UseSituation==1&&CastKind!=4){
			itemMp.paintRepaint(); //表示処理
		} else if(CastKind==4){
			SpellMode=false;
			
			if(MOVE_TYPE==1){
				message=new StringBuffer("teleport");
				message.append(DESTINATION_STR);
			} else if(MOVE_TYPE==2){
				message=new StringBuffer("return");
			} else if(MOVE_TYPE==4){
				message=new StringBuffer("coordinateTeleport");
				message.append(DESTINATION_STR);
			} else if(LocationView==1){
				message=new StringBuffer("map");
			} else if(LocationView==3){
				message=new StringBuffer("search");
			} else if(ALARM_FLAG){
				message=new StringBuffer("alarm");
				message.append(",");
				message.append(AlarmNum);
				message.append(",");
				message.append(String.valueOf(AlarmDrop));
			} else if(MessageStack.size()>0){
				message=new StringBuffer("message");
			}
		} else if(UseSituation==2){//戦闘
		 	SpellMode=false;
		 	message=new StringBuffer();
			
			//メッセージ類：先頭の区切りを除去
			String PREMESSAGE_VIEW=Gm.replaceStr(PRE_MESSAGE,"<>(.*)","$1");
			String POSTMESSAGE_VIEW=Gm.replaceStr(POST_MESSAGE,"<>(.*)","$1");
			
			//前メッセージの発動
			if(!PREMESSAGE_VIEW.equals("")){
				String[] str=PREMESSAGE_VIEW.split("<>");
				
				for(int i=0;i<str.length;i++){
					if(!message.toString().equals("")){message.append("<->");}
					message.append("message<>");
					message.append(str[i]);
				}
			}
			
			//戦闘表作成
			for(int i=0;i<Gm.PARTY_MEMBER_MAX;i++){
				if(!StackPc[i].toString().equals("")){
					if(!message.toString().equals("")){message.append("<->");}
					message.append(String.valueOf(40+i));
					message.append(StackPc[i].toString());
				} else {
					//キャンセルのみのケース
					if(SpellCancelPc[i]==2){//スペルキャンセルの場合：キャンセルセットを追加
						if(!message.toString().equals("")){message.append("<->");}
						message.append(String.valueOf(40+i));
						message.append("<>cancel");
					}
				}
			}
			
			if(Gm.PARTY[ACTIVE_PARTY].checkAnnihilation()){
				//全員全滅時はこれで終わり
				if(!message.toString().equals("")){message.append("<->");}
				message.append("annihilate");
			} else {
				//全滅確認して続行
				for(int i=0;i<2;i++){
					for(int ix=0;ix<9;ix++){
						if(!StackSummon[i][ix].toString().equals("")){
							if(!message.toString().equals("")){message.append("<->");}
							
							message.append(String.valueOf(50+(i*10)+ix));
							message.append(StackSummon[i][ix].toString());
						} else {
							if(SpellCancelSummon[i][ix]==2){
								if(!message.toString().equals("")){message.append("<->");}
								
								message.append(String.valueOf(50+(i*10)+ix));
								message.append("<>cancel");
							}
						}
					}
				}

				for(int i=0;i<4;i++){
					for(int ix=0;ix<9;ix++){
						if(!StackMon[i][ix].toString().equals("")){
							if(!message.toString().equals("")){message.append("<->");}
							
							message.append(String.valueOf((i*10)+ix));
							message.append(StackMon[i][ix].toString());
						} else {
							//キャンセルセット
							if(SpellCancelMonster[i][ix]==2){
								if(!message.toString().equals("")){message.append("<->");}
								
								message.append(String.valueOf((i*10)+ix));
								message.append("<>cancel");
							}
						}
					}
				}
				
				//移動・ポストメッセージセット
				if(!POSTMESSAGE_VIEW.equals("")){
					String[] str=POSTMESSAGE_VIEW.split("<>");
					for(int i=0;i<str.length;i++){
						if(!message.toString().equals("")){message.append("<->");}
						message.append("message<>");
						message.append(str[i]);
					}
				} else if(MOVE_TYPE==1){
					if(!message.toString().equals("")){message.append("<->");}
					message.append("teleport");
					message.append(DESTINATION_STR);
				} else if(MOVE_TYPE==2){
					if(!message.toString().equals("")){message.append("<->");}
					message.append("return");
				} else if(MOVE_TYPE==4){
					if(!message.toString().equals("")){message.append("<->");}
					message.append("coordinateTeleport");
					message.append(DESTINATION_STR);
				}
				
				if(message.toString().equals("")&&!COUNT_SUB){
					if(TARGET_NUM<1){//対象なし
						message=new StringBuffer("none");
					} else {
						message=new StringBuffer("noTarget");
					}
				}
			}
		}
		
		return message.toString();
	}		//術者
	private int TargetMon;
	private int FixingTargetOneEnemy, FixingTargetEnemy, FixingTargetEnemyGroup;	//敵の狙い
	private int FixingTargetOneAlly, FixingTargetAlly;
	
	//スペース移動チェック
	private boolean spaceTeleportCheck(int dnm, int floor, int floorIndex) {
		return Arrays.asList(Gm.DUNGEON.getValueStr("space", dnm, floor, floorIndex).split("<>")[0].split(",")).contains("b");
	}
	
	//PC・召喚側を対象とするスペルの適用範囲
	private int[] getPcTarget(int MagicType, int targetIndex, int partyNum, boolean forDead) {
		//{PC開始, PC終了, 召喚開始, 召喚終了} を格納(半開区間)
		int[] ret = new int[4];
		for(int i = 0; i < ret.length; i++) ret[i] = 0;
		
		int memberNum = Gm.PARTY[partyNum].getMemberNum();
		if(CastKind == 1 || CastKind == 6) {
			if(CastKind == 6) {	//召喚が術者の場合
				if(MagicType == 9) {//自分
					ret[2] = CastChar;
					ret[3] = ret[2] + 1;
				}
				else if(MagicType == 3) {//全体
					ret[0] = 0;
					ret[1] = memberNum;//メンバー全体(PC)
					ret[2] = 0;
					ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
				}
				else if(MagicType == 1 && 0 <= targetIndex && targetIndex < memberNum) {//単体(指定)
					ret[0] = targetIndex;
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
				else if(MagicType == 1 && TargetMon > 49) {//単体(召喚)
					ret[0] = 0;
					ret[1] = 0;
					if(FixingTargetOneAlly > -1) {//狙い固定
						ret[2] = FixingTargetOneAlly - 10;
					}
					else {		//召喚獣対象
						int summonIndex = (TargetMon > 59) ? TargetMon - 60 : TargetMon - 50;	//召喚の順序コード
						ret[2] = -1;//条件:生き残っているモノ
						int sNum = Gm.BATTLE.getValue("summonNum", summonIndex);
						for(int i = 0; i < sNum; i++) {
							int sm = Gm.BATTLE.getValue("summon", summonIndex, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = summonIndex * 10 + i;	//召喚の順序コード*10+位置
								break;
							}
						}
						if(ret[2] < 0) ret[2] = summonIndex * 10;//生き残り無しの場合は便宜上の代入
						if(FixingTargetOneAlly == -1) FixingTargetOneAlly = ret[2] + 10;//狙い永続
					}
					ret[3] = ret[2] + 1;
				}
				else if(FixingTargetAlly > -1) {//狙い固定
					if(FixingTargetAlly >= 10) {//召喚が狙い
						ret[0] = 0;
						ret[1] = 0;
						ret[2] = FixingTargetAlly - 10;
						ret[3] = ret[2] + 1;
					}
					else {
						ret[0] = FixingTargetAlly;
						ret[1] = ret[0] + 1;
						ret[2] = 0;
						ret[3] = 0;
					}
				}
				else {//生存者への適用(PC、召喚)
					int pm, sm, sNum;
					ArrayList<Integer> tmp = new ArrayList<Integer>();//リスト化(仮の値)
					//生存者PC
					for(pm = 0; pm < memberNum; pm++)
						if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4 || forDead)
							tmp.add(pm);
					//召喚(2体ごとに1件)
					sNum = Gm.BATTLE.getValue("summonNum", 0);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(50);
					sNum = Gm.BATTLE.getValue("summonNum", 1);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(51);
					if(tmp.size() < 1) tmp.add(0);	//候補が無い場合
					int who = tmp.get(Gm.dice(1, tmp.size()) - 1);//対象を無作為抽出
					if(who > 49) {//召喚順序コードの場合
						ret[0] = 0;
						ret[1] = 0;
						int su = who - 50;
						ret[2] = -1;
						sNum = Gm.BATTLE.getValue("summonNum", su);
						for(int i = 0; i < sNum; i++) {
							sm = Gm.BATTLE.getValue("summon", su, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = su * 10 + i;
								break;
							}
						}
						if(ret[2] < 0) ret[2] = su * 10;
						if(FixingTargetAlly == -1) FixingTargetAlly = ret[2] + 10;//狙い通しあり
						ret[3] = ret[2] + 1;
						return ret;
					}
					//PCの場合
					ret[0] = who;
					if(FixingTargetAlly == -1) FixingTargetAlly = ret[0];//狙い通しあり
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
			}
			else {//モンスターが術者の場合
				if(MagicType == 6 || MagicType == 7) {//グループ対象
					if(Gm.GROUP_SPELL_OF_MONSTER_AIMS_AT_ALL) {//全体
						ret[0] = 0;
						ret[1] = memberNum;//メンバー全体(PC)
						ret[2] = 0;
						ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
					}
					else {
						int target;
						int pm, sm;
						int fr = memberNum;
						if(fr > Gm.FRONT_RANK_NUM) fr = Gm.FRONT_RANK_NUM;

						if(FixingTargetEnemyGroup > -1) {
							if(FixingTargetEnemyGroup == 1) {
								target = 10;
							}
							else {
								target = 0;
							}
						}
						else {
							sm = CastChar;//術者(index)
							int smElm = sm % 10;
							sm = (sm - smElm) / 10;
							target = Gm.BATTLE.getHateTarget("monster", sm, smElm, 3, true);//ヘイト対象
							if(target < 0) {//ヘイト対象無しの場合
								boolean[] living = new boolean[2];
								for(pm = 0; pm < fr; pm++)
									if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4) {
										living[0] = true;
										break;
									}
								if(Gm.BATTLE.getValue("summonNum", 0) > 0) living[0] = true;
								for(pm = Gm.FRONT_RANK_NUM; pm < memberNum; pm++)
									if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4) {
										living[1] = true;
										break;
									}
								if(Gm.BATTLE.getValue("summonNum", 1) > 0) living[1] = true;
								if(living[0] && living[1]) {
									if(Gm.dice(1, 100) <= 50) target = 0;//無作為
									else target = 10;
								}
								else if(living[0]) {
									target = 0;
								}
								else {
									target = 10;
								}
							}
							else if(target == 10) {
								target = 0;
							}
							else {
								target = 10;
							}
						}
						if(target == 0) {
							ret[0] = 0;
							ret[1] = fr;//PC(前衛のみ)
							ret[2] = 0;
							ret[3] = 9;
							if(FixingTargetEnemyGroup == -1) FixingTargetEnemyGroup = 0;//前衛狙い
						}
						else {
							ret[0] = Gm.FRONT_RANK_NUM;
							ret[1] = memberNum;//PC(後衛のみ)
							ret[2] = (Gm.BATTLE.getLength("summonNum") - 1) * 10;
							ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
							if(FixingTargetEnemyGroup == -1) FixingTargetEnemyGroup = 1;//後衛狙い
						}
					}
				}
				else if(MagicType == 8) {//全体
					ret[0] = 0;
					ret[1] = memberNum;//メンバー全体(PC)
					ret[2] = 0;
					ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
				}
				else if(MagicType == 4 && 0 <= targetIndex && targetIndex < memberNum) {//単体(指定)
					ret[0] = targetIndex;
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
				else if(MagicType == 4 && TargetMon > 49) {//単体(召喚)
					ret[0] = 0;
					ret[1] = 0;
					if(FixingTargetOneEnemy > -1) {//狙い固定
						ret[2] = FixingTargetOneEnemy - 10;
					}
					else {		//召喚獣対象
						int summonIndex = (TargetMon > 59) ? TargetMon - 60 : TargetMon - 50;	//召喚の順序コード
						ret[2] = -1;//条件:生き残っているモノ
						int sNum = Gm.BATTLE.getValue("summonNum", summonIndex);
						for(int i = 0; i < sNum; i++) {
							int sm = Gm.BATTLE.getValue("summon", summonIndex, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = summonIndex * 10 + i;	//召喚の順序コード*10+位置
								break;
							}
						}
						if(ret[2] < 0) ret[2] = summonIndex * 10;//生き残り無しの場合は便宜上の代入
						if(FixingTargetOneEnemy == -1) FixingTargetOneEnemy = ret[2] + 10;//狙い永続
					}
					ret[3] = ret[2] + 1;
				}
				else if(FixingTargetEnemy > -1) {//狙い固定
					if(FixingTargetEnemy >= 10) {//召喚が狙い
						ret[0] = 0;
						ret[1] = 0;
						ret[2] = FixingTargetEnemy - 10;
						ret[3] = ret[2] + 1;
					}
					else {
						ret[0] = FixingTargetEnemy;
						ret[1] = ret[0] + 1;
						ret[2] = 0;
						ret[3] = 0;
					}
				}
				else {//生存者への適用(PC、召喚)
					int pm, sm, sNum;
					ArrayList<Integer> tmp = new ArrayList<Integer>();//リスト化(仮の値)
					//生存者PC
					for(pm = 0; pm < memberNum; pm++)
						if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4 || forDead)
							tmp.add(pm);
					//召喚(2体ごとに1件)
					sNum = Gm.BATTLE.getValue("summonNum", 0);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(50);
					sNum = Gm.BATTLE.getValue("summonNum", 1);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(51);
					if(tmp.size() < 1) tmp.add(0);	//候補が無い場合
					int who = tmp.get(Gm.dice(1, tmp.size()) - 1);//対象を無作為抽出
					if(who > 49) {//召喚順序コードの場合
						ret[0] = 0;
						ret[1] = 0;
						int su = who - 50;
						ret[2] = -1;
						sNum = Gm.BATTLE.getValue("summonNum", su);
						for(int i = 0; i < sNum; i++) {
							sm = Gm.BATTLE.getValue("summon", su, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = su * 10 + i;
								break;
							}
						}
						if(ret[2] < 0) ret[2] = su * 10;
						if(FixingTargetEnemy == -1) FixingTargetEnemy = ret[2] + 10;//狙い通しあり
						ret[3] = ret[2] + 1;
						return ret;
					}
					//PCの場合
					ret[0] = who;
					if(FixingTargetEnemy == -1) FixingTargetEnemy = ret[0];//狙い通しあり
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
			}
		}
		else {//PC側の術者(対象は味方PC)
			if(MagicType == 9) {//自分
				ret[0] = Gm.PARTY[partyNum].getMemberForPc(CastChar);
				ret[1] = ret[0] + 1;
				ret[3] = 0;
			}
			else if(MagicType == 3) {//全体
				ret[0] = 0;
				ret[1] = memberNum;//メンバー全体(PC)
				if(UseSituation == 2) {//召喚も対象
					ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
				}
				else {
					ret[3] = 0;
				}
			}
			else if(MagicType == 1 && 0 <= targetIndex && targetIndex < memberNum) {//単体(指定)
				ret[0] = targetIndex;
				ret[1] = ret[0] + 1;
				ret[3] = 0;
			}
			else {
				if(FixingTargetAlly > -1) {//狙い固定
					ret[0] = FixingTargetAlly;
				}
				else if(forDead) {
					ret[0] = Gm.dice(1, memberNum) - 1;
				}
				else {//生存者PCから無作為抽出
					ArrayList<Integer> tmp = new ArrayList<Integer>();
					for(int pm = 0; pm < memberNum; pm++)
						if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4)
							tmp.add(pm);
					if(tmp.size() < 1) tmp.add(0);	//候補が無い場合
					ret[0] = tmp.get(Gm.dice(1, tmp.size()) - 1);
				}
				if(FixingTargetAlly == -1) FixingTargetAlly = ret[0];//狙い通しあり
				ret[1] = ret[0] + 1;
				ret[3] = 0;
			}
		}
		return ret;
	}
	
	//モンスター側を対象とするスペルの適用範囲({開始, 終了}を格納)
	private int[] getMonsterTarget(int MagicType, int targetIndex) {
		int red, monH = 0;
		int[] ret = new int[2];

		for(int i = 3; i >= 0; i--){
			if(Gm.BATTLE.getValue("setMonster", i) > -1) {
				monH = i;
				break;
			}
		}

		if(CastKind == 0 || CastKind == 3 || CastKind == 6) {//対象となるのは敵モンスター
			if (MagicType == 8){//全体
				ret[0] = 0;
				ret[1] = (monH) * 10 + 9;
			}
			else if (MagicType == 6 && 0 <= targetIndex && targetIndex <= monH) {//グループ(指定)
				ret[0] = 10 * targetIndex;
				ret[1] = 10 * targetIndex + 9;
			}
			else if (MagicType == 6 || MagicType ==7) {//グループ対象
				if(FixingTargetEnemyGroup > -1) {//狙い固定
					ret[0] = FixingTargetEnemyGroup * 10;
					ret[1] = FixingTargetEnemyGroup * 10 + 9;
				}
				else {
					ArrayList<Integer> living = new ArrayList<Integer>();
					for(red = 0; red <= monH; red++) {
						if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
							living.add(red);
						}
					}
					if(living.size() < 1) living.add(0);
					int who = living.get(Gm.dice(1, living.size()) - 1);
					if(FixingTargetEnemyGroup == -1) FixingTargetEnemyGroup = who;//狙い通しあり
					ret[0] = 10 * who;
					ret[1] = 10 * who + 9;
				}
			}
			else if (MagicType == 4) {//単体
				if(FixingTargetOneEnemy > -1) {//狙い固定
					ret[0] = FixingTargetOneEnemy;
				}
				else {
					if(targetIndex >= 10) targetIndex = (targetIndex - 10) / 10;//個体指定をグループ番号に変換
					int who;
					if(targetIndex > -1 && targetIndex <= monH) {
						who = targetIndex;
					}
					else {
						ArrayList<Integer> living = new ArrayList<Integer>();
						for(red = 0; red <= monH; red++) {
							if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
								living.add(red);
							}
						}
						if(living.size() < 1) living.add(0);
						who = living.get(Gm.dice(1, living.size()) - 1);
					}
					ret[0] = 10 * who;
					for(red = 0; red < 9; red++) {//グループ先頭の生存者
						int msElm = Gm.BATTLE.getValue("monster", who, red);
						if(msElm == -1) break;
						if(Gm.MONSTER[msElm].getValue("hp") > 0) {
							ret[0] += red;
							break;
						}
					}
					if(FixingTargetOneEnemy == -1) FixingTargetOneEnemy = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
			else {//生存者から無作為
				if(FixingTargetEnemy > -1) {//狙い固定
					ret[0] = FixingTargetEnemy;
				}
				else {
					ArrayList<Integer> living = new ArrayList<Integer>();
					for(red = 0; red <= monH; red++) {
						if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
							living.add(red);
						}
					}
					if(living.size() < 1) living.add(0);
					int who = living.get(Gm.dice(1, living.size()) - 1);
					living.clear();
					ret[0] = 10 * who;
					for(red = 0; red < 9; red++) {
						int msElm = Gm.BATTLE.getValue("monster", who, red);
						if(msElm == -1) break;
						if(Gm.MONSTER[msElm].getValue("hp") > 0) {
							living.add(ret[0] + red);
						}
					}
					if(living.size() > 0) ret[0] = living.get(Gm.dice(1, living.size()) - 1);
					if(FixingTargetEnemy == -1) FixingTargetEnemy = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
		}
		else if(CastKind == 1) {//モンスターが術者(対象は味方モンスター)
			if(MagicType == 9) {//自分
				ret[0] = CastChar;
				ret[1] = ret[0] + 1;
			}
			else if(MagicType == 3) {//全体
				ret[0] = 0;
				ret[1] = (monH) * 10 + 9;
			}
			else if(MagicType == 1) {//単体
				if(FixingTargetOneAlly > -1) {//狙い固定
					ret[0] = FixingTargetOneAlly;
				}
				else {
					if(targetIndex < 10) {//グループ指定
						int who;
						if(targetIndex > -1) {
							who = targetIndex;
						}
						else {
							ArrayList<Integer> living = new ArrayList<Integer>();
							for(red = 0; red <= monH; red++) {
								if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
									living.add(red);
								}
							}
							if(living.size() < 1) living.add(0);
							who = living.get(Gm.dice(1, living.size()) - 1);
						}
						ret[0] = 10 * who;
						for(red = 0; red < 9; red++) {//グループ先頭の生存者
							int msElm = Gm.BATTLE.getValue("monster", who, red);
							if(msElm == -1) break;
							if(Gm.MONSTER[msElm].getValue("hp") > 0) {
								ret[0] += red;
								break;
							}
						}
					}
					else {//個体指定
						ret[0] = targetIndex - 10;
					}
					if(FixingTargetOneAlly == -1) FixingTargetOneAlly = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
			else {//生存者から無作為
				if(FixingTargetAlly > -1) {//狙い固定
					ret[0] = FixingTargetAlly;
				}
				else {
					ArrayList<Integer> living = new ArrayList<Integer>();
					for(red = 0; red <= monH; red++) {
						if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
							living.add(red);
						}
					}
					if(living.size() < 1) living.add(0);
					int who = living.get(Gm.dice(1, living.size()) - 1);
					living.clear();
					ret[0] = 10 * who;
					for(red = 0; red < 9; red++) {
						int msElm = Gm.BATTLE.getValue("monster", who, red);
						if(msElm == -1) break;
						if(Gm.MONSTER[msElm].getValue("hp") > 0) {
							living.add(ret[0] + red);
						}
					}
					if(living.size() > 0) ret[0] = living.get(Gm.dice(1, living.size()) - 1);
					if(FixingTargetAlly == -1) FixingTargetAlly = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
		}
		return ret;
	}
	
	//とある座標に存在するモンスター識別
	private int getMonsterNum(int index) {
		int col = index % 10;
		int row = (index - col) / 10;
		return Gm.BATTLE.getValue("monster", row, col);
	}  // マップ限定モード
	private boolean NotSpellCancel;// 階層数取得用
	
	private int getSummonNum(int Num) {
		int y,x;// 座標
		y = Num/10;
		x = Num%10;
		return Gm.BATTLE.getValue("summon", y, x)+50;// サモン種類を求める
	}
	
	// アイテム消費時処理
	private void checkBattleItemDelete(int CharNum,int ItemNum) {
		if(CharNum >= 0 && ItemNum >= 0) {
			if(UseSituation == 2 && Gm.PC[CharNum].getValue("action",0) == 5) {
				int ItemSel = Gm.PC[CharNum].getValue("action",1);
				if(ItemNum == ItemSel) {
					Gm.PC[CharNum].setValue("action",0,-1);// 何も行動を起こさない
				} else if(ItemNum < ItemSel) {
					Gm.PC[CharNum].setValue("action",1,ItemSel-1);// アイテム選択値を減算
				}
			}
		}
	}
	
	// ストックスペース情報更新処理
	private void checkSpStack(String Mode,int StackMax) {
		for(int I=0;I<Gm.DUNGEON.getStackLength();I++) {
			int Num = Gm.DUNGEON.getStack(I);
			if(Mode.equals("break")) {
				--Num;
				Gm.DUNGEON.setStack(I, Num);
			} else if(Mode.equals("delete")) {
				if(Num == StackMax) {
					Gm.DUNGEON.removeStack(I);
					--I;
				} else if(Num > StackMax) {
					--Num;
					Gm.DUNGEON.setStack(I, Num);
				}
			} else if(Mode.equals("change")) {
				if(Num == StackMax) {
					Gm.DUNGEON.removeStack(I);
					return;
				}
			}
		}
	}
	
	// スペルキャンセル・対PC用
	private boolean spellCancelCheckPc(int MonsterNum,int CharNum) {
		int X = MonsterNum;// スロット位置
		int PosX = X%10;// Ｘ軸
		int PosY = (X-PosX)/10;// Ｙ軸
		int Num = Gm.BATTLE.getValue("monster",PosY,PosX);// モンスターの種類
		int NumPc = Gm.PARTY[Gm.getActiveParty()].getMemberForPc(CharNum);
		if(NotSpellCancel) {
			return false;// スペルキャンセル不可
		} else if(SpellCancelPc[NumPc] == 1) {
			return false;// スペルキャンセル未対応
		} else if(SpellCancelPc[NumPc] == 2) {
			return true;// スペルキャンセル対応済み
		}
		// my→monster,target→pcの補正を行う
		String Str = Gm.replaceStr(Gm.SPELL_CANCEL_PROB,"my\\.","monster.");
		String Formula = Gm.replaceStr(Str,"target\\.","pc.");
		int Prob = Gm.pcCalculation(Formula,CharNum,Num);
		if(Gm.DEBUG && Gm.FRAME.DebugView) {
			System.out.println("["+Gm.PC[CharNum].getName()+"] spell cancel rate: "+Prob+"%");
		}
		if(Prob >= Gm.dice(1, 100)) {
			SpellCancelPc[NumPc] = 2;
			return true;
		} else {
			SpellCancelPc[NumPc] = 1;
			return false;
		}
	}
	
	// スペルキャンセル・PC対モンスター用
	private boolean spellCancelCheckMonster(int CharNum,int MonsterNum) {
		int X = MonsterNum;// スロット位置
		int PosX = X%10;// Ｘ軸
		int PosY = (X-PosX)/10;// Ｙ軸
		int Num = Gm.BATTLE.getValue("monster",PosY,PosX);// モンスターの種類
		if(NotSpellCancel) {
			return false;// スペルキャンセル不可
		} else if(SpellCancelMonster[PosY][PosX] == 1) {
			return false;// スペルキャンセル未対応
		} else if(SpellCancelMonster[PosY][PosX] == 2) {
			return true;// スペルキャンセル対応済み
		}
		// my→pc,target→monsterの補正を行う
		String Str = Gm.replaceStr(Gm.SPELL_CANCEL_PROB,"my\\.","pc.");
		String Formula = Gm.replaceStr(Str,"target\\.","monster.");
		int Prob = Gm.pcCalculation(Formula,CharNum,Num);
		if(Gm.DEBUG && Gm.FRAME.DebugView) {
			System.out.println("["+Gm.MONSTER[Num].getValueStr("name",1)+" ("+PosX+")] spell cancel rate: "+Prob+"%");
		}
		if(Prob >= Gm.dice(1, 100)) {
			SpellCancelMonster[PosY][PosX] = 2;
			return true;
		} else {
			SpellCancelMonster[PosY][PosX] = 1;
			return false;
		}
	}
	
	// スペルキャンセル・モンスター・サモン対モンスター用
	private boolean spellCancelCheckMonsterToMonster(boolean MonsterMode,int CharNum,int PosY,int PosX,int MonsterKind,int TargetNum) {
		if(NotSpellCancel) {
			return false;// スペルキャンセル不可
		} else if(MonsterMode) {
			if(SpellCancelMonster[PosY][PosX] == 1) {
				return false;// スペルキャンセル未対応
			} else if(SpellCancelMonster[PosY][PosX] == 2) {
				return true;// スペルキャンセル対応済み
			}
		} else {
			if(SpellCancelSummon[PosY][PosX] == 1) {
				return false;// スペルキャンセル未対応
			} else if(SpellCancelSummon[PosY][PosX] == 2) {
				return true;// スペルキャンセル対応済み
			}
		}
		// my→monster,target→monster2の補正を行う
		String Str = Gm.replaceStr(Gm.SPELL_CANCEL_PROB,"my\\.","monster.");
		String Formula = Gm.replaceStr(Str,"target\\.","monster2.");
		int Prob = Gm.monsterCalculation(Formula,CharNum,TargetNum);
		if(Gm.DEBUG && Gm.FRAME.DebugView) {
			String MonsterName = "";
			if(MonsterMode) MonsterName = Gm.MONSTER[MonsterKind].getValueStr("name",1);
			else MonsterName = Gm.SUMMON[MonsterKind].getValueStr("name",1);
			System.out.println("["+MonsterName+" ("+PosX+")] spell cancel rate: "+Prob+"%");
		}
		if(Prob >= Gm.dice(1, 100)) {
			if(MonsterMode) SpellCancelMonster[PosY][PosX] = 2;
			else SpellCancelSummon[PosY][PosX] = 2;
			return true;
		} else {
			if(MonsterMode) SpellCancelMonster[PosY][PosX] = 1;
			else SpellCancelSummon[PosY][PosX] = 1;
			return false;
		}
	}
	
	// 階層移動
	private void floorSelectStackSet() {
		Stack = new ArrayList<Integer>();
		for(int I=Gm.DUNGEON.getValue("floorMinMax",2)-1;I>=0;I--) {
			if(SpellData[2] == 1 || I == Gm.DUNGEON.getValue("dFloor")) {
				Stack.add(I);
			} else {
				boolean Check = false;
				for(int X=0;X<Gm.DUNGEON.getValue("width") && Check == false;X++) {
					for(int Y=0;Y<Gm.DUNGEON.getValue("height");Y++) {
						if(Gm.DUNGEON.getCheckedSpace(Gm.DUNGEON.getValue("dungeonNumber"),I,X,Y)) {
							Stack.add(I);
							Check = true;
							break;
						}
					}
				}
			}
		}
	}
	
	private void floorSelect(int Floor) {
		MainPanel MP = Gm.FRAME.MP;// メインパネル
		MP.clear("textAll");
		String Str = Gm.DEFAULT_MESAGE.get("HOW_MANY_FLOORS");
		MP.set("text",Str+"<>center<>1<>-1");
		// 階層数設定用
		int Num = 0;
		int FloorSel = 0;
		int FloorFind = Floor;// 初期選択にする階層(見つかったら-1)
		int[] FloorAry = new int[3];
		FloorAry[0] = Gm.DUNGEON.getValue("floorMinMax",0);
		FloorAry[1] = Gm.DUNGEON.getValue("floorMinMax",1);
		FloorAry[2] = Gm.DUNGEON.getValue("floorMinMax",2);
		int StackLength = Stack.size();
		String[] SelectInfo = new String[StackLength];
		for(int I=0;I<StackLength;I++) {
			Num = Stack.get(I);
			if(FloorFind == Num) {
				Floor = I;
				FloorFind = -1;
			}
			if(!Gm.DUNGEON.getValueStr("floorName",Num).equals("")) {
				SelectInfo[I] = Gm.DUNGEON.getValueStr("floorName",Num);
			} else {
				Num += FloorAry[0];
				if(Num >= 0 && FloorAry[0] < 0) Num++;
				if(Num < 0) {
					Str = Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
					Num *= -1;// マイナスの場合は反転させる
				} else {
					Str = Gm.DEFAULT_MESAGE.get("VIEW_GROUND_FLOOR");
				}
				SelectInfo[I] = Gm.replaceStr(Str,"\\[floorNum\\]",String.valueOf(Num));
				SelectInfo[I] = MP.strCut(SelectInfo[I],24);
			}
			// 行長設定を行う
			Num = MP.strCount(SelectInfo[I]);
			if(Num > FloorSel) FloorSel = Num;
		}
		for(int I=0;I<StackLength;I++) {
			SelectInfo[I] = MP.strLengthFit(SelectInfo[I], FloorSel);// 最大の行長に揃える
		}
		MP.selectSet("spell", SelectInfo, Floor, 0, 4, 0, "center");
		MP.set("select","floorSelect");// 選択状態にする
		SpellMode = false;
		MP.paintRepaint();
	}
	
	// マップ表示
	public void spellMapView(int FloorNum,int PosE,int PosN,int SelNum) {
		MainPanel MP = Gm.FRAME.MP;// メインパネル
		// 階層数設定用
		int FloorAry[] = new int[2];
		FloorAry[0] = Gm.DUNGEON.getValue("floorMinMax",0);
		FloorAry[1] = Gm.DUNGEON.getValue("floorMinMax",1);
		if(Gm.getValueBoolean("mapView")) {
			StringBuffer SB = new StringBuffer(String.valueOf(PosE));
			SB.append(",");
			SB.append(String.valueOf(PosN));
			SB.append(",");
			SB.append(String.valueOf(SelNum));
			SB.append(",");
			SB.append(String.valueOf(FloorAry[0]));
			SB.append(",");
			SB.append(String.valueOf(FloorAry[1]));
			SB.append(",");
			SB.append(String.valueOf(FloorNum));
			MP.set("mapLocation",SB.toString());
		} else {
			MP.clear("textTop");
			String Str = Gm.DEFAULT_MESAGE.get("PARTY_TELEPORT");
			StringBuffer SB = new StringBuffer(MP.strLengthFitBack(Str,38));
			SB.append("<br>");
			String[] PosStr = new String[3];
			if(PosE > -1) PosStr[0] = Gm.DEFAULT_MESAGE.get("EAST");
			else PosStr[0] = Gm.DEFAULT_MESAGE.get("WEST");
			if(PosN > -1) PosStr[1] = Gm.DEFAULT_MESAGE.get("NORTH");
			else PosStr[1] = Gm.DEFAULT_MESAGE.get("SOUTH");
			if(FloorNum > -1) PosStr[2] = Gm.DEFAULT_MESAGE.get("UP");
			else PosStr[2] = Gm.DEFAULT_MESAGE.get("DOWN");
			int Num = 0;
			for(int I=0;I<3;I++) {
				SB.append("<br>");
				SB.append(MP.strLengthFitBack(PosStr[I],LocationNow[4]+2));
				SB.append("[");
				if(I == 0) Num = PosE;
				else if(I == 1) Num = PosN;
				else Num = FloorNum;
				if(Num < 0) Num *= -1;// マイナスの場合は反転させる
				if(Num<10) SB.append(" ");
				SB.append(String.valueOf(Num));
				SB.append("]");
			}
			SB.append("<>center<>5<>");
			SB.append(String.valueOf(SelNum));
			MP.set("textTop", SB.toString());
		}
		MP.paintRepaint();
		Gm.EH.setFlag("keyNot",true);// キー入力無効化
	}
	
	private void dumpItem(int PartyNum,int PcPartyNum) {
		int Num;// 汎用
		if(Gm.getSizeGarbageItem() >= 1000) {
			Gm.removeGarbageItem(0);// 1000個で一番上から消す
		}
		Num = Gm.PARTY[PartyNum].getValue("dungeonNumber");
		Gm.addGarbageItem(String.valueOf(Num)+","+String.valueOf(PcPartyNum));
	}

	// 選択肢によって飛ぶ場所を変える
	public void selectAction(String SelStr) {
		MainPanel MP = Gm.FRAME.MP;// メインパネル
		String[] StringInfo = SelStr.split(",");
		String StrLocal = StringInfo[0];
		int Num = Integer.parseInt(StringInfo[1]);
		int NumLocal = Integer.parseInt(StringInfo[2]);// 現在の選択位置
		int NumLocal2 = Integer.parseInt(StringInfo[3]);// 表示可能キャラ表示の切り替え位置
		boolean Check = false;// 呪文選択終了判定
		if(StrLocal.equals("floorSelect")) {
			if(Num >= Stack.size()) Num = -1;
			if(Num == -1) {
				Check = true;
			} else {
				MP.clear("textAll");
				MP.bgSet("map","");
				LocationNow[0] = Stack.get(Num);// 指定値で決定
				Gm.DUNGEON.mpMapSet(LocationNow[0]);
				if(Gm.TELEPORT_START_ZERO) {
					LocationNow[1] = 0;
					LocationNow[2] = 0;
				} else {
					// 前情報を流用する
					LocationNow[1] = SelAry[1];
					LocationNow[2] = SelAry[2];
				}
				spellMapView(LocationNow[0],LocationNow[1],LocationNow[2],-1);
				Gm.EH.setValue("loopCount",0);
				Gm.EH.setString("loop", "mapLocation");
				Gm.EH.setFlag("loop",true);
				SpellMode = true;
				MP.paintRepaint();
			}
		} else if(StrLocal.equals("findWhom")) {
			if(Num == -1) {
				Check = true;
			} else {
				SpellMode = true;
				int PcPartyNum = Gm.getPcNum(Num);
				int PartyNum = Gm.PC[PcPartyNum].getValue("party");
				int DunNum;// 対象パーティのいるダンジョン
				if(PartyNum > -1) DunNum = Gm.PARTY[PartyNum].getValue("dungeonNumber");
				else DunNum = -1;
				int ActPartyNum = Gm.getActiveParty();// 現在アクティブなパーティ
				int NowDun = Gm.DUNGEON.getValue("dungeonNumber");// 現在のダンジョン番号
				boolean DunCheck = (PartyNum>-1 && PartyNum!=ActPartyNum && DunNum==NowDun && Gm.getValueBoolean("mapView"));
				if(DunCheck) {
					Num = PartyNum;
					MP.clear("textAll");
					MP.setValueStr("mode", "");// ここはクリアする
					int FloorNum = Gm.PARTY[Num].getValue("floor");
					Gm.DUNGEON.mpMapSet(FloorNum);
					MP.bgSet("map","");
					
					String Str = Gm.DUNGEON.getValueStr("name");
					if(!Str.equals("")) MP.set("location",Str);

					spellMapView(FloorNum,Gm.PARTY[Num].getValue("x"),Gm.PARTY[Num].getValue("y"),-1);
					Gm.EH.setValue("loopCount",0);
					Gm.EH.setString("loop", "mapLocation");
					Gm.EH.setFlag("loop",true);
				} else {
					String Str;// 汎用
					int CharNum = Gm.getPcMax();// 人数だけ取得
					StringBuffer SB = new StringBuffer();
					for(int I=0;I<16;I++) {
						if(NumLocal2 >= CharNum) {
							SB.append("<br> ");// 下段の余白部分を打ち込んでおく
						} else {
							if(I > 0) SB.append("<br>");
							SB.append(Gm.PC[Gm.getPcNum(NumLocal2)].nameListStr(false));
							NumLocal2++;// ここで１足す
						}
					}
					SB.append("<>center<>4<>");
					SB.append(String.valueOf(NumLocal));
					MP.set("text", SB.toString());
					
					if(PartyNum == ActPartyNum) {
						Str = Gm.DEFAULT_MESAGE.get("IN_THIS_PARTY");
						Str = Gm.replaceStr(Str,"\\[name\\]",Gm.PC[PcPartyNum].getName());
					} else if(PartyNum < 0) {
						// パーティ離脱中
						Str = Gm.DEFAULT_MESAGE.get("OUT_OF_DUNGEON");
						Str = Gm.replaceStr(Str,"\\[name\\]",Gm.PC[PcPartyNum].getName());
					} else if(PartyNum >-1 && DunNum!=NowDun) {
						// 別のダンジョンで検索中
						Str = Gm.DEFAULT_MESAGE.get("IN_OTHER_DUNGEON");
						Str = Gm.replaceStr(Str,"\\[name\\]",Gm.PC[PcPartyNum].getName());
						Str = Gm.replaceStr(Str,"\\[dungeon\\]",Gm.Dd.DungeonName[DunNum]);
					} else {
						// パーティ内の座標で検索（マップ表示無し）
						Str = Gm.DEFAULT_MESAGE.get("IN_THE_POINT");
						Str = Gm.replaceStr(Str,"\\[name\\]",Gm.PC[PcPartyNum].getName());
						
						// マップの値を設定
						int FloorNum = Gm.PARTY[PartyNum].getValue("floor");
						String FloorStr;
						if(!Gm.DUNGEON.getValueStr("floorName",FloorNum).equals("")) {
							FloorStr = Gm.DUNGEON.getValueStr("floorName",FloorNum);
						} else {
							int MinFloor = Gm.DUNGEON.getValue("floorMinMax",0);
							int Num2 = FloorNum+MinFloor;
							if(Num2>-1 && MinFloor<0) Num2++;// マイナス地下１階・プラス地上１階
							String FloorMes;
							if(Num2 < 0) {
								FloorMes = Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
								Num2 *= -1;// マイナスの場合は反転させる
							} else {
								FloorMes = Gm.DEFAULT_MESAGE.get("VIEW_GROUND_FLOOR");
							}
							FloorStr = Gm.replaceStr(FloorMes,"\\[floorNum\\]",String.valueOf(Num2));
							FloorStr = MP.strCut(FloorStr,24);
						}
						Str = Gm.replaceStr(Str,"\\[floor\\]",FloorStr);
						FloorStr = String.valueOf(Gm.PARTY[PartyNum].getValue("x"));
						Str = Gm.replaceStr(Str,"\\[eastPoint\\]",FloorStr);
						FloorStr = String.valueOf(Gm.PARTY[PartyNum].getValue("y"));
						Str = Gm.replaceStr(Str,"\\[northPoint\\]",FloorStr);
					}
					Str = MP.changeLine(Str, 36, 5, "left");
					MP.set("text", Str+"<>center<>6<>-1");
					MP.paintRepaint();
					Gm.EH.setFlag("keyNot",true);// キー入力無効化
				}
			}
		}
		if(Check) {
			// 設定を戻す
			MP.clear("location");
			MP.clear("mapLocation");
			MP.clear("textAll");// テキストも完全消去
			MP.clear("textTopAll");// テキストも完全消去
			if(CastKind == 4) {
				LocationView = 0;// マップ非表示
				SpellMode = false;
				MP.bgSet("dungeon","");
				// パラメーター設定
				MP.setValueBoolean("trapView",false);// トラップ表示を解除
				MP.setValueBoolean("eventView", false);// イベント表示を解除
				Gm.DUNGEON.viewSet();
				Gm.DUNGEON.selectAction("eventOut,0,0,0");// イベント終了処理に移行
			} else {
				// バックグラウンドを元の設定に戻す
				MP.bgSet("frameFull","");
				Num = Gm.DUNGEON.getValue("selPc");
				StringBuffer SB = new StringBuffer(Gm.DUNGEON.getValueStr("returnClass"));
				SB.append(",");
				SB.append(String.valueOf(Num));
				MP.set("status", SB.toString());// ダンジョンのステータスを指定の値で上書き

				// パラメーター設定
				LocationView = 0;// マップ非表示
				SpellMode = false;
				MP.setValueBoolean("trapView",false);// トラップ表示を解除
				MP.setValueBoolean("eventView", false);// イベント表示を解除
				if(CastKind == 0) {
					// 呪文の場合
					Num = Gm.DUNGEON.getValue("preSel",0);// 前行動をくっつける
					SB = new StringBuffer(Gm.DUNGEON.getValueStr("oldSel",0));
					SB.append("<>180<>10<>");
					SB.append(String.valueOf(Num));
					MP.set("text", SB.toString());// 呪文リストを状態を復帰させる
					if(Gm.PC[CastChar].getValue("mp",Kind,Lv) < 1) {
						// このＬＶのＭＰが無くなったらＬＶ選択に戻す
						MP.setValue("spellSel",3,-1);
						MP.setValueStr("mode","selectSpellLv");
					} else {
						MP.setValueStr("mode","selectSpell");
					}
					MP.paintRepaint();
				} else {
					// アイテムの場合
					MP.setValueStr("mode", "itemUse");// ここでアイテム使用状態にする
					MP.setValueStr("linkComment", "");// リンクコメントをクリア
					if(Gm.PC[CastChar].getItemNum() > 0) {
						// アイテム所持数が無くなっていなければアイテム画面に戻す
						Gm.DUNGEON.setValue("preSel",3,Kind);// アイテムの種類を指定
						Num = Gm.DUNGEON.getValue("preSel",1);
						SB = new StringBuffer("campInspectItem,");
						SB.append(String.valueOf(Num));
						SB.append(",0,0");
						Gm.DUNGEON.selectAction(SB.toString());
					} else {
						Num = Gm.DUNGEON.getValue("preSel",0);// 前行動を引き継ぐ
						SB = new StringBuffer("campInspectMenu,");
						SB.append(String.valueOf(Num));
						SB.append(",0,0");
						Gm.DUNGEON.selectAction(SB.toString());
					}
				}
			}
			Gm.EH.setFlag("keyNot",true);// キー入力無効化
		}
	}
	/** PC選択型か */
	private boolean PcSel;
	private boolean PcSel2;
	
	/** モンスター呪文選択値 */
	public int MonsterSpell = -1;
	/** モンスター呪文スペルNo */
	public int SpellNum = -1;

	
	/** キーを入力した */
	public void keyPress(String KeyCommand) {
		MainPanel Panel = Gm.FRAME.MP;
		if(UseSituation == 1){
			if(LocationView == 1 && Gm.getValueBoolean("mapView") && (KeyCommand.equals("Up") || KeyCommand.equals("Down") || KeyCommand.equals("Right") || KeyCommand.equals("Left"))) {
				int preSel = SelAry[0];
				int floorLen = Gm.DUNGEON.getValue("floorMinMax",2);
				if(KeyCommand.equals("Up")) {
					for(int i = SelAry[0] + 1; i < floorLen; i++) {
						if(MapFloor[i]) {
							SelAry[0] = i;
							break;
						}
					}
				}
				else if(KeyCommand.equals("Down")) {
					for(int i = SelAry[0] - 1; i >= 0; i--) {
						if(MapFloor[i]) {
							SelAry[0] = i;
							break;
						}
					}
				}
				else if(KeyCommand.equals("Right")) {
					for(int i = 0; i < floorLen; i++) {
						if(MapFloor[i]) {
							SelAry[0] = i;
							break;
						}
					}
				}
				else if(KeyCommand.equals("Left")) {
					for(int i = floorLen - 1; i >= 0; i--) {
						if(MapFloor[i]) {
							SelAry[0] = i;
							break;
						}
					}
				}
				
				if(preSel != SelAry[0]) {
					Gm.DUNGEON.mpMapSet(SelAry[0]);
					if(SelAry[0] == Gm.DUNGEON.getValue("dFloor")) {
						spellMapView(SelAry[0],SelAry[1],SelAry[2],SelAry[3]);
					}
					else {
						spellMapView(SelAry[0],-1,-1,-1);
					}
					Panel.paintRepaint();
				}
			}
			else if(LocationView == 1) {
				if(Gm.getValueBoolean("mapView")){
					Gm.EH.setFlag("loop",false);
					Gm.EH.setString("loop","");
					Panel.clear("location");
					Panel.clear("mapLocation");
					Panel.clear("textAll");
					Panel.bgSet("frameFull", "");
					
					int SelPC = Gm.DUNGEON.getValue("selPc");
					StringBuffer sb = new StringBuffer(Gm.DUNGEON.getValueStr("returnClass"));
					sb.append(",");
					sb.append(String.valueOf(SelPC));
					Panel.set("status",sb.toString());
					if(CastKind == 0) {
						int old = Gm.DUNGEON.getValue("preSel",0);
						StringBuffer sb2 = new StringBuffer(Gm.DUNGEON.getValueStr("oldSel",0));
						sb2.append("<>180<>10<>");
						sb2.append(String.valueOf(old));
						Panel.set("text",sb2.toString());
						Panel.setValueStr("mode","selectSpell");
					}
					else {
						
						String Str1 = Gm.DEFAULT_MESAGE.get("USE_WHICH");
						int ItemNum = Gm.PC[CastChar].getItemNum();
						int iNum = Gm.PC[CastChar].getValue("itemMaxNum");
						if(iNum > 12) {
							iNum = 12;
						}
						String Str2;
						if(ItemNum > 0) {
							if(Kind >= ItemNum) {
								Kind = ItemNum - 1;
							}
							StringBuffer sb2 = new StringBuffer();
							int Ii = Gm.DUNGEON.getValue("preSel",4);
							int Len = Gm.DUNGEON.getLength("sortData");
							for(int i2 = 0; i2 < iNum; i2++){
								if(Ii < Len){
									sb2.append("<br>");
									sb2.append(Gm.PC[CastChar].getItemStr(Ii));
								}else{
									sb2.append("<br> ");
								}
								Ii++;
							}
							Str2 = Gm.replaceFirstStr(sb2.toString(),"<br>","");
						}else{
							StringBuffer sb2 = new StringBuffer(Panel.strLengthFitBack("", 25));
							for(int i2 = 1; i2 < iNum; i2++) {
								sb2.append("<br> ");
							}
							Str2 = sb2.toString();
						}
						Panel.clear("text");
						String Align = "center";
						String Align2 = "center";
						if(Gm.DISPLAY_EQUIP_ITEM){
							Str1 = Panel.strCut(Str1,34);
							Align2 = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * Panel.strCount(Str1) / 2));
							Align = "145";
						}
						
						sb = new StringBuffer(Str1);
						sb.append("<>");
						sb.append(Align2);
						sb.append("<>-1<>-1");
						Panel.set("text",sb.toString());
						if(ItemNum == 0){
							sb = new StringBuffer(Str2);
							sb.append("<>");
							sb.append(Align);
							sb.append("<>2<>-1");
							Panel.set("text",sb.toString());
						}else{
							int Ii = Kind - Gm.DUNGEON.getValue("preSel",4);
							sb = new StringBuffer(Str2);
							sb.append("<>");
							sb.append(Align);
							sb.append("<>2<>");
							sb.append(Ii);
							Panel.set("text",sb.toString());
						}
						if(ItemNum > 0 && Gm.HELP_COMMENT) {
							int item = Gm.PC[CastChar].getValue("item",Kind);
							int decided = Gm.PC[CastChar].getValue("itemDecided",Kind);
							StringBuffer sb2 = new StringBuffer("item,");
							sb2.append(String.valueOf(item));
							sb2.append(",");
							sb2.append(String.valueOf(decided));
							Panel.setValueStr("linkComment",sb2.toString());
						}
					}
				}else {
					Panel.clear("textTop");
				}
				Panel.set("partyStatusStr", Gm.PARTY[Gm.getActiveParty()].statusGet());
				
				String Str;
				if(Fizzle) {
					Str = "FIZZLE";
				}
				else if(CastKind == 0) {
					Str = "CAST_DONE";
				}
				else {
					Str = "ITEM_USE_DONE";
				}
				Str = Gm.DEFAULT_MESAGE.get(Str);
				StringBuffer sb = new StringBuffer(Str);
				sb.append("<>center<>9<>-1");
				Panel.set("textTop",sb.toString());
				LocationView = 0;
				
				Panel.paintRepaint();
				Gm.EH.setFlag("keyNot",true);
			}
			else if(LocationView == 2) {
				if(Gm.getValueBoolean("mapView")){
					if(KeyCommand.equals("RealEnter") || KeyCommand.equals("Enter")) {
						Gm.SOUND.sePlay("spell");
						Gm.EH.setFlag("loop",false);
						Gm.EH.setString("loop","");
						Panel.clear("location");
						Panel.clear("mapLocation");
						Panel.setValueBoolean("trapView", false);
						Panel.setValueBoolean("eventView", false);
						if((SpellData[1] == 0 && ((SpellData[2] == 0 && !Gm.DUNGEON.getCheckedSpace(Gm.DUNGEON.getValue("dungeonNumber"),LocationNow[0],LocationNow[1],LocationNow[2]))
								|| Gm.DUNGEON.getValueBoolean("notWarp",LocationNow[0])))
								|| spaceTeleportCheck(LocationNow[0],LocationNow[1],LocationNow[2])
								) {
							Gm.EH.setFlag("loop",false);
							Gm.EH.setString("loop","");
							Panel.bgSet("frameFull", "");
							Panel.clear("mapLocation");
							Panel.clear("location");
							Panel.clear("textAll");
							
							String Class = Gm.DUNGEON.getValueStr("returnClass");
							int SelPC = Gm.DUNGEON.getValue("selPc");
							StringBuffer sb = new StringBuffer(Class);
							sb.append(",");
							sb.append(String.valueOf(SelPC));
							Panel.set("status",sb.toString());
								if(CastKind == 0) {
								int old = Gm.DUNGEON.getValue("preSel",0);
								StringBuffer sb2 = new StringBuffer(Gm.DUNGEON.getValueStr("oldSel",0));
								sb2.append("<>180<>10<>");
								sb2.append(String.valueOf(old));
								Panel.set("text",sb2.toString());
								Panel.setValueStr("mode","selectSpell");
							}
							else {
								String Str1 = Gm.DEFAULT_MESAGE.get("USE_WHICH");
								int ItemNum = Gm.PC[CastChar].getItemNum();
								int iNum = Gm.PC[CastChar].getValue("itemMaxNum");
								if(iNum > 12) {
									iNum = 12;
								}
								String Str2;
								if(ItemNum > 0) {
									if(Kind >= ItemNum) {
										Kind = ItemNum - 1;
									}
									StringBuffer sb2 = new StringBuffer();
									int Ii = Gm.DUNGEON.getValue("preSel",4);
									int Len = Gm.DUNGEON.getLength("sortData");
									for(int i2 = 0; i2 < iNum; i2++){
										if(Ii < Len){
											sb2.append("<br>");
											sb2.append(Gm.PC[CastChar].getItemStr(Ii));
										}else{
											sb2.append("<br> ");
										}
										Ii++;
									}
									Str2 = Gm.replaceFirstStr(sb2.toString(),"<br>","");
								}else{
									StringBuffer sb2 = new StringBuffer(Panel.strLengthFitBack("", 25));
									for(int i2 = 1; i2 < iNum; i2++) {
										sb2.append("<br> ");
									}
									Str2 = sb2.toString();
								}
								Panel.clear("text");
								String Align = "center";
								String Align2 = "center";
								if(Gm.DISPLAY_EQUIP_ITEM){
									Str1 = Panel.strCut(Str1,34);
									Align2 = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * Panel.strCount(Str1) / 2));
									Align = "145";
								}
								
								StringBuffer sb2 = new StringBuffer(Str1);
								sb2.append("<>");
								sb2.append(Align2);
								sb2.append("<>-1<>-1");
								Panel.set("text",sb2.toString());
								if(ItemNum == 0){
									sb2 = new StringBuffer(Str2);
									sb2.append("<>");
									sb2.append(Align);
									sb2.append("<>2<>-1");
									Panel.set("text",sb2.toString());
								}else{
									int Ii = Kind - Gm.DUNGEON.getValue("preSel",4);
									sb2 = new StringBuffer(Str2);
									sb2.append("<>");
									sb2.append(Align);
									sb2.append("<>2<>");
									sb2.append(Ii);
									Panel.set("text",sb2.toString());
								}
								if(ItemNum > 0 && Gm.HELP_COMMENT) {
									int item = Gm.PC[CastChar].getValue("item",Kind);
									int decided = Gm.PC[CastChar].getValue("itemDecided",Kind);
									StringBuffer sb3 = new StringBuffer("item,");
									sb3.append(String.valueOf(item));
									sb3.append(",");
									sb3.append(String.valueOf(decided));
									Panel.setValueStr("linkComment",sb3.toString());
								}
							}
							
							LocationView = 0;
							String Str = Gm.DEFAULT_MESAGE.get("FIZZLE");	
							StringBuffer sb2 = new StringBuffer(Str);
							sb2.append("<>center<>9<>-1");
							Panel.set("textTop",sb2.toString());
							
							
							Panel.paintRepaint();
							Gm.EH.setFlag("keyNot",true);
						}
						else {
							SpellMode = false;
							Panel.bgSet("dungeon", "");
							Gm.DUNGEON.setValueStr("mode", "");
							int a = Gm.getActiveParty();
							boolean fmFlag = false;
							if(SelAry[0] != LocationNow[0]) {
								fmFlag = true;
								if(Gm.DUNGEON.getValue("dVision") == 1001 || Gm.DUNGEON.getValue("dVision") == -1001) {
									Gm.PARTY[a].setValue("vision", 0);
									Gm.PARTY[a].setValueBoolean("light", false);
									Gm.PARTY[a].setValueBoolean("viewDarkZone", false);
									if(Gm.DUNGEON.getValueBoolean("light",LocationNow[0])) {
										Gm.PARTY[a].setValue("vision", -1002);
									}
								}
								else if(Gm.DUNGEON.getValue("dVision") == 0 && Gm.DUNGEON.getValueBoolean("light",LocationNow[0])) {
									Gm.PARTY[a].setValue("vision", -1002);
								}
								else if(Gm.DUNGEON.getValue("dVision") == -1002 && !Gm.PARTY[a].getValueBoolean("light") && !Gm.DUNGEON.getValueBoolean("light",LocationNow[0])) {
									Gm.PARTY[a].setValue("vision", 0);
								}
								Gm.PARTY[a].spellEffectEndCheck(1);
								Gm.DUNGEON.checkedMonsterRoomClear(false);
								Gm.controlFlag(Gm.DUNGEON.getValueStr("flag",LocationNow[0]));
								Panel.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage",LocationNow[0]));
							}
							Gm.PARTY[a].setValue("floor", LocationNow[0]);
							Gm.DUNGEON.setValue("preX", LocationNow[1]);
							Gm.DUNGEON.setValue("preY", LocationNow[2]);
							Gm.PARTY[a].setValue("x", LocationNow[1]);
							Gm.PARTY[a].setValue("y", LocationNow[2]);
							if(Gm.DUNGEON.getValueBoolean("partyStatus")) {
								Gm.PARTY[a].statusSet();
							}
							else {
								Panel.clear("partyStatus");
							}
							Gm.DUNGEON.musicChangeFloor(a, LocationNow[0]);
							if(fmFlag && Gm.SAVE_FLOOR_MOVED) {
								Gm.save("The floor is moved");
							}
							Gm.DUNGEON.warpOut();
						}
						
					}
					else if(KeyCommand.equals("Escape") || KeyCommand.equals("Cancel")) {
						Gm.EH.setFlag("loop",false);
						Gm.EH.setString("loop","");
						Panel.bgSet("frameFull", "");
						Panel.clear("mapLocation");
						Gm.SOUND.sePlay("cancel");
						if(SpellData[0] == 1) {//階層選択
							selectAction("floorSelect,-1,0,0");
						}
						else {
							floorSelect(LocationNow[0]);
						}
					}
					else{
						Gm.SOUND.sePlay("select");
						int floorLen = Gm.DUNGEON.getValue("width") - 1;
						int longW = Gm.DUNGEON.getValue("height") - 1;
						if(KeyCommand.equals("Up")){
							LocationNow[2]++;
							if (LocationNow[2] > longW) LocationNow[2] = 0;
						}else if(KeyCommand.equals("Down")){
							LocationNow[2]--;
							if (LocationNow[2] < 0) LocationNow[2] = longW;
						}else if(KeyCommand.equals("Right")){
							LocationNow[1]++;
							if (LocationNow[1] > floorLen) LocationNow[1] = 0;
						}else if(KeyCommand.equals("Left")){
							LocationNow[1]--;
							if (LocationNow[1] < 0) LocationNow[1] = floorLen;
						}
						spellMapView(LocationNow[0], LocationNow[1], LocationNow[2],-1);
						Panel.paintRepaint();
						Gm.EH.setFlag("keyNot",true);
					}
				}
				else{
					if(KeyCommand.equals("RealEnter") || KeyCommand.equals("Enter")) {//決定
						Gm.SOUND.sePlay("spell");
						if(SpellData[1] != 1) {//座標指定でない
							LocationNow[0] = SelAry[0] + LocationNow[0];
							LocationNow[1] = SelAry[1] + LocationNow[1];
							LocationNow[2] = SelAry[2] + LocationNow[2];
						}
						
						Panel.clear("textTop");
						Panel.setValueStr("linkComment", "");
						if((SpellData[1] == 0 && ((SpellData[2] == 0 && !Gm.DUNGEON.getCheckedSpace(Gm.DUNGEON.getValue("dungeonNumber"),LocationNow[0],LocationNow[1],LocationNow[2]))
								|| Gm.DUNGEON.getValueBoolean("notWarp",LocationNow[0])))
								|| spaceTeleportCheck(LocationNow[0],LocationNow[1],LocationNow[2])
								) {
									int Dn = Gm.DUNGEON.getValue("floorMinMax",0);
									Dn += LocationNow[0];
									if(Dn > -1 && Gm.DUNGEON.getValue("floorMinMax",0) < 0) Dn++;
									int longL = Gm.DUNGEON.getValue("width") -1;//長さ範囲
									int longW = Gm.DUNGEON.getValue("height") -1;//幅範囲
									int FlLongW = Gm.DUNGEON.getValue("floorMinMax",2) -1;//階層数
									boolean PtyOutLen = true;
									if(0 <= LocationNow[1] && LocationNow[1] <= longL ) PtyOutLen = false;//長さ範囲内
									boolean PtyOutW = true;
									if(0 <= LocationNow[2] && LocationNow[2] <= longW ) PtyOutW = false;//幅範囲内
									if(!PtyOutLen && !PtyOutW && 0 <= LocationNow[0] && LocationNow[0] <= FlLongW ){//マップ範囲内なら失敗
										Panel.bgSet("frameFull", "");
										String Class = Gm.DUNGEON.getValueStr("returnClass");
										int SelPC = Gm.DUNGEON.getValue("selPc");
										StringBuffer sb = new StringBuffer(Class);
										sb.append(",");
										sb.append(String.valueOf(SelPC));
										Panel.set("status",sb.toString());
										
										if(CastKind == 0) {
											int old = Gm.DUNGEON.getValue("preSel",0);
											StringBuffer sb2 = new StringBuffer(Gm.DUNGEON.getValueStr("oldSel",0));
											sb2.append("<>180<>10<>");
											sb2.append(String.valueOf(old));
											Panel.set("text",sb2.toString());
											Panel.setValueStr("mode","selectSpell");
										}
										else {
											String Str1 = Gm.DEFAULT_MESAGE.get("USE_WHICH");
											int ItemNum = Gm.PC[CastChar].getItemNum();
											int iNum = Gm.PC[CastChar].getValue("itemMaxNum");
											if(iNum > 12) {
												iNum = 12;
											}
											String Str2;
											if(ItemNum > 0) {
												if(Kind >= ItemNum) {
													Kind = ItemNum - 1;
												}
												StringBuffer sb2 = new StringBuffer();
												int Ii = Gm.DUNGEON.getValue("preSel",4);
												int Len = Gm.DUNGEON.getLength("sortData");
												for(int i2 = 0; i2 < iNum; i2++){
													if(Ii < Len){
														sb2.append("<br>");
														sb2.append(Gm.PC[CastChar].getItemStr(Ii));
													}else{
														sb2.append("<br> ");
													}
													Ii++;
												}
												Str2 = Gm.replaceFirstStr(sb2.toString(),"<br>","");
											}else{
												StringBuffer sb2 = new StringBuffer(Panel.strLengthFitBack("", 25));
												for(int i2 = 1; i2 < iNum; i2++) {
													sb2.append("<br> ");
												}
												Str2 = sb2.toString();
											}
											Panel.clear("text");
											String Align = "center";
											String Align2 = "center";
											if(Gm.DISPLAY_EQUIP_ITEM){
												Str1 = Panel.strCut(Str1,34);
												Align2 = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * Panel.strCount(Str1) / 2));
												Align = "145";
											}
											
											StringBuffer sb2 = new StringBuffer(Str1);
											sb2.append("<>");
											sb2.append(Align2);
											sb2.append("<>-1<>-1");
											Panel.set("text",sb2.toString());
											if(ItemNum == 0){
												sb2 = new StringBuffer(Str2);
												sb2.append("<>");
												sb2.append(Align);
												sb2.append("<>2<>-1");
												Panel.set("text",sb2.toString());
											}else{
												int Ii = Kind - Gm.DUNGEON.getValue("preSel",4);
												sb2 = new StringBuffer(Str2);
												sb2.append("<>");
												sb2.append(Align);
												sb2.append("<>2<>");
												sb2.append(Ii);
												Panel.set("text",sb2.toString());
											}
											if(ItemNum > 0 && Gm.HELP_COMMENT) {
												int item = Gm.PC[CastChar].getValue("item",Kind);
												int decided = Gm.PC[CastChar].getValue("itemDecided",Kind);
												StringBuffer sb3 = new StringBuffer("item,");
												sb3.append(String.valueOf(item));
												sb3.append(",");
												sb3.append(String.valueOf(decided));
												Panel.setValueStr("linkComment",sb3.toString());
											}
										}
										
										LocationView = 0;
										String Str = Gm.DEFAULT_MESAGE.get("FIZZLE");	
										StringBuffer sb2 = new StringBuffer(Str);
										sb2.append("<>center<>9<>-1");
										Panel.set("textTop",sb2.toString());
										
										
										Panel.paintRepaint();
										Gm.EH.setFlag("keyNot",true);
									}
									else{//地上
										SpellMode = false;
										Panel.clear("status");
										Panel.clear("textAll");
										Panel.clear("location");
										Panel.setValueStr("mode","");
										Panel.bgSet("dungeon", "");
										Gm.DUNGEON.setValueStr("mode", "");
										int a = Gm.getActiveParty();
										if(Gm.DUNGEON.getValueBoolean("partyStatus")) {
											Gm.PARTY[a].statusSet();
										}
										else {
											Panel.clear("partyStatus");
										}
										Gm.SOUND.bgmPlay(Gm.DUNGEON.getValueStr("music"));
										Gm.PARTY[a].setValue("floor", 0);
										Gm.PARTY[a].setValue("x", 0);
										Gm.PARTY[a].setValue("y", 0);
										if(Dn > 1 && (PtyOutLen || PtyOutW || LocationNow[0] > FlLongW)){
											Gm.DUNGEON.setValueSpace(0, 0, 0,"mid-air");
										}
										else {
											Gm.DUNGEON.setValueSpace(0, 0, 0,"a");
										}
										Gm.DUNGEON.warpOut();
									}
								}
						else {
							SpellMode = false;
							Panel.clear("status");
							Panel.clear("textAll");
							Panel.clear("location");
							Panel.setValueStr("mode","");
							Panel.bgSet("dungeon", "");
							Gm.DUNGEON.setValueStr("mode", "");
							int a = Gm.getActiveParty();
							boolean fmFlag = false;
							if(SelAry[0] != LocationNow[0]) {
								fmFlag = true;
								if(Gm.DUNGEON.getValue("dVision") == 1001 || Gm.DUNGEON.getValue("dVision") == -1001) {
									Gm.PARTY[a].setValue("vision", 0);
									Gm.PARTY[a].setValueBoolean("light", false);
									Gm.PARTY[a].setValueBoolean("viewDarkZone", false);
									if(Gm.DUNGEON.getValueBoolean("light",LocationNow[0])) {
										Gm.PARTY[a].setValue("vision", -1002);
									}
								}
								else if(Gm.DUNGEON.getValue("dVision") == 0 && Gm.DUNGEON.getValueBoolean("light",LocationNow[0])) {
									Gm.PARTY[a].setValue("vision", -1002);
								}
								else if(Gm.DUNGEON.getValue("dVision") == -1002 && !Gm.PARTY[a].getValueBoolean("light") && !Gm.DUNGEON.getValueBoolean("light",LocationNow[0])) {
									Gm.PARTY[a].setValue("vision", 0);
								}
								Gm.PARTY[a].spellEffectEndCheck(1);
								Gm.DUNGEON.checkedMonsterRoomClear(false);
								Gm.controlFlag(Gm.DUNGEON.getValueStr("flag",LocationNow[0]));
								Panel.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage",LocationNow[0]));
							}
							Gm.PARTY[a].setValue("floor", LocationNow[0]);
							Gm.DUNGEON.setValue("preX", LocationNow[1]);
							Gm.DUNGEON.setValue("preY", LocationNow[2]);
							Gm.PARTY[a].setValue("x", LocationNow[1]);
							Gm.PARTY[a].setValue("y", LocationNow[2]);
							if(Gm.DUNGEON.getValueBoolean("partyStatus")) {
								Gm.PARTY[a].statusSet();
							}
							else {
								Panel.clear("partyStatus");
							}
							String Fi;
							if(Gm.DUNGEON.getValueBoolean("floorMusicCheck",LocationNow[0])) {
								Fi = Gm.DUNGEON.getValueStr("floorMusic",LocationNow[0]);
							}
							else {
								Fi = Gm.DUNGEON.getValueStr("music");
							}
							Gm.SOUND.bgmPlay(Fi);
							if(fmFlag && Gm.SAVE_FLOOR_MOVED) {
								Gm.save("The floor is moved");
							}
							Gm.DUNGEON.warpOut();
						}
					}
					else if(KeyCommand.equals("Escape") || KeyCommand.equals("Cancel")) {
						Gm.SOUND.sePlay("cancel");
						Panel.clear("textTopAll");
						if(CastKind == 0) {
							Panel.clear("location");
							int old = Gm.DUNGEON.getValue("preSel",0);
							StringBuffer sb = new StringBuffer(Gm.DUNGEON.getValueStr("oldSel",0));
							sb.append("<>180<>10<>");
							sb.append(String.valueOf(old));
							Panel.set("text",sb.toString());
							int SelPC = Gm.DUNGEON.getValue("selPc");
							sb = new StringBuffer(Gm.DUNGEON.getValueStr("returnClass"));
							sb.append(",");
							sb.append(String.valueOf(SelPC));
							Panel.set("status",sb.toString());
							Panel.setValueStr("mode","selectSpell");
						}
						else {
							Panel.setValueStr("mode","itemUse");
							Panel.setValueStr("linkComment", "");
							int old = Gm.DUNGEON.getValue("preSel", 1);
							StringBuffer sb = new StringBuffer("campInspectItem,");
							sb.append(String.valueOf(old));
							sb.append(",0,0");
							Gm.DUNGEON.selectAction(sb.toString());
						}
						LocationView = 0;
						SpellMode = false;
						Panel.paintRepaint();
						Gm.EH.setFlag("keyNot",true);
					}
					else{
						Gm.SOUND.sePlay("select");
						int FlLongW = Gm.DUNGEON.getValue("floorMinMax",2) -1;//階層数範囲
						int longL = Gm.DUNGEON.getValue("width") - 1;//マップの大きさ 長さ
						int longW = Gm.DUNGEON.getValue("height") - 1;//マップの大きさ 幅
						if(KeyCommand.equals("Right")){
							if(LocationNow[3] == 2){//x軸
								LocationNow[1]++;
								if (LocationNow[1] > longL) LocationNow[1] = longL*-1;
							}else if(LocationNow[3] == 3){//y軸
								LocationNow[2]++;
								if (LocationNow[2] > longW) LocationNow[2] = longW*-1;
							}else if(LocationNow[3] == 4){//階層
								LocationNow[0]++;
								if (LocationNow[0] > FlLongW) LocationNow[0] = FlLongW*-1;
							}
						}else if(KeyCommand.equals("Left")){
							if(LocationNow[3] == 2){//x軸
								LocationNow[1]--;
								if (LocationNow[1] < longL*-1) LocationNow[1] = longL;
							}else if(LocationNow[3] == 3){//y軸
								LocationNow[2]--;
								if (LocationNow[2] < longW*-1) LocationNow[2] = longW;
							}else if(LocationNow[3] == 4){//階層
								LocationNow[0]--;
								if (LocationNow[0] < FlLongW*-1) LocationNow[0] = FlLongW;
							}
						}else if(KeyCommand.equals("Up")){
							LocationNow[3]--;
							if (LocationNow[3] < 2) {
								if(SpellData[0] == 1) LocationNow[3] = 3; 
								else LocationNow[3] = 4; 
							}
						}else if(KeyCommand.equals("Down")){
							LocationNow[3]++;
							if ((SpellData[0] == 1 && LocationNow[3] > 3) || (SpellData[0] != 1 && LocationNow[3] > 4)) LocationNow[3] = 2;
						}
						spellMapView(LocationNow[0], LocationNow[1], LocationNow[2], LocationNow[3]);
					}
				}
			}
			else if(LocationView == 3) {
				Gm.EH.setFlag("loop",false);
				Gm.EH.setString("loop","");
				Panel.clear("location");
				Panel.clear("mapLocation");
				Panel.clear("textAll");
				if(CastKind == 4) {
					LocationView = 0;
					SpellMode = false;
					Panel.bgSet("dungeon", "");
					Panel.setValueBoolean("trapView", false);
					Panel.setValueBoolean("eventView", false);
					Gm.DUNGEON.viewSet();
					Gm.DUNGEON.selectAction("eventOut,0,0,0");
				}
				else {
					Panel.bgSet("frameFull", "");
					int SelPC = Gm.DUNGEON.getValue("selPc");
					StringBuffer sb = new StringBuffer(Gm.DUNGEON.getValueStr("returnClass"));
					sb.append(",");
					sb.append(String.valueOf(SelPC));
					Panel.set("status",sb.toString());
					Panel.set("partyStatusStr", Gm.PARTY[Gm.getActiveParty()].statusGet());
					String Str;
					if(CastKind == 0) {
						int old = Gm.DUNGEON.getValue("preSel",0);
						StringBuffer sb2 = new StringBuffer(Gm.DUNGEON.getValueStr("oldSel",0));
						sb2.append("<>180<>10<>");
						sb2.append(String.valueOf(old));
						Panel.set("text",sb2.toString());
						Panel.setValueStr("mode","selectSpell");
						Str = "CAST_DONE";
					}
					else {
						String Str1 = Gm.DEFAULT_MESAGE.get("USE_WHICH");
						int ItemNum = Gm.PC[CastChar].getItemNum();
						int iNum = Gm.PC[CastChar].getValue("itemMaxNum");
						if(iNum > 12) {
							iNum = 12;
						}
						String Str2;
						if(ItemNum > 0) {
							if(Kind >= ItemNum) {
								Kind = ItemNum - 1;
							}
							StringBuffer sb2 = new StringBuffer();
							int Ii = Gm.DUNGEON.getValue("preSel",4);
							int Len = Gm.DUNGEON.getLength("sortData");
							for(int i2 = 0; i2 < iNum; i2++){
								if(Ii < Len){
									sb2.append("<br>");
									sb2.append(Gm.PC[CastChar].getItemStr(Ii));
								}else{
									sb2.append("<br> ");
								}
								Ii++;
							}
							Str2 = Gm.replaceFirstStr(sb2.toString(),"<br>","");
						}else{
							StringBuffer sb2 = new StringBuffer(Panel.strLengthFitBack("", 25));
							for(int i2 = 1; i2 < iNum; i2++) {
								sb2.append("<br> ");
							}
							Str2 = sb2.toString();
						}
						Panel.clear("text");
						String Align = "center";
						String Align2 = "center";
						if(Gm.DISPLAY_EQUIP_ITEM){
							Str1 = Panel.strCut(Str1,34);
							Align2 = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * Panel.strCount(Str1) / 2));
							Align = "145";
						}
						
						StringBuffer sb2 = new StringBuffer(Str1);
						sb2.append("<>");
						sb2.append(Align2);
						sb2.append("<>-1<>-1");
						Panel.set("text",sb2.toString());
						if(ItemNum == 0){
							sb2 = new StringBuffer(Str2);
							sb2.append("<>");
							sb2.append(Align);
							sb2.append("<>2<>-1");
							Panel.set("text",sb2.toString());
						}else{
							int Ii = Kind - Gm.DUNGEON.getValue("preSel",4);
							sb2 = new StringBuffer(Str2);
							sb2.append("<>");
							sb2.append(Align);
							sb2.append("<>2<>");
							sb2.append(Ii);
							Panel.set("text",sb2.toString());
						}
						if(ItemNum > 0 && Gm.HELP_COMMENT) {
							int item = Gm.PC[CastChar].getValue("item",Kind);
							int decided = Gm.PC[CastChar].getValue("itemDecided",Kind);
							StringBuffer sb3 = new StringBuffer("item,");
							sb3.append(String.valueOf(item));
							sb3.append(",");
							sb3.append(String.valueOf(decided));
							Panel.setValueStr("linkComment",sb3.toString());
						}
						Str = "ITEM_USE_DONE";
					}
					sb = new StringBuffer(Gm.DEFAULT_MESAGE.get(Str));
					sb.append("<>center<>9<>-1");
					Panel.set("textTop",sb.toString());
					LocationView = 0;
					Panel.paintRepaint();
				}
				Gm.EH.setFlag("keyNot",true);
			}
			else if(LocationView == 5) {//ダンジョンワープ
				if(KeyCommand.equals("Enter")) {
					SpellMode = false;
					Panel.clear("status");
					Panel.clear("textAll");
					Panel.clear("location");
					Panel.setValueStr("mode","");
					Panel.bgSet("dungeon", "");
					Gm.DUNGEON.setValueStr("mode", "");
					int a = Gm.getActiveParty();
					if(Gm.PARTY[a].getValue("dungeonNumber") != LocationNow[0]) {
						Gm.SOUND.bgmStop();
						Gm.DUNGEON.mapRead(LocationNow[0]);
						Gm.DUNGEON.setDungeonNumber(LocationNow[0], a);
						if(Gm.DUNGEON.getValue("dVision") == 1001 || Gm.DUNGEON.getValue("dVision") == -1001) {
							Gm.PARTY[a].setValue("vision", 0);
							Gm.PARTY[a].setValueBoolean("light", false);
							Gm.PARTY[a].setValueBoolean("viewDarkZone", false);
							if(Gm.DUNGEON.getValueBoolean("light",LocationNow[1])) {
								Gm.PARTY[a].setValue("vision", -1002);
							}
						}
						else if(Gm.DUNGEON.getValue("dVision") == 0 && Gm.DUNGEON.getValueBoolean("light",LocationNow[1])) {
							Gm.PARTY[a].setValue("vision", -1002);
						}
						else if(Gm.DUNGEON.getValue("dVision") == -1002 && !Gm.PARTY[a].getValueBoolean("light") && !Gm.DUNGEON.getValueBoolean("light",LocationNow[1])) {
							Gm.PARTY[a].setValue("vision", 0);
						}
						Gm.PARTY[a].spellEffectEndCheck(1);
						Gm.PARTY[a].setValue("floor",-1);
						Gm.controlFlag(Gm.DUNGEON.getValueStr("startFlag"));
						Gm.controlFlag(Gm.DUNGEON.getValueStr("flag",LocationNow[1]));
						Panel.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage",LocationNow[1]));
						Gm.DUNGEON.OtherDungeon = true;
						Gm.PARTY[a].setValue("floor", LocationNow[1]);
						Gm.PARTY[a].setValue("x", LocationNow[2]);
						Gm.PARTY[a].setValue("y", LocationNow[3]);
						Gm.DUNGEON.setValue("preX", LocationNow[2]);
						Gm.DUNGEON.setValue("preY", LocationNow[3]);
						if(Gm.SAVE_FLOOR_MOVED) {
							Gm.save("The floor is moved");
						}
						if(Gm.EH.getFlag("warp")) {
							Gm.SOUND.bgmPlay(Gm.DUNGEON.getDungeonMusic());
						}
						if(Gm.DUNGEON.getValueBoolean("partyStatus")) {
							Gm.PARTY[a].statusSet();
						}
						Gm.DUNGEON.setValueBoolean("eventWarp", true);
						Gm.EH.setFlag("warp", true);
						Gm.EH.setFlag("keyNot",true);
					}
					else {
						boolean fmFlag = false;
						if(SelAry[0] != LocationNow[1]) {
							fmFlag = true;
							if(Gm.DUNGEON.getValue("dVision") == 1001 || Gm.DUNGEON.getValue("dVision") == -1001) {
								Gm.PARTY[a].setValue("vision", 0);
								Gm.PARTY[a].setValueBoolean("light", false);
								Gm.PARTY[a].setValueBoolean("viewDarkZone", false);
								if(Gm.DUNGEON.getValueBoolean("light",LocationNow[1])) {
									Gm.PARTY[a].setValue("vision", -1002);
								}
							}
							else if(Gm.DUNGEON.getValue("dVision") == 0 && Gm.DUNGEON.getValueBoolean("light",LocationNow[1])) {
								Gm.PARTY[a].setValue("vision", -1002);
							}
							else if(Gm.DUNGEON.getValue("dVision") == -1002 && !Gm.PARTY[a].getValueBoolean("light") && !Gm.DUNGEON.getValueBoolean("light",LocationNow[1])) {
								Gm.PARTY[a].setValue("vision", 0);
							}
							Gm.PARTY[a].spellEffectEndCheck(1);
							Gm.DUNGEON.checkedMonsterRoomClear(false);
							Gm.controlFlag(Gm.DUNGEON.getValueStr("flag",LocationNow[1]));
							Panel.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage",LocationNow[1]));
						}
						Gm.PARTY[a].setValue("floor", LocationNow[1]);
						Gm.DUNGEON.setValue("preX", LocationNow[2]);
						Gm.DUNGEON.setValue("preY", LocationNow[3]);
						Gm.PARTY[a].setValue("x", LocationNow[2]);
						Gm.PARTY[a].setValue("y", LocationNow[3]);
						if(Gm.DUNGEON.getValueBoolean("partyStatus")) {
							Gm.PARTY[a].statusSet();
						}
						else {
							Panel.clear("partyStatus");
						}
						String Fi;
						if(Gm.DUNGEON.getValueBoolean("floorMusicCheck",LocationNow[1])) {
							Fi = Gm.DUNGEON.getValueStr("floorMusic",LocationNow[1]);
						}
						else {
							Fi = Gm.DUNGEON.getValueStr("music");
						}
						Gm.SOUND.bgmPlay(Fi);
						if(fmFlag && Gm.SAVE_FLOOR_MOVED) {
							Gm.save("The floor is moved");
						}
						Gm.DUNGEON.warpOut();
					}
				}
			}
			else if(MessageStack.size() > 0) {//メッセージ表示
				String Str = Panel.changeLine(MessageStack.get(0),52,5,"left");
				Str = Gm.replaceStr(Str,"<p>","<br>");
				String[] Mes2 = Str.split("<br>");
				if(Mes2.length > 5) {
					StringBuffer sb = new StringBuffer("");
					for(int i = 0; i < 5; i++) {
						if(i > 0) sb.append("<br>");
						sb.append(Mes2[i]);
					}
					Str = sb.toString();
				}
				MessageStack.remove(0);
				Panel.clear("textTop");
				StringBuffer sb = new StringBuffer(Str);
				sb.append("<>center<>5<>-1");
				Panel.set("textTop",sb.toString());
				Gm.EH.setFlag("keyNot",true);
				Panel.paintRepaint();
			}
			else {
				if(CastKind == 5) {//キャンプ呪文
					Panel.clear("textTopAll");
					SpellMode = false;
					Gm.DUNGEON.selectAction("campInspectSP,-2");
				}
				else if(CastKind != 0 || Kind <= -1) {
					
					if(CastKind == 3) {//道具
						SpellMode = false;
						Panel.setValueBoolean("trapView", false);
						Panel.setValueBoolean("eventView", false);
						Panel.clear("textTopAll");
						Panel.setValueStr("mode","itemUse");
						Panel.setValueStr("linkComment", "");
						int ItemNum = Gm.PC[CastChar].getItemNum();
						if(Gm.PC[CastChar].getValue("state") != 0 || ItemNum <= 0){
							int old = Gm.DUNGEON.getValue("preSel",0);
							StringBuffer sb = new StringBuffer("campInspectMenu,");
							sb.append(String.valueOf(old));
							sb.append(",0,0");
							Gm.DUNGEON.selectAction(sb.toString());
						}else{
							Gm.DUNGEON.setValue("preSel",3,Kind);
							int old = Gm.DUNGEON.getValue("preSel",1);
							StringBuffer sb = new StringBuffer("campInspectItem,");
							sb.append(String.valueOf(old));
							sb.append(",0,0");
							Gm.DUNGEON.selectAction(sb.toString());
						}
						Gm.EH.setFlag("keyNot",true);
					}
				}
				else {//呪文
					int[] SpellLv2 = Gm.PC[CastChar].getLearnedSpell(Kind, Lv, UseSituation);
					int Mp = Gm.PC[CastChar].getValue("mp",Kind,Lv);
					if(PcSel2) {
						if(Mp < 1 && !Gm.PC[CastChar].getZeroMpSpell(Kind, Lv, SpellLv2)) {
							Panel.setValue("spellSel",3,-1);
							Panel.setValueStr("mode","selectSpellLv");
						}
						else {
							Panel.setValueStr("mode","selectSpell");
						}
					}
					else if(PcSel) {
						if(Mp < Gm.SPELL_CONSUMPTION_MP[Kind][Lv][SpellNum]) {//マナ消費値が足りない
							if(Gm.PC[CastChar].getZeroMpSpell(Kind, Lv, SpellLv2)) Panel.setValueStr("mode","selectSpell");
							else {
								Panel.setValue("spellSel",3,-1);
								Panel.setValueStr("mode","selectSpellLv");
							}
						}
						else {
							Panel.setValueStr("mode","selectSpellPcSel");
						}
					}
					else if(Mp < 1 && !Gm.PC[CastChar].getZeroMpSpell(Kind, Lv, SpellLv2)) {
						Panel.setValue("spellSel",3,-1);
						Panel.setValueStr("mode","selectSpellLv");
					}
					else {
						Panel.setValueStr("mode","selectSpell");
					}
					if(Gm.PC[CastChar].getValue("state") > 0) {//状態異常時はメニューへ戻る
						Panel.setValueStr("mode","");
						Gm.DUNGEON.modeSet("campInspectMenu",0,false);
					}
					SpellMode = false;
					Panel.setValueBoolean("spellMode", false);
					Panel.setValueBoolean("trapView", false);
					Panel.setValueBoolean("eventView", false);
					Panel.clear("textTopAll");
					
					Panel.paintRepaint();
					Gm.EH.setFlag("keyNot",true);
				}
			}
		}
		else {
			System.err.println("SpellEffect keyPress error");
		}
	}

	
	/**
	 * 呪文の状態を初期化します
	 */
	public void reset() {
		SpellMode = false;
		MessageStack.clear();
		MonsterSpell = -1;
		SpellNum = -1;
	}
	SpellEffect(GameMode Gm) {
		this.Gm = Gm;
	}
	
	/**
	 * 呪文・アイテム・イベントの効果を発動します
	 * @param useSituation 1フィールド（キャンプ・イベント）2戦闘
	 * @param kind 呪文の種類（アイテムは所持位置）
	 * @param lv 呪文のレベル（アイテムはアイテム番号）
	 * @param castKind 0PCの呪文1モンスター3アイテム使用4イベント5アイテムの特殊効果6召喚
	 * @param castChar 術者：PC番号（モンスター・召喚はグループ*10+位置、イベントのパーティ全体は-1）
	 * @param target 対象：味方はパーティ内の順番、敵はグループ番号（-1で無作為）
	 * @param target2 召喚を狙う場合の召喚の順序コード（50以上、それ以外は-1）
	 * @param effect 効果文字列（spellEffectReplace済み）
	 * @return フィールド：表示用の文字列（イベントは"message","map","search","return"等）、
	 * 戦闘："<->"で区切った戦闘表（40+n PC、50+ 召喚、0-39 モンスター、"message<>文"、"return"等）
	 * PCの呪文(castKind 0)はここでMPを消費する（不足・沈黙・封印時は失敗）
	 */
	public String spellEffect(int useSituation, int kind, int lv, int castKind, int castChar, int target, int target2, String effect) {
		UseSituation = useSituation;
		Kind = kind;
		Lv = lv;
		CastKind = castKind;
		CastChar = castChar;
		TargetMon = target2;
		int pt = Gm.getActiveParty();
		StackPc = new StringBuffer[Gm.PARTY_MEMBER_MAX];
		SpellCancelPc = new int[Gm.PARTY_MEMBER_MAX];
		ArrayList<Integer> healPoint = new ArrayList<Integer>();
		for(int i = 0; i < Gm.PARTY_MEMBER_MAX; i++) {
			StackPc[i] = new StringBuffer();
			healPoint.add(0);
		}
		StackMon = new StringBuffer[4][9];
		StackSummon = new StringBuffer[2][9];
		SpellCancelMonster = new int[4][9];
		SpellCancelSummon = new int[2][9];
		for(int i = 0; i < 4; i++) {
			for(int j = 0; j < 9; j++) {
				StackMon[i][j] = new StringBuffer();
				if(i < 2) StackSummon[i][j] = new StringBuffer();
			}
		}
		LocationView = 0;
		LocationNow = new int[5];
		SpellData = new int[4];
		Fizzle = false;
		ItemDelete = false;
		ItemChange = false;
		AlarmDrop = false;
		AlarmNum = 0;
		NotSpellCancel = false;
		FixingTargetOneEnemy = FixingTargetEnemy = FixingTargetEnemyGroup = FixingTargetOneAlly = FixingTargetAlly = -1;
		UseItemEquip = (castKind == 3 || castKind == 5) ? Gm.PC[castChar].getValue("equip", kind) : 0;
		MessageStack.clear();
		SpellMode = (useSituation == 1 && castKind != 4);
		PcModel caster = (castChar > -1 && castKind != 1 && castKind != 6) ? Gm.PC[castChar] : null;
		
		//PCの呪文：MPの消費、沈黙・封印（戦闘では呪文の行動のときのみ、戦うはMPを使わない）
		if(castKind == 0 && (useSituation == 1 || caster.getValue("action", 0) == 6)) {
			if(useSituation == 2) {
				SpellNum = caster.getValue("action", 1) % 10;
			} else {
				int[] learned = caster.getLearnedSpell(kind, lv, useSituation);
				int sel = Gm.FRAME.MP.getValue("spellSel", 3);
				SpellNum = (sel > -1 && sel < learned.length) ? learned[sel] : 0;
			}
			int mp = caster.getValue("mp", kind, lv);
			if(mp < Gm.SPELL_CONSUMPTION_MP[kind][lv][SpellNum] || caster.getValue("silence") != 0 || caster.getValueBoolean("sealSpell")) {
				Fizzle = true;
			} else {
				caster.setValue("mp", kind, lv, mp - Gm.SPELL_CONSUMPTION_MP[kind][lv][SpellNum]);
			}
		}
		//効果文字列の整理：呪文キャンセル不可、レベル制限、性別・属性別、選択肢
		if(effect.indexOf("<notCancel>") > -1) {
			NotSpellCancel = true;
			effect = effect.split("<notCancel>", -1)[1];
		}
		if(effect.indexOf("<->") > -1) {
			String[] gate = effect.split("<->", -1);
			if(caster != null && caster.getValue("level") < Integer.parseInt(gate[0].trim())) Fizzle = true;
			effect = gate[1];
		}
		if(effect.indexOf("<+>") > -1) {
			String[] vr = effect.split("<\\+>", -1);
			int n = 0;
			if(caster != null) n = (vr.length == 4) ? caster.getValue("sex") : caster.getValue("alignment");
			effect = vr[(n < vr.length) ? n : 0];
		}
		if(effect.indexOf("<*>") > -1) {
			String[] alt = effect.split("<\\*>", -1);
			effect = alt[Gm.dice(1, alt.length - 1)];
		}
		//アイテムの使用メッセージ
		StringBuffer pre = new StringBuffer();
		if(castKind == 3 || castKind == 5) {
			for(String t : Gm.ITEM[lv].USE_TEXT) {
				if(t.equals("")) continue;
				t = Gm.replaceStr(t, "\\[name\\]", caster.getName());
				if(useSituation == 1) MessageStack.add(t);
				else pre.append("<>" + t);
			}
		}
		if(Fizzle && useSituation == 2) pre.append("<>" + Gm.DEFAULT_MESAGE.get("FIZZLE"));
		
		StringBuffer message = new StringBuffer();
		boolean acted = false;
		boolean pcCount = false;
		int moveType = 0;
		int targetNum = 0;
		String destination = "";
		String[] list = Fizzle ? new String[0] : effect.split("<>");
		for(String e : list) {
			if(!e.matches("-?[0-9]+,-?[0-9]+(,.*)?")) continue;
			targetNum++;
			String[] ss = e.split(",", -1);
			int p = Integer.parseInt(ss[0]);
			int r = Integer.parseInt(ss[1]);
			boolean allySide = (r < 4 || r == 9);//術者側が対象
			if(p >= 400 && p <= 405) {//移動・位置系
				int floor = Gm.PARTY[pt].getValue("floor");
				if(p != 400 && p != 402 && Gm.DUNGEON.getValueBoolean("notUseWarp", floor)) {
					Fizzle = true;
				} else if(p == 403 && useSituation == 1) {
					LocationView = 4;
				} else if(p == 403) {
					moveType = 2;
				} else if(p == 405 && useSituation == 1 && castKind != 4) {
					LocationView = 5;
					for(int i = 0; i < 4; i++) SpellData[i] = Integer.parseInt(ss[i + 2]);
				} else if(p == 405) {
					moveType = 4;
					destination = "," + ss[2] + "," + ss[3] + "," + ss[4] + "," + ss[5];
				} else if(p == 400 || p == 402) {
					LocationView = (p == 400) ? 1 : 3;
				} else if(p == 401 && useSituation == 1) {
					LocationView = 2;
					for(int i = 0; i < 3; i++) SpellData[i] = Integer.parseInt(ss[i + 2]);
				}
				acted = true;
			} else if(p >= 22 && p <= 28 || p >= 50 && p <= 80 || p == 208 || p >= 100 && p <= 106 || p >= 423 && p <= 428) {
				acted = spellEffectOthers(e, target, target) || acted;
			} else if(p == 211) {//召喚：戦闘のみ、モンスターは仲間を呼ぶ行動で
				if(useSituation == 2 && castKind != 1) acted = summon(Integer.parseInt(ss[2].trim()), (int)Gm.strCalculation(ss[3])) || acted;
			} else if(castKind == 6) {//召喚が術者
				if(allySide) {
					int[] t = getPcTarget(r, target, pt, p == 3);
					acted = spellFromMonsterToMonster(spellFromSummonToPc(acted, e, t[0], t[1]), e, false, t[2], t[3]);
				} else {
					int[] t = getMonsterTarget(r, target);
					acted = spellFromMonsterToMonster(acted, e, true, t[0], t[1]);
				}
			} else if(castKind == 1) {//モンスターが術者
				if(allySide) {
					int[] t = getMonsterTarget(r, target);
					acted = spellFromMonsterToMonster(acted, e, true, t[0], t[1]);
				} else {
					int[] t = getPcTarget(r, target, pt, p == 3);
					acted = spellToPc(acted, ss, t[0], t[1], healPoint, message);
					acted = spellFromMonsterToMonster(acted, e, false, t[2], t[3]);
				}
			} else if(allySide) {//PC・アイテム・イベントから味方へ
				int[] t = getPcTarget(r, target, pt, p == 3);
				boolean pcActed = spellToPc(false, ss, t[0], t[1], healPoint, message);
				pcCount = pcCount || pcActed;
				acted = acted || pcActed;
				if(useSituation == 2) acted = spellFromPcToSummon(acted, e, t[2], t[3], false);
			} else if(useSituation == 2) {//PCから敵へ
				int[] t = getMonsterTarget(r, target);
				acted = spellToMonster(acted, ss, t[0], t[1]);
			}
		}
		return spellEffect2(message.toString(), 0, acted, moveType, destination, pt, false, Fizzle,
			healPoint, pcCount && useSituation == 1, castKind == 0, pre.toString(), "", targetNum);
	}
	
	//味方PC（パーティのstart～end番目）への効果：術者はPC・アイテム・イベントかモンスター
	//1 HP増減,3 蘇生,200 ダメージ,202 ブレス。その他は召喚からPCへの効果と同じ規則で
	private boolean spellToPc(boolean acted, String[] ss, int start, int end, ArrayList<Integer> healPoint, StringBuffer message) {
		int p = Integer.parseInt(ss[0]);
		boolean mon = (CastKind == 1);
		if(p != 1 && p != 3 && p != 200 && p != 202) return spellFromSummonToPc(acted, String.join(",", ss), start, end);
		if(ss.length < 3) return acted;
		if(p == 202) ss = new String[] {ss[0], ss[1], ss[2], "", Gm.BREATH_DMG, Gm.BREATH_RESIST_PROB};
		int res = (p >= 200) ? 5 : 3;//抵抗率の項目
		ss = replaceMyAndTarget(ss, (res == 5) ? "4,5" : "2,3", mon ? "monster." : "pc.", mon ? "pc." : "pc2.");
		PartyModel party = Gm.PARTY[Gm.getActiveParty()];
		int monNum = mon ? getMonsterNum(CastChar) : -1;
		for(int i = start; i < end; i++) {
			int num = party.getMember(i);
			PcModel pc = Gm.PC[num];
			int a = mon ? num : (CastChar < 0 ? num : CastChar);//pc.
			int b = mon ? monNum : num;//pc2. または monster.
			if((p == 3) != (pc.getValue("hp") < 1 || pc.getValue("state") >= 4)) continue;//蘇生は死者のみ
			if(p == 3 && pc.getValue("state") > 5) continue;//消失は蘇生できない
			if(mon && spellCancelCheckPc(CastChar, num)) continue;
			acted = true;
			if(p == 202 && pc.getValue("breathBarrier") > 0) {
				pc.setValue("breathBarrier", pc.getValue("breathBarrier") - 1);
				StackPc[i].append("<>breathCancel");
				continue;
			}
			int sr = pc.getValue((p == 202) ? "brPlus" : "srPlus");
			int parry = (pc.getValue("action", 0) == 4) ? Gm.pcCalculation(Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "pc."), num) : 0;
			String rs = Gm.replaceStr((res < ss.length) ? ss[res] : "0", "spellPlus", String.valueOf(sr));
			rs = Gm.replaceStr(Gm.replaceStr(rs, "parryPlus", String.valueOf(parry)), "plus", String.valueOf(sr + parry));
			boolean resist = Gm.pcCalculation(rs, a, b) >= Gm.dice(1, 100);
			if(resist && p < 200) {
				StackPc[i].append("<>resist");
				continue;
			}
			if(p == 1 || p >= 200) {
				int hp;
				if(p == 1) {
					hp = Gm.pcCalculation(ss[2], a, b);
				} else {
					hp = Gm.pcCalculation(mon ? replaceNormalDamage(ss[4], "monsterToPc", monNum, num) : ss[4], a, b);
					if(resist) hp = (int)Math.ceil(hp / 2d);
					hp *= -1;
				}
				pc.hpPlus(hp);
				if((p == 1) ? hp > -1 : hp > 0) {//ダメージ0は回復ではない
					healPoint.set(i, hp);
					message.append("<>heal," + i);
					StackPc[i].append((pc.getValue("hp") == pc.getValue("hpMax")) ? "<>fullHeal" : "<>heal," + hp);
				} else {
					pc.damageAsleep(-hp);
					StackPc[i].append("<>damage," + (-hp));
					if(pc.getValue("hp") < 1) StackPc[i].append("<>dead");
				}
			} else if(p == 3) {//蘇生：2 回復後のHP
				int hp = Math.max(1, Math.min(pc.getValue("hpMax"), Gm.pcCalculation(ss[2], a, b)));
				pc.setValue("state", 0);
				pc.setValue("hp", hp);
				healPoint.set(i, hp);
				message.append("<>heal," + i);
				StackPc[i].append("<>revive");
			}
		}
		return acted;
	}
	
	//PCからモンスター（位置start～end）への効果：200 ダメージ。その他はPCからサモンへの効果と同じ規則で
	private boolean spellToMonster(boolean acted, String[] ss, int start, int end) {
		int p = Integer.parseInt(ss[0]);
		if(p != 200) return spellFromPcToSummon(acted, String.join(",", ss), start, end, true);
		if(ss.length < 6) return acted;
		ss = replaceMyAndTarget(ss, "4,5", "pc.", "monster.");
		for(int n = start; n < end; n++) {
			int x = n / 10;
			int y = n % 10;
			if(y >= 9 || x >= Gm.BATTLE.getLength("monsterNum")) continue;
			int id = Gm.BATTLE.getValue("monster", x, y);
			if(id < 0 || Gm.MONSTER[id].getValue("hp") < 1) continue;
			MonsterModel m = Gm.MONSTER[id];
			MonsterDataModel data = Gm.MONSTER_DATA[m.getValue("setMonster")];
			if(spellCancelCheckMonster(CastChar, n)) continue;
			acted = true;
			if(ss[3].indexOf(Integer.toHexString(data.TYPE)) == -1) {
				StackMon[x][y].append("<>none");
				continue;
			}
			int sr = m.getValue("srPlus");
			int parry = (m.getValue("action", 0) == 2) ? Gm.monsterCalculation(Gm.replaceStr(Gm.PARRY_RESIST, "my\\.", "monster."), id) : 0;
			String rs = Gm.replaceStr(ss[5], "spellPlus", String.valueOf(sr));
			rs = Gm.replaceStr(Gm.replaceStr(rs, "parryPlus", String.valueOf(parry)), "plus", String.valueOf(sr + parry));
			boolean resist = Gm.pcCalculation(rs, CastChar, id) >= Gm.dice(1, 100);
			int hp = Gm.pcCalculation(replaceNormalDamage(ss[4], "pcToMonster", CastChar, id), CastChar, id);
			int a = Integer.parseInt(ss[2]) + 4;//属性の抵抗・弱点
			if(a != 9 && m.getValueBoolean("resist", a) && !m.getValueBoolean("weakPoint", a)) hp = (int)Math.ceil(hp * Gm.SPELL_RESIST);
			else if(a != 9 && !m.getValueBoolean("resist", a) && m.getValueBoolean("weakPoint", a)) hp = (int)Math.ceil(hp * Gm.SPELL_WEAK);
			if(resist) hp = (int)Math.ceil(hp / 2d);
			if(data.INVINCIBILITY) hp = 0;
			hp *= -1;
			m.hpPlus(hp);
			if(hp > 0) {//ダメージ0は回復ではない
				StackMon[x][y].append((m.getValue("hp") == m.getValue("hpMax")) ? "<>fullHeal" : "<>heal," + hp);
			} else {
				m.healingEffect(true, -hp);
				StackMon[x][y].append("<>damage," + (-hp));
				if(m.getValue("hp") < 1) {
					StackMon[x][y].append("<>dead");
					deadMonsterOrSummon(true, x, m);
				}
			}
		}
		return acted;
	}
	
	//召喚：211,対象,モンスター番号,数。同じモンスターの群れか空いた群れ（全滅した群れ）の空き・死んだ枠に加える
	private boolean summon(int monster, int num) {
		boolean made = false;
		for(int g = 0; g < Gm.BATTLE.getLength("summonNum") && num > 0 && !made; g++) {
			int n = Gm.BATTLE.getValue("summonNum", g);
			int first = Gm.BATTLE.getValue("summon", g, 0);
			if(n > 0 && first > -1 && Gm.SUMMON[first].getValue("setMonster") != monster) continue;//別のモンスターの群れ
			for(int s = 0; s < 9 && n == 0; s++) Gm.BATTLE.setValue("summon", g, s, -1);
			for(int s = 0; s < 9 && num > 0; s++) {
				int id = Gm.BATTLE.getValue("summon", g, s);
				if(id > -1 && Gm.SUMMON[id].getValue("hp") > 0) continue;
				if(id < 0) id = Gm.BATTLE.getValue("freeSummon");
				Gm.SUMMON[id].create(monster, 0);
				Gm.BATTLE.setValue("summon", g, s, id);
				Gm.BATTLE.setValue("summonNum", g, ++n);
				StackSummon[g][s].append("<>appears");
				num--;
				made = true;
			}
		}
		return made;
	}
	
	/**
	 * 効果の指定項目の"my."・"target."を術者・対象の表記に置き換えます
	 * @param args 効果の項目
	 * @param targets 置き換える項目の番号（","区切り）
	 * @param from "my."の置き換え先
	 * @param to "target."の置き換え先
	 */
	private String[] replaceMyAndTarget(String[] args, String targets, String from, String to) {
		String[] ret = args.clone();
		for(String t : targets.split(",")) {
			int i = Integer.parseInt(t);
			if(i < ret.length) ret[i] = ret[i].replace("my.", from).replace("target.", to);
		}
		return ret;
	}
	
	public boolean getValueBoolean(String key) {
		boolean b = false;
		if(key.equals("spellMode")) {
			b = SpellMode;
		}
		return b;
	}
	
	public void setValueBoolean(String key, boolean value) {
		if(key.equals("spellMode")) {
			SpellMode = value;
		}
	}
}
