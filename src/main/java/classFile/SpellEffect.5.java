package classFile;

/**
 * Class to implement the spell effects.
 **/
public class SpellEffect {
	private GameMode Gm;
	private int UseSituation;
	private int CastChar;
	private StringBuffer[] StackPc;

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

		int i = CastChar / 10;
		int j = CastChar % 10;
		int monNum = Gm.BATTLE.getValue("summon", i, j);
		int ccNum = monNum + 50;
		MonsterModel M = Gm.SUMMON[monNum];
		M.getValueStr("name", 1);
		MonsterDataModel MD = Gm.MONSTER_DATA[M.getValue("setMonster")];
		if (mode == 21 || mode == 26 || mode == 205) {
			PARAM = replaceMyAndTarget(PARAM, "2", "monster.", "pc.");
		} else if (mode == 1 || (mode >= 13 && mode <= 16) || mode == 19
				|| mode == 29 || mode == 60 || mode == 204 || mode == 206
				|| mode == 208) {
			PARAM = replaceMyAndTarget(PARAM, "2,3", "monster.", "pc.");
		} else if (mode == 51 || mode == 53 || mode == 55 || mode == 57
				|| mode == 59 || mode == 62 || mode == 63 || mode == 67
				|| mode == 69 || mode == 71) {
			PARAM = replaceMyAndTarget(PARAM, "2,3,4,5,7", "monster.", "pc.");
		} else if (mode == 73 || mode == 75) {
			PARAM = replaceMyAndTarget(PARAM, "2,3,5", "monster.", "pc.");
		} else if (mode == 65) {
			PARAM = replaceMyAndTarget(PARAM, "2,3,5,6,8", "monster.", "pc.");
		} else if (mode == 2 || mode == 81 || mode == 82 || mode == 209) {
			PARAM = replaceMyAndTarget(PARAM, "3", "monster.", "pc.");
		} else if (mode == 10 || mode == 30 || mode == 31 || mode == 203) {
			PARAM = replaceMyAndTarget(PARAM, "3,4", "monster.", "pc.");
		} else if (mode == 20 || mode == 201) {
			PARAM = replaceMyAndTarget(PARAM, "4", "monster.", "pc.");
		} else if (mode == 4 || mode == 200) {
			PARAM = replaceMyAndTarget(PARAM, "4,5", "monster.", "pc.");
		} else if (mode == 207) {
			PARAM = replaceMyAndTarget(PARAM, "4,5,6", "monster.", "pc.");
		}

		for (int i1 = startNum; i1 < endNum; i1++) {
			int num = P.getMember(i1);
			PcModel PC = Gm.PC[num];
			String pc_name = PC.getName();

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
				PC.addValueStr("cdValue", Gm.substitutionMonster(PARAM[4],
						"monster", ccNum));
				PC.addValueStr("cdResist", Gm.substitutionMonster(PARAM[5],
						"monster", ccNum));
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

}
