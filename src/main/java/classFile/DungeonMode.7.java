package classFile;

import java.util.ArrayList;

public class DungeonMode {
	private GameMode Gm;

	private byte Width;
	private byte Height;
	private byte[] FloorMinMax = new byte[3];
	private String[][][] Space;
	private String Mode;
	private String[] BattleMusic;
	private String StartFlag;
	private String[] Flag;
	private String[] EventAry;
	private boolean EventWarp;
	private boolean KeyStop = false;
	public boolean OtherDungeon = false;
	public boolean EventSpellFlag = false;
	private boolean[] Light;
	private boolean EventFlag;
	private boolean EventFlag2;
	private boolean[] NoFriendship;
	private boolean EventSecondTime = false;
	private boolean MessageBoard = false;
	private byte Pt;
	private byte Dfloor;
	private byte PreX;
	private byte PreY;
	private int Dvision;
	private int SelMember;

	// イベント処理
	public void eventAction4(boolean flag) {
		MainPanel mp = Gm.FRAME.MP;
		mp.clear("textAll");

		// 無変更・フラグ制御以外はここでフラグを制御する
		if (!EventAry[3].equals("none") && !EventAry[3].equals("flag")) {
			Gm.controlFlag(Gm.replaceStr(EventAry[3], "<\\+\\+>", "<>"));
		}

		EventSecondTime = false;
		MessageBoard = false;
		EventFlag = false;
		EventFlag2 = false;
		String[] eventAry = EventAry[4].split(",");
		int num = Integer.parseInt(eventAry[0]);
		if (num == 0) {
			if (eventAry[1].equals("true")) {
				move("none");
			} else {
				mp.paintRepaint();
			}
			return;
		} else if (num == 1) {
			// アイテム拾得
			mp.clear("aLine");
			String numStr;
			if (eventAry[1].matches("|-1")) {
				numStr = "-1";
			} else {
				eventAry[1] = Gm.replaceStr(eventAry[1], "a", ",");
				eventAry[1] = Gm.replaceStr(eventAry[1], "b", "-");
				eventAry[1] = Gm.getCmNum(eventAry[1]);
				String[] arr = eventAry[1].split(",");
				int num1 = Gm.dice(1, arr.length) - 1;
				numStr = arr[num1];
			}
			int itemNum = Integer.parseInt(numStr);
			if (itemNum >= 0) {
				// アイテム数値に変換
				itemNum = Gm.itemNumCheck(itemNum);
				int decided = 0;
				if (Gm.ITEM[itemNum].DECIDED == 0) {
					if (Gm.ITEM_DECIDED) {
						decided = 1;
					} else {
						decided = 0;
					}
				} else if (Gm.ITEM[itemNum].DECIDED == 1) {
					decided = 1;
				}
				// アイテムを持ち物に入れる
				int put = Gm.PARTY[Pt].putItem(itemNum, decided);
				if (put > -1) {
					// 入手アイテムチェック
					Gm.PARTY[Pt].check();
					if (decided == 1) {
						Gm.setValueBoolean("itemFlag", itemNum, true);
					}
					String strM = Gm.DEFAULT_MESAGE.get("FOUND_ITEM");
					num = Gm.PARTY[Pt].getMember(put);
					String name = Gm.PC[num].getName();
					strM = Gm.replaceStr(strM, "\\[name\\]", name);
					String item;
					if (decided == 1) {
						item = Gm.ITEM[itemNum].NAME;
					} else {
						item = Gm.ITEM[itemNum].NAME_UNDECIDED;
					}
					strM = Gm.replaceStr(strM, "\\[item\\]", item);
					strM = mp.strAlignFit(strM, "left", 39);
					mp.set("text", strM + "<>center<>1<>-1");
					mp.set("keyInputWait", "dungeon<>eventOut,0,0,0");
				} else {
					String strM = Gm.DEFAULT_MESAGE.get("CANNOT_CARRY_MORE");
					strM = mp.strAlignFit(strM, "center", 39);
					mp.set("text", strM + "<>center<>1<>-1");
					mp.set("keyInputWait", "dungeon<>eventOut,0,0,0");
				}
				if (eventAry[2].equals("true")) {
					EventSecondTime = true;
				}
				mp.paintRepaint();
			} else {
				if (eventAry[2].equals("true")) {
					move("none");
				} else {
					mp.paintRepaint();
				}
			}
			return;
		} else if (num == 2) {
			// 移動イベント
			mp.clear("aLine");
			int floor = Integer.parseInt(eventAry[1]);
			int x = Integer.parseInt(eventAry[2]);
			int y = Integer.parseInt(eventAry[3]);
			boolean floorMove = false;
			if (Gm.PARTY[Pt].getValue("floor") != floor) {
				floorMove = true;
				if (Dvision == 1001 || Dvision == -1001) {
					Gm.PARTY[Pt].setValue("vision", 0);
					Gm.PARTY[Pt].setValueBoolean("light", false);
					Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
					if (Light[floor]) {
						Gm.PARTY[Pt].setValue("vision", -1002);
					}
				} else if (Dvision == 0 && Light[floor]) {
					Gm.PARTY[Pt].setValue("vision", -1002);
				} else if (Dvision == -1002
						&& !Gm.PARTY[Pt].getValueBoolean("light")
						&& !Light[floor]) {
					Gm.PARTY[Pt].setValue("vision", 0);
				}
				Gm.PARTY[Pt].spellEffectEndCheck(1);
				checkedMonsterRoomClear(false);
				Gm.PARTY[Pt].setValue("floor", -1);
				Gm.controlFlag(Flag[floor]);
				String dungeonImage = Gm.DUNGEON.getValueStr("dungeonImage",
						floor);
				mp.setDungeonImage(dungeonImage);
				musicChangeFloor(Pt, floor);
			}
			int fMin = floor + FloorMinMax[0];
			if (fMin > -1 && FloorMinMax[0] < 0) {
				fMin++;
			}
			if (x < 0 || x >= Width || y < 0 || y >= Height || floor < 0
					|| floor >= FloorMinMax[2]) {
				// ダンジョン脱出
				Gm.PARTY[Pt].setValue("floor", 0);
				Gm.PARTY[Pt].setValue("x", 0);
				Gm.PARTY[Pt].setValue("y", 0);
				if (fMin > 1) {
					Space[0][0][0] = "mid-air";
				} else {
					Space[0][0][0] = "a";
				}
				warpOut();
				return;
			}
			// 移動
			Gm.PARTY[Pt].setValue("floor", floor);
			Gm.PARTY[Pt].setValue("x", x);
			Gm.PARTY[Pt].setValue("y", y);
			PreX = (byte) x;
			PreY = (byte) y;
			if (floorMove && Gm.SAVE_FLOOR_MOVED)
				Gm.save("The floor is moved");
			if (EventWarp) {
				partyLocation();
				pointCheck("none");
				move("none");
			} else {
				if (flag) {
					move("none");
				} else {
					EventWarp = true;
					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				}
			}
			return;
		} else if (num == 3) {
			// 地上に戻る
			mp.clear("aLine");
			Mode = "";
			if (flag) {
				returnGround();
			} else {
				Gm.EH.setFlag("returnDungeon", true);
				Gm.EH.setFlag("warp", true);
				Gm.EH.setFlag("keyNot", true);
			}
			return;
		} else if (num == 4) {
			// 戦闘イベント
			mp.clear("aLine");
			if (!eventAry[1].matches("|-1")) {
				eventAry[1] = Gm.replaceStr(eventAry[1], "a", ",");
				eventAry[1] = Gm.replaceStr(eventAry[1], "b", "-");
				eventAry[1] = Gm.getCmNum(eventAry[1]);
				String[] arr = eventAry[1].split(",");
				System.out.println(eventAry[1]);
				int num1 = Gm.dice(1, arr.length) - 1;
				eventAry[1] = arr[num1];
			}
			int getNum = 0;
			if (eventAry[2].equals("-1")) {
				getNum = 100;
				eventAry[2] = "";
			} else if (eventAry[2].equals("-2")) {
				getNum = 0;
				eventAry[2] = "";
			} else if (!eventAry[2].equals("")) {
				eventAry[2] = Gm.replaceStr(eventAry[2], "a", ",");
				eventAry[2] = Gm.replaceStr(eventAry[2], "b", "-");
				eventAry[2] = Gm.getCmNum(eventAry[2]);
				String[] arr = eventAry[2].split(",");
				System.out.println(eventAry[2]);
				int num1 = Gm.dice(1, arr.length) - 1;
				eventAry[2] = arr[num1];
			}
			if (eventAry[4].equals("none")) {
				eventAry[4] = "";
			}
			StringBuffer ds = new StringBuffer(eventAry[4]);
			if (eventAry[5].equals("true")) {
				EventSecondTime = true;
			}
			ds.append("c");
			if (eventAry[6].equals("none")) {
				eventAry[6] = "";
			}
			ds.append(eventAry[6]);
			ds.append("c");
			if (eventAry[7].equals("none")) {
				eventAry[7] = "";
			}
			ds.append(eventAry[7]);
			Gm.EH.setStopKey("Encounter");
			Gm.BATTLE.encounter(eventAry[1], eventAry[2], String.valueOf(
					getNum).toString(), NoFriendship[Dfloor], false,
					BattleMusic[Dfloor], eventAry[3], ds.toString());
			Gm.EH.clearStopKey();
		} else if (num == 5) {
			// 呪文発動
			EventSpellFlag = true;
			eventAry[1] = Gm.replaceStr(eventAry[1], "<1>", "<->");
			eventAry[1] = Gm.replaceStr(eventAry[1], "<2>", "<\\+>");
			eventAry[1] = Gm.replaceStr(eventAry[1], "<3>", "<\\*>");
			eventAry[1] = Gm.spellEffectReplace(eventAry[1], 4);
			int boxTrapLevel = Integer.parseInt(Gm.DUNGEON.getValueStr(
					"boxTrap", Dfloor).split("<>")[0]);
			eventAry[1] = Gm.replaceStr(eventAry[1], "trap\\.lv", String
					.valueOf(boxTrapLevel));
			String str = "";
			if (eventAry[2].equals("0")) {
				// パーティ全員に対する呪文
				String[] parts = eventAry[1].split("<->");
				if (parts.length == 2) {
					str = parts[1];
				} else {
					str = parts[0];
				}
				String[] arr = str.split("<\\+>");
				String[] arr2;
				if (arr.length == 3) {
					arr2 = arr[1].split("<\\*>");
				} else {
					arr2 = arr[0].split("<\\*>");
				}
				int num1 = Gm.PARTY[Pt].getMember(0);
				if (Gm.pcCalculation(eventAry[3], num1) >= Gm.dice(1, 100)) {
					if (arr2.length == 1) {
						str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, -1, -1, -1,
								arr2[0]);
					} else {
						int num2 = Gm.dice(1, arr2.length - 1);
						str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, -1, -1, -1,
								arr2[num2]);
					}
				}
			} else {
				int initMember = -1;
				int endMember = -1;
				if (eventAry[2].equals("2") && SelMember > -1) {
					initMember = SelMember;
					endMember = initMember + 1;
				} else {
					initMember = 0;
					endMember = Gm.PARTY[Pt].getMemberNum();
				}
				for (int i = initMember; i < endMember; i++) {
					// 判定処理
					int num2 = Gm.PARTY[Pt].getMember(i);
					int per = Gm.pcCalculation(eventAry[3], num2);
					String[] pc = eventAry[1].split("<->");
					if (pc.length == 2) {
						int lv = Integer.parseInt(pc[0]);
						if (Gm.PC[num2].getValue("level") < lv) {
							pc = "0,0".split("<->");
						} else {
							pc = pc[1].split("<->");
						}
					}
					String[] arr = pc[0].split("<\\+>");
					String[] arr2;
					if (arr.length == 3) {
						arr2 = arr[Gm.PC[num2].getValue("alignment")].split("<\\*>");
					} else if (arr.length == 4) {
						arr2 = arr[Gm.PC[num2].getValue("sex")].split("<\\*>");
					} else {
						arr2 = arr[0].split("<\\*>");
					}
					// 呪文発動
					if (per >= Gm.dice(1, 100)) {
						if (arr2.length == 1) {
							str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, num2, i,
									-1, arr2[0]);
						} else {
							int num3 = Gm.dice(1, arr2.length - 1);
							str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, num2, i,
									-1, arr2[num3]);
						}
					}
				}
			}
			if (str.indexOf("coordinateTeleport") > -1) {
				EventSpellFlag = false;
				String[] workstr = str.split(",");
				mp.clear("aLine");
				int nextFloor = Integer.parseInt(workstr[2]);
				int x = Integer.parseInt(workstr[3]);
				int y = Integer.parseInt(workstr[4]);
				int nd = Integer.parseInt(workstr[1]);
				boolean dungeonChange = false;
				boolean floorMove = false;
				if (nd >= Gm.DUNGEON_MAX) {
					nd = Gm.DUNGEON_MAX - 1;
				}
				if (nd < 0) {
					nd = 0;
				}
				if (Gm.PARTY[Pt].getValue("dungeonNumber") != nd) {
					// ダンジョン移動準備
					dungeonChange = true;
					Gm.SOUND.bgmStop();
					mapRead(nd);
					setDungeonNumber(nd, Pt);
					if (nextFloor >= 0 && nextFloor < FloorMinMax[2]) {
						floorMove = true;
					}
				} else if (Gm.PARTY[Pt].getValue("floor") != nextFloor) {
					floorMove = true;
				}
				if (floorMove) {
					// 移動準備
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[nextFloor]) {
							Gm.PARTY[Pt].setValue("vision", -1002);
						}
					} else if (Dvision == 0 && Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == -1002
							&& !Gm.PARTY[Pt].getValueBoolean("light")
							&& !Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}
					Gm.PARTY[Pt].spellEffectEndCheck(1);
					checkedMonsterRoomClear(false);
					Gm.PARTY[Pt].setValue("floor", -1);
					if (dungeonChange) {
						Gm.controlFlag(StartFlag);
					}
					Gm.controlFlag(Flag[nextFloor]);
					String dungeonImage = Gm.DUNGEON.getValueStr(
							"dungeonImage", nextFloor);
					mp.setDungeonImage(dungeonImage);
					if (dungeonChange == false) {
						// BGM変更
						musicChangeFloor(Pt, nextFloor);
					}
				}
				int fMin = nextFloor + FloorMinMax[0];
				if (fMin > -1 && FloorMinMax[0] < 0) {
					fMin++;
				}
				if (x < 0 || x >= Width || y < 0 || y >= Height
						|| nextFloor < 0 || nextFloor >= FloorMinMax[2]) {
					// ダンジョン脱出
					Gm.PARTY[Pt].setValue("floor", 0);
					Gm.PARTY[Pt].setValue("x", 0);
					Gm.PARTY[Pt].setValue("y", 0);
					if (fMin > 1) {
						Space[0][0][0] = "mid-air";
					} else {
						Space[0][0][0] = "a";
					}
					warpOut();
					return;
				}
				// 移動
				if (dungeonChange) {
					OtherDungeon = true;
				}
				Gm.PARTY[Pt].setValue("floor", nextFloor);
				Gm.PARTY[Pt].setValue("x", x);
				Gm.PARTY[Pt].setValue("y", y);
				PreX = (byte) x;
				PreY = (byte) y;
				if (floorMove && Gm.SAVE_FLOOR_MOVED)
					Gm.save("The floor is moved");
				if (EventWarp) {
					partyLocation();
					pointCheck("none");
					move("none");
				} else {
					if (flag) {
						move("none");
					} else {
						if (Gm.EH.getFlag("warp")) {
							Gm.SOUND.bgmPlay(getDungeonMusic());
						}
						EventWarp = true;
						Gm.EH.setFlag("warp", true);
						Gm.EH.setFlag("keyNot", true);
					}
				}
			} else {
				if (eventAry[4].equals("true")) {
					EventSecondTime = true;
				}
				if (!mp.getValueStr("partyStatus").equals("")) {
					Gm.PARTY[Pt].statusSet();
				}
				// メッセージ表示
				if (str.equals("message")) {
					mp.clear("aLine");
					KeyStop = true;
					str = mp.changeLine(Gm.SPELL_EF.MessageStack.get(0), 52, 5,
							"left");
					str = Gm.replaceStr(str, "<p>", "<br>");
					String[] workstr = str.split("<br>");
					if (workstr.length > 5) {
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < 5; i++) {
							if (i > 0) {
								sb.append("<br>");
							}
							sb.append(workstr[i]);
						}
						str = sb.toString();
					}
					Gm.SPELL_EF.MessageStack.remove(0);
					str += "<>center<>5<>-1";
					mp.set("textTop", str);
					Gm.EH.setFlag("keyNot", true);
					mp.paintRepaint();
				} else if (!str.matches("map|search")) {
					selectAction("eventOut,0,0,0");
				}
			}
			return;
		} else if (num == 6) {
			// メッセージ表示
			boolean keyKeep = false;
			String[] sound = eventAry[1].split("</>");
			for (int i = 1, len = sound.length; i < len; i += 3) {
				if (!Gm.conditionCheck(sound[i], Pt))
					continue;
				if (sound[i + 1].equals("") || sound[i + 1].equals("none"))
					continue;
				mp.clear("aLine");
				keyKeep = true;
				sound[i + 1] = Gm.replaceStr(sound[i + 1], "<1>", ",");
				mp.messageLineSet(0, "none");
				mp.setValueStr("messageAlign", sound[i + 2]);
				mp.set("message", Gm.replaceStr(Gm.textAreaOrder(sound[i + 1],
						"textAreaP_38_12_gr_" + sound[i + 2]), "\n", "<br>"));
				break;
			}
			if (eventAry[2].equals("true")) {
				EventSecondTime = true;
				MessageBoard = true;
			}
			if (keyKeep) {
				mp.paintRepaint();
			} else {
				selectAction("eventOut,0,0,0");
			}
			return;
		} else if (num == 7) {
			// 他のダンジョンへ移動
			mp.clear("aLine");
			int nextFloor = Integer.parseInt(eventAry[1]);
			int x = Integer.parseInt(eventAry[2]);
			int y = Integer.parseInt(eventAry[3]);
			int nextDungeon = Integer.parseInt(eventAry[4]);
			if (nextDungeon >= Gm.DUNGEON_MAX) {
				nextDungeon = Gm.DUNGEON_MAX - 1;
			}
			if (nextDungeon < 0) {
				nextDungeon = 0;
			}
			if (Gm.PARTY[Pt].getValue("dungeonNumber") != nextDungeon) {
				// ダンジョン移動準備
				Gm.SOUND.bgmStop();
				mapRead(nextDungeon);
				setDungeonNumber(nextDungeon, Pt);
				if (nextFloor >= 0 && nextFloor < FloorMinMax[2]) {
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[nextFloor]) {
							Gm.PARTY[Pt].setValue("vision", -1002);
						}
					} else if (Dvision == 0 && Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == -1002
							&& !Gm.PARTY[Pt].getValueBoolean("light")
							&& !Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}
					Gm.PARTY[Pt].spellEffectEndCheck(1);
					Gm.PARTY[Pt].setValue("floor", -1);
					Gm.controlFlag(StartFlag);
					Gm.controlFlag(Flag[nextFloor]);
					String dungeonImage = Gm.DUNGEON.getValueStr(
							"dungeonImage", nextFloor);
					mp.setDungeonImage(dungeonImage);
				}
				int fMin = nextFloor + FloorMinMax[0];
				if (fMin > -1 && FloorMinMax[0] < 0) {
					fMin++;
				}
				if (x < 0 || x >= Width || y < 0 || y >= Height
						|| nextFloor < 0 || nextFloor >= FloorMinMax[2]) {
					// ダンジョン脱出
					Gm.PARTY[Pt].setValue("floor", 0);
					Gm.PARTY[Pt].setValue("x", 0);
					Gm.PARTY[Pt].setValue("y", 0);
					if (fMin > 1) {
						Space[0][0][0] = "mid-air";
					} else {
						Space[0][0][0] = "a";
					}
					warpOut();
					return;
				}
				// 移動
				OtherDungeon = true;
				Gm.PARTY[Pt].setValue("floor", nextFloor);
				Gm.PARTY[Pt].setValue("x", x);
				Gm.PARTY[Pt].setValue("y", y);
				PreX = (byte) x;
				PreY = (byte) y;
				if (Gm.SAVE_FLOOR_MOVED)
					Gm.save("The floor is moved");
				if (EventWarp) {
					partyLocation();
					pointCheck("none");
					move("none");
				} else {
					if (flag) {
						move("none");
					} else {
						if (Gm.EH.getFlag("warp")) {
							Gm.SOUND.bgmPlay(getDungeonMusic());
						}
						EventWarp = true;
						Gm.EH.setFlag("warp", true);
						Gm.EH.setFlag("keyNot", true);
					}
				}
				return;
			}
			mp.paintRepaint();
			return;
		} else if (num == 8) {
			// ガラクタ拾得
			mp.clear("aLine");
			String str = "";
			String[] garbage = eventAry[1].split("</>");
			num = garbage.length;
			ArrayList<String> itemList = new ArrayList<String>();
			int ini = Gm.getSizeGarbageItem();
			for (int i = 0; i < ini; i++) {
				String[] garbageItem = Gm.getGarbageItem(i).split(",");
				for (int i2 = 0; i2 < num; i2++) {
					if (!garbage[i2].equals(garbageItem[0]))
						continue;
					itemList.add(String.valueOf(i) + ("," + garbageItem[1]));
				}
			}
			if (itemList.size() == 0) {
				str = Gm.DEFAULT_MESAGE.get("FOUND_NOT");
				str = mp.strAlignFit(str, "center", 39);
			} else {
				// ガラクタ取得
				int get = Integer.parseInt(eventAry[2]);
				if (get == 0) {
					get = itemList.size() - 1;
					str = itemList.get(get);
				} else if (get == 1) {
					get = 0;
					str = itemList.get(get);
				} else {
					get = itemList.size();
					get = Gm.dice(1, get);
					str = itemList.get(get - 1);
				}
				// アイテムを持ち物に入れる
				if (Gm.PARTY[Pt].getItemSpaceNum() > 0) {
					String[] itemStr = str.split(",");
					Gm.removeGarbageItem(Integer.parseInt(itemStr[0]));
					// アイテム数値に変換
					int item = Integer.parseInt(itemStr[1]);
					item = Gm.itemNumCheck(item);
					int decided = 0;
					if (Gm.ITEM[item].DECIDED == 0) {
						if (Gm.ITEM_DECIDED) {
							decided = 1;
						}
					} else if (Gm.ITEM[item].DECIDED == 1) {
						decided = 1;
					}
					// アイテムを持ち物に入れる
					int put = Gm.PARTY[Pt].putItem(item, decided);
					if (decided == 1) {
						Gm.setValueBoolean("itemFlag", item, true);
					}
					String strM = Gm.DEFAULT_MESAGE.get("FOUND_ITEM");
					num = Gm.PARTY[Pt].getMember(put);
					String name = Gm.PC[num].getName();
					strM = Gm.replaceStr(strM, "\\[name\\]", name);
					String itemName;
					if (decided == 1) {
						itemName = Gm.ITEM[item].NAME;
					} else {
						itemName = Gm.ITEM[item].NAME_UNDECIDED;
					}
					strM = Gm.replaceStr(strM, "\\[item\\]", itemName);
					str = mp.strAlignFit(strM, "left", 39);
				} else {
					str = Gm.DEFAULT_MESAGE.get("CANNOT_CARRY_MORE");
					str = mp.strAlignFit(str, "center", 39);
				}
			}
			// イベント2度目フラグ
			if (eventAry[3].equals("true")) {
				EventSecondTime = true;
			}
			mp.set("text", str + "<>center<>1<>-1");
			mp.set("keyInputWait", "dungeon<>eventOut,0,0,0");
			mp.paintRepaint();
			return;
		} else if (num == 9) {
			// パーティにキャラを入れる
			eventAry[2] = Gm.replaceStr(eventAry[2], "addPc\\[([0-9]+)\\]",
					"$1");
			eventAry[2] = Gm.replaceStr(eventAry[2], "\\.", ",");
			eventAry[2] = Gm.replaceStr(eventAry[2], "-", "<>");
			String[] workstr = eventAry[2].split("<>", -1);
			num = workstr.length;
			boolean getPc = false;
			int num2 = -1;
			int areaD = -1;
			int areaF = -1;
			int areaX = -1;
			int areaY = -1;
			int set = Integer.parseInt(eventAry[1]);
			if (set == 2) {
				num2 = Gm.checkActiveParty();
				if (eventAry.length > 4) {
					String[] arr = eventAry[4].split("\\.", -1);
					if (arr.length > 0 && !arr[0].equals(""))
						areaD = Integer.parseInt(arr[0]);
					if (arr.length > 1 && !arr[1].equals(""))
						areaF = Integer.parseInt(arr[1]);
					if (arr.length > 2 && !arr[2].equals(""))
						areaX = Integer.parseInt(arr[2]);
					if (arr.length > 3 && !arr[3].equals(""))
						areaY = Integer.parseInt(arr[3]);
				}
				if (areaD >= Gm.DUNGEON_MAX) {
					areaD = -1;
				}
				if (areaD < 0) {
					areaD = Gm.dice(1, Gm.DUNGEON_MAX) - 1;
				}
				int floor = Gm.Dd.FloorMinMax[areaD][1]
						- Gm.Dd.FloorMinMax[areaD][0];
				floor++;
				if (Gm.Dd.FloorMinMax[areaD][0] < 0
						&& Gm.Dd.FloorMinMax[areaD][1] > 0) {
					floor--;
				}
				if (areaF >= floor) {
					areaF = -1;
				}
				if (areaF < 0) {
					areaF = Gm.dice(1, floor) - 1;
				}
				if (areaX >= Gm.Dd.Width[areaD]) {
					areaX = -1;
				}
				if (areaX < 0) {
					areaX = Gm.dice(1, Gm.Dd.Width[areaD]) - 1;
				}
				if (areaY >= Gm.Dd.Height[areaD]) {
					areaY = -1;
				}
				if (areaY < 0) {
					areaY = Gm.dice(1, Gm.Dd.Height[areaD]) - 1;
				}
				Gm.PARTY[num2].setValue("dungeonNumber", areaD);
				Gm.PARTY[num2].setValue("floor", areaF);
				Gm.PARTY[num2].setValue("x", areaX);
				Gm.PARTY[num2].setValue("y", areaY);
				int directionC = Gm.dice(1, 4) - 1;
				Gm.PARTY[num2].setValue("direction", directionC);
			}
			num = workstr.length;
			for (int i = 0; i < num && Gm.getPcMax() < Gm.PC_ENTRY_MAX; i++) {
				if (workstr[i].equals("")) {
					continue;
				}
				String[] workstr2 = workstr[i].split(",", -1);
				int firstPc = Integer.parseInt(workstr2[0]);
				int state = 0;
				int damage = 0;
				if (workstr2.length > 1) {
					state = Integer.parseInt(workstr2[1]);
					if (state > 6)
						state = 0;
				}
				if (workstr2.length > 2) {
					damage = Integer.parseInt(workstr2[2]);
					if (damage >= 100000) {
						damage = (damage - 100000) * -1;
					}
				}
				if (firstPc < Gm.FIRST_PC.length) {
					int num3 = Gm.getPcNum(Gm.getPcMax());
					Gm.firstPcSet2(Gm.FIRST_PC[firstPc], num3);
					if (state > 3) {
						Gm.PC[num3].hpPlus(-99999);
					}
					// Stateをセットする
					Gm.PC[num3].setValue("state", state);
					// Partyが満員ならPartyに加えない
					if (set == 0
							&& Gm.PARTY_MEMBER_MAX
									- Gm.PARTY[Pt].getMemberNum() < 1)
						set = 1;
					// Stateが4以上はDamageをセットしない
					if (set != 1 && state < 4) {
						if (damage < 0) {
							double par = damage * -1 / 100d;
							double dam = Gm.PC[num3].getValue("hpMax") * par;
							damage = (int) Math.ceil(dam);
						}
						if (damage > 0) {
							Gm.PC[num3].setValue("poison", damage);
							Gm.PC[num3].check();
						}
					}
					// Partyに追加
					if (set == 0) {
						Gm.PARTY[Pt].addMember(num3);
						getPc = true;
					} else if (set == 2) {
						if (Gm.PARTY[num2].getMemberNum() >= Gm.PARTY_MEMBER_MAX) {
							Gm.PARTY[num2].check();
							num2 = Gm.checkActiveParty();
							Gm.PARTY[num2].setValue("dungeonNumber", areaD);
							Gm.PARTY[num2].setValue("floor", areaF);
							Gm.PARTY[num2].setValue("x", areaX);
							Gm.PARTY[num2].setValue("y", areaY);
							int directionC = Gm.dice(1, 4) - 1;
							Gm.PARTY[num2].setValue("direction", directionC);
						}
						Gm.PARTY[num2].addMember(num3);
					}
				}
			}
			if (set == 2) {
				Gm.PARTY[num2].check();
			}
			if (getPc) {
				Gm.PARTY[Pt].check();
			}
			if (eventAry[3].equals("true")) {
				move("none");
			} else {
				mp.paintRepaint();
			}
			return;
		} else {
			mp.paintRepaint();
		}
	}
}
