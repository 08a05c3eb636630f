package classFile;

public class SpellEffect{
	/** ゲーム全体を制御するクラス */
	private GameMode Gm;
	/** 魔法を唱えたキャラクターの識別子 */
	private int CastChar;
	/** サモンが受けた効果(表示用) */
	private StringBuffer[][] StackSummon;

	//##########################################################################
	//# 効果処理
	//##########################################################################
	//●PCからサモンへの効果
	private boolean spellFromPcToSummon(boolean result, String SpData, int Start, int End){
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
		for(int i = Start; i < End; i++){
			int SNum = i / 10, m = i % 10;
			if(SNum >= Gm.BATTLE.getLength("summonNum")) continue;
			if(m >= 9) continue;

			Num = Gm.BATTLE.getValue("summon", SNum, m);
			if(Num < 0) continue;// いない
			MCha = Num + 50;
			MonsterM = Gm.SUMMON[Num];
			MonsterName = MonsterM.getValueStr("name", 1) + " (" + String.valueOf(m) + ")";
			if(MonsterM.getValue("hp") < 1) continue;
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
					StackSummon[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist succes");
				}else{
					Resist = Gm.pcCalculation(Sp[2], CChar, MCha);
					MonsterM.hpPlus(Resist);// HPの増減
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] HP: " + Gm.numberFormat(MonsterM.getValue("hp")) + " / " + Gm.numberFormat(MonsterM.getValue("hpMax"))
						+ " (" + ((Resist > -1) ? "+" + String.valueOf(Resist) : String.valueOf(Resist)) + ")");
					if(Resist > -1){
						if(MonsterM.getValue("hp") == MonsterM.getValue("hpMax")) StackSummon[SNum][m].append("<>fullHeal");// HP全回復
						else                                                      StackSummon[SNum][m].append("<>heal," + String.valueOf(Resist));
					}else{
						MonsterM.healingEffect(true, -1 * Resist);
						StackSummon[SNum][m].append("<>damage," + String.valueOf(-1 * Resist));
						if(MonsterM.getValue("hp") < 1){
							StackSummon[SNum][m].append("<>dead");
							int SummonNumber = Gm.BATTLE.getValue("summonNum", SNum) - 1;
							Gm.BATTLE.setValue("summonNum", SNum, SummonNumber);
							if(SummonNumber < 1){
								Gm.BATTLE.hateCheck(210 + SNum);// サモンが全滅したらヘイト値リセット
							}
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
					StackSummon[SNum][m].append("<>resist");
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
					if(CureF)  StackSummon[SNum][m].append("<>cure");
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
					StackSummon[SNum][m].append("<>resist");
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
						StackSummon[SNum][m].append("<>healMp");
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
					StackSummon[SNum][m].append("<>resist");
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
							StackSummon[SNum][m].append("<>dead");
							int SummonNumber = Gm.BATTLE.getValue("summonNum", SNum) - 1;
							Gm.BATTLE.setValue("summonNum", SNum, SummonNumber);
							if(SummonNumber < 1){
								Gm.BATTLE.hateCheck(210 + SNum);// サモンが全滅したらヘイト値リセット
							}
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
					StackSummon[SNum][m].append("<>resist");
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
					StackSummon[SNum][m].append("<>resist");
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
						if(MonsterM.getValue("asleep") > 0) StackSummon[SNum][m].append("<>asleep");
						else if(Amount > -1)                 StackSummon[SNum][m].append("<>notSleep");
						else                                 StackSummon[SNum][m].append("<>resist");
					}else if(Sp[2].equals("1")){
						StackSummon[SNum][m].append("<>notSilence");
					}else{
						StackSummon[SNum][m].append("<>resist");
					}
				}else if(Sp[2].equals("0")){// 睡眠
					if(MonsterM.getValue("state") > 1) StackSummon[SNum][m].append("<>notSleep");
					else if(Amount > -1){
						int slp = MonsterM.getValue("asleep");// 現在値に＋する
						if(slp < 0){
							StackSummon[SNum][m].append("<>faint");
							MonsterM.setValue("action", 0, -1);// 行動済み
						}else{ slp = slp + Amount; if(slp > 99999) slp = 99999;
							MonsterM.setValue("asleep", slp);
							if(slp == 0){
								StackSummon[SNum][m].append("<>notSleep");
							}else{
								StackSummon[SNum][m].append("<>sleep");
								MonsterM.setValue("action", 0, -1);// 行動済み
							}
						}
					}else{
						MonsterM.setValue("asleep", -1);// 気絶(常時)
						StackSummon[SNum][m].append("<>faint");
						MonsterM.setValue("action", 0, -1);// 行動済み
					}
				}else if(Sp[2].equals("1")){// 沈黙
					if(Amount > -1){
						int sln = MonsterM.getValue("silence");
						if(sln > -1){ sln = sln + Amount; if(sln > 99999) sln = 99999;
							MonsterM.setValue("silence", sln);
						}
						if(sln != 0) StackSummon[SNum][m].append("<>silence");
					}else{
						MonsterM.setValue("silence", -1);
						StackSummon[SNum][m].append("<>silence");
					}
				}else{// 拘束
					if(Amount < 0) Amount = -1 * Amount;
					int NoBre = MonsterM.getValue("noBreath") + Amount; if(NoBre > 99999) NoBre = 99999;
					MonsterM.setValue("noBreath", NoBre);
					if(NoBre != 0) StackSummon[SNum][m].append("<>restrained");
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
					StackSummon[SNum][m].append("<>resist");
					if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] resist success");
				}else{
					Resist = Gm.pcCalculation(Sp[2], CChar, MCha); // 毒の計算
					if(Resist < 0) Resist = -1 * Resist;// 毒は正数だけ受け付ける
					int poi = MonsterM.getValue("poison") + Resist; if(poi < 0) poi = 0; else if(poi > 99999) poi = 99999;
					MonsterM.setValue("poison", poi);
					if(poi > 0) StackSummon[SNum][m].append("<>poison");
				}
				break;

			case 207:// 条件付き効果の追加 | 4,5,6
				result = true;
				MSgC = Integer.toHexString(MonsterData.TYPE);
				if(Sp[3].indexOf(MSgC) == -1) StackSummon[SNum][m].append("<>none");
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
					StackSummon[SNum][m].append("<>resist");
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
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>acPlus," + String.valueOf(Resist));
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
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>hitPlus," + String.valueOf(Resist));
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
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>spellCancelPlus," + String.valueOf(Resist));
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] SpellCancel "
							+ String.valueOf(MonsterM.getValue("sc0")) + "(" + String.valueOf(MonsterM.getValue("sc")) + ")");
						break;
					case  57:
						if(PUls < -99999) PUls = -99999; else if(PUls > 99999) PUls = 99999;
						MonsterM.setValue("srPlus", PUls);
						MonsterM.setValue("srTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>spellResistPlus," + String.valueOf(Resist));
						break;
					case  59:
						if(PUls < -99999) PUls = -99999; else if(PUls > 99999) PUls = 99999;
						MonsterM.setValue("brPlus", PUls);
						MonsterM.setValue("brTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>breathResistPlus," + String.valueOf(Resist));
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
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>breathBarrierPlus," + String.valueOf(Resist));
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
							if(Plus) StackSummon[SNum][m].append("<>abilityPlus," + String.valueOf(AbiNo) + "," + String.valueOf(Resist));
						}
						if(Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("[" + MonsterName + "] Ability[" + AbiNo + "] "
							+ String.valueOf(MonsterM.getValue("ability0", AbiNo)) + "(" + String.valueOf(MonsterM.getValue("ability", AbiNo)) + ")");
						break;
					case  67:
						if(PUls < -200000) PUls = -200000; else if(PUls > 200000) PUls = 200000;
						MonsterM.setValue("addDmgPlus", PUls);
						MonsterM.setValue("addDmgTurn", Turn);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>addDamagePlus," + String.valueOf(Resist));
						break;
					case  69:
						if(PUls < -999999999) PUls = -999999999; else if(PUls > 999999999) PUls = 999999999;
						MonsterM.setValue("tmpHp", PUls);
						MonsterM.setValue("tmpHpTurn", Turn);
						Num = MonsterM.getValue("hpMax0") + PUls; if(Num < 1) Num = 1;
						else if(Num > 999999999) Num = 999999999;
						MonsterM.setValue("hpMax", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>hpMaxPlus," + String.valueOf(Resist));
						if(MonsterM.getValue("hp") > Num) MonsterM.setValue("hp", Num);
						break;
					case  71:
						if(PUls < -200) PUls = -200; else if(PUls > 200) PUls = 200;
						MonsterM.setValue("atCountPlus", PUls);
						MonsterM.setValue("atCountTurn", Turn);
						Num = MonsterM.getValue("at0") + PUls; if(Num < 1) Num = 1;
						else if(Num > 99) Num = 99;
						MonsterM.setValue("at", Num);
						if(Resist != 0 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>atCountPlus," + String.valueOf(Resist));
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
								if(Resist > -2 && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>resistPlus," + String.valueOf(k) + "," + String.valueOf(Resist));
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
								if(Use && !Gm.MODIFIED_MESSAGE_NOT_DISPLAYED) StackSummon[SNum][m].append("<>attackAddPlus," + String.valueOf(k));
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
}
