package classFile;

// Applies a spell cast by a monster or summon to each target in a range of battle slots: it checks
// resistance and parry, then changes hit points, status, stats or stacks on the target.
// Members used here but declared elsewhere in the class:
//   private String[] replaceMyAndTarget(String[] args, String targets, String from, String to)
//   private String replaceNormalDamage(String text, String key, int casterIndex, int targetIndex)
//   private void addStackMonsterOrSummon(boolean targetIsMonster, int row, int col, String stack)
//   private void deadMonsterOrSummon(boolean targetIsMonster, int row, MonsterModel target)
//   private boolean spellCancelCheckMonsterToMonster(boolean casterIsSummon, int casterId, int row, int col, int targetIndex, int targetId)
public class SpellEffect {
	private GameMode Gm;
	private int CastKind;
	private int CastChar;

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
}
