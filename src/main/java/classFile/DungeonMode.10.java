package classFile;

import java.util.ArrayList;
import java.util.Arrays;

public class DungeonMode {
	private GameMode Gm;

	private	byte[] FloorMinMax = new byte[3];
	private byte DungeonNumber;
	private	String[][][] Space;
	private boolean[][][] SecretDoor;
	private boolean[][][] LockedDoor;
	private String FrontWall = "0";
	private String Mode;
	private String[] OldSel;
	private String ReturnClass = "";
	private String SelLinkComment;
	private String[] NoMusicCamp;
	private String[] Flag;
	private String[] EventAry;
	private boolean PartyStatus;
	private boolean StatusItem = false;
	private boolean ChangePc = false;
	public boolean FirstSelFlag = false;
	public boolean SubweaponFlag = false;
	public boolean EventSpellFlag = false;
	private boolean[] Light;
	private boolean ViewStatus;
	private boolean EventSecondTime = false;
	private boolean MessageBoard = false;

	private byte NextX, NextY, NextFloor;
	private byte Pt;
	private byte Dfloor, Dx, Dy, Ddirection;
	private byte PreX, PreY;
	private int[] SortData;
	private int[] SortResult;
	private int SelCom, SelPc;
	private int[] PreSel;
	private int[] MenuData, ComData, ComData2;
	private int Dvision;
	private int SelMember;
	private ArrayList<Integer> Stack;

	public void selectAction(String select) {
		MainPanel Mp = Gm.FRAME.MP;
		String str = "";
		StringBuffer sbr;
		int pt;

		String[] selectSplit = select.split(",");
		String selectName = selectSplit[0];
		int sel1 = Integer.parseInt(selectSplit[1]);
		int sel2 = -1;
		int sel3 = -1;
		if (selectSplit.length > 2) {
			sel2 = Integer.parseInt(selectSplit[2]);
			sel3 = Integer.parseInt(selectSplit[3]);
		}

		if (!ReturnClass.startsWith("town")) {
			partyLocation();
		}

		if (selectName.equals("STAIRS")) {
			if (sel1 == 0) {
				int floorNum = FloorMinMax[1] - FloorMinMax[0];
				if (FloorMinMax[1] > 0 && FloorMinMax[0] < 0) floorNum--;
				if (NextFloor < 0 || NextFloor > floorNum) returnGround();
				else {
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[NextFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == 0 && Light[NextFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					else if (Dvision == -1002 && !Gm.PARTY[Pt].getValueBoolean("light") && !Light[NextFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}

					Gm.PARTY[Pt].spellEffectEndCheck(1);

					checkedMonsterRoomClear(false);
					Gm.PARTY[Pt].setValue("floor", -1);
					Gm.controlFlag(Flag[NextFloor]);
					Mp.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage", NextFloor));
					musicChangeFloor(Pt, NextFloor);

					PreX = NextX;
					PreY = NextY;
					Gm.PARTY[Pt].setValue("x", NextX);
					Gm.PARTY[Pt].setValue("y", NextY);
					Gm.PARTY[Pt].setValue("floor", NextFloor);
					if (Gm.SAVE_FLOOR_MOVED) Gm.save("The floor is moved");
					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				}
			}

		} else if (selectName.equals("ELEVATOR")) {
			String[] eleData = Space[Dfloor][Dx][Dy].split("<>")[sel1+1].split(",");
			int eleFloor = Integer.parseInt(eleData[0]);

			int floorNum = FloorMinMax[1] - FloorMinMax[0];
			if (FloorMinMax[1] > 0 && FloorMinMax[0] < 0) floorNum--;
			if (eleFloor < 0 || eleFloor > floorNum) returnGround();
			else {
				if (Dfloor != eleFloor) {
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[eleFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == 0 && Light[eleFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					else if (Dvision == -1002 && !Gm.PARTY[Pt].getValueBoolean("light") && !Light[eleFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}

					Gm.PARTY[Pt].spellEffectEndCheck(1);

					checkedMonsterRoomClear(false);
					Gm.PARTY[Pt].setValue("floor", -1);
					Gm.controlFlag(Flag[eleFloor]);
					Mp.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage", eleFloor));
					musicChangeFloor(Pt, eleFloor);
					Gm.PARTY[Pt].setValue("floor", eleFloor);

					PreX = Byte.parseByte(eleData[1]);
					PreY = Byte.parseByte(eleData[2]);
					Gm.PARTY[Pt].setValue("x", PreX);
					Gm.PARTY[Pt].setValue("y", PreY);
					if (Gm.SAVE_FLOOR_MOVED) Gm.save("Use of elevator (The floor is moved)");
					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				} else {
					Gm.PARTY[Pt].setValue("floor", eleFloor);
					PreX = Byte.parseByte(eleData[1]);
					PreY = Byte.parseByte(eleData[2]);
					Gm.PARTY[Pt].setValue("x", PreX);
					Gm.PARTY[Pt].setValue("y", PreY);

					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				}
			}

		} else if (selectName.equals("camp")) {
			Mp.clear("textAll");

			if (sel1 < 0 || sel1 == 2) {
				Gm.EH.setStopKey("Camp end");
				Mp.clear("location");
				Mp.clear("textUnderAll");
				if (!PartyStatus) {
					Mp.clear("partyStatus");
				}

				if (!Gm.conditionCheck(NoMusicCamp[Dfloor], Pt)) {
					String music = getDungeonMusic();
					Gm.SOUND.bgmPlay(music);
				}

				if (!Gm.PARTY[Pt].getValueBoolean("light")) {
					if (Light[Dfloor]) {
						if (Gm.PARTY[Pt].getValue("vision") == 0) Gm.PARTY[Pt].setValue("vision", -1002);
					} else {
						if (Gm.PARTY[Pt].getValue("vision") != 0) Gm.PARTY[Pt].setValue("vision", 0);
					}
				}

				if (Gm.SAVE_CAMP) Gm.save("Camp end");
				Mode = "dungeon";
				move("none");
				Gm.EH.clearStopKey();

			} else if (sel1 == 0) {
				Mp.set("location", Gm.DEFAULT_MESAGE.get("CAMP"));
				Mp.clear("textUnderAll");
				Mp.set("text", Gm.DEFAULT_MESAGE.get("INSPECT_WHOM") + "<>center<>1<>-1");
				Mp.partySelectSet("dungeon", "campInspect", PreSel[0]);
				Mp.paintRepaint();

			} else if (sel1 == 1) {
				Mp.clear("textUnderAll");

				int activeParty = Gm.getActiveParty();
				if (Gm.PARTY[activeParty].getMemberNum() < 2) modeSet("camp", 0, false);
				else {
					SortData = new int[6];
					int j;
					for (j = 0; j < SortData.length; j++) {
						SortData[j] = -1;
					}
					Stack = new ArrayList();
					String name = "reorder";
					String select2 = name + ",0,0,0";
					selectAction(select2);
				}
			}
		
		} else if (selectName.equals("subMenu")) {
			Mp.clear("textAll");

			if (sel1 > -1) sel1 = MenuData[sel1];

			if (sel1 < -1) {
				modeSet("subMenu", sel2, false);
			} else if (sel1 == -1 || sel1 == 5) {
				Mp.clear("location");
				Mp.bgSet("dungeon", "");

				if (PartyStatus) Gm.PARTY[Gm.getActiveParty()].statusSet();
				viewSet();
				Mp.paintRepaint();

			} else if (sel1 == 0) {
				String wall = "";

				int wallNum = 0;
				if (FrontWall.charAt(0) == '2') {
					String[] wallCutFrontWall = FrontWall.split(",");

					if (wallCutFrontWall.length > 1) wallNum = Integer.parseInt(wallCutFrontWall[1]);
					if (wallNum < 0 || wallNum > 511) wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
					else {
						boolean doorFlag = Gm.DUNGEON.getValueBoolean("wallFlag", DungeonNumber, Dfloor, wallNum);
						if (doorFlag) wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
						else {
							wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
						}
					}
				} else if (FrontWall.charAt(0) == '6') {
					wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");

				} else if (FrontWall.charAt(0) == '3') {
					String[] wallCutFrontWall = FrontWall.split(",");
					wallNum = -1;

					if (wallCutFrontWall.length > 2) wallNum = Integer.parseInt(wallCutFrontWall[2]);
					if (wallNum < 0 || wallNum > 511) wallNum = -1;
					else {
						if (SecretDoor[DungeonNumber][Dfloor][wallNum]) wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
						else {
							if (!wallCutFrontWall[3].matches("ws|en")) {
								wall = Gm.DEFAULT_MESAGE.get("FOUND_DOOR");
								SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
								Gm.Sd.SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
								
							} else {
								if (Ddirection == 0) {
									if (wallCutFrontWall[3].indexOf("ws") > -1) wallNum = 1000;
								} else if (Ddirection == 1) {
									if (wallCutFrontWall[3].indexOf("ws") > -1) wallNum = 1000;
								} else if (Ddirection == 2) {
									if (wallCutFrontWall[3].indexOf("en") > -1) wallNum = 1000;
								} else if (Ddirection == 3) {
									if (wallCutFrontWall[3].indexOf("en") > -1) wallNum = 1000;
								}

								if (wallNum == 1000) wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
								else {
									wall = Gm.DEFAULT_MESAGE.get("FOUND_DOOR");
									SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
									Gm.Sd.SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
								}
							}
						}
					} 

					if (wallNum == -1) {
						wall = Gm.DEFAULT_MESAGE.get("FOUND_DOOR");
						frontWallChange(Dfloor, Dx, Dy, Ddirection, "2");

						FrontWall = "2";
					}

				} else if (FrontWall.charAt(0) == '4') {
					wallNum = Integer.parseInt(FrontWall.split(",")[1]);
					if (wallNum == Ddirection) {
						wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
					} else {
						wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
					}
				} else {
					wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
				}
				wall += "<>center<>1<>-1";

				Mp.set("text", wall);
				int s = -2;
				Mp.set("keyInputWait", "dungeon<>subMenu," + s + ",0,0");
				Mp.paintRepaint();

			} else if (sel1 == 1) {
				String keyWall = "";

				int wallNum = -1;
				if (FrontWall.charAt(0) == '6') {
					String[] frontWallCut = FrontWall.split(",");
					wallNum = Integer.parseInt(frontWallCut[2]);

					if (wallNum < 0 || wallNum > 511) wallNum = -2;
					else {
						if (LockedDoor[DungeonNumber][Dfloor][wallNum]) wallNum = -2;
						else {
							keyWall = Gm.DEFAULT_MESAGE.get("WHO_PICKS");
							Mp.set("text", keyWall + "<>center<>1<>-1");
							pt = Gm.getActiveParty();
							Gm.PARTY[pt].statusSet();
							int dices = Integer.parseInt((frontWallCut[1]));
							dices += Gm.PARTY[pt].getValue("lockedDoor");
							if (dices < 0) dices = 0;
							frontWallCut[1] = String.valueOf(dices);
							Mp.partySelectSet("dungeon", "pickLock", Gm.PARTY[pt].highProbPc(Gm.PICK_DOOR_PROB, frontWallCut[1])[0]);
							Mp.paintRepaint();
						}
					}
				
				} else if (FrontWall.charAt(0) == '3') {
					String[] frontWallSplit = FrontWall.split(",");
					if (frontWallSplit.length == 3) {
						wallNum = Integer.parseInt(frontWallSplit[2]);
						
						if (wallNum < 0 || wallNum > 511) wallNum = -2;
						else {
							if (SecretDoor[DungeonNumber][Dfloor][wallNum]) wallNum = -2;
							else wallNum = -1;
						}

					} else wallNum = -2;

				} else if (FrontWall.equals("2")) {
					wallNum = -2;
				}

				if (wallNum < 0) {
					if (wallNum == -1) keyWall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
					else if (wallNum == -2) keyWall = Gm.DEFAULT_MESAGE.get("DOOR_UNLOCKED");

					keyWall += "<>center<>1<>-1";

					Mp.set("text", keyWall);
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
					Mp.paintRepaint();
				}

			} else if (sel1 == 2) {
				if (PreSel[4] == 3) {
					Stack = getPcNearActiveParty(Gm.getActiveParty());
					if (Stack.size() < 1) {
						str = Gm.DEFAULT_MESAGE.get("PC_SEARCHING_NO_ONE");
						str += "<>center<>1<>-1";
						Mp.set("text", str);
						int s = 0;
						if (Gm.Dd.FindDoor) s++;
						if (Gm.Dd.PickDoor) s++;
						Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
						Mp.paintRepaint();
						Gm.EH.clearStopKey();
					} else {
						str = Gm.DEFAULT_MESAGE.get("PC_FOUND");
						str += "<>center<>1<>-1";
						Mp.set("text", str);

						SortData = new int[Stack.size()];
						String[] strPc = new String[SortData.length];
						int j = 0;
						sbr = new StringBuffer();
						while (Stack.size() > 0) {
							SortData[j] = Stack.get(0);
							Stack.remove(0);
							strPc[j] = Gm.PC[SortData[j]].nameListStr(false);
							sbr.append("<br>");
							sbr.append(strPc[j]);
							j++;
						}
						for (; j < 16; j++) {
							sbr.append("<br>  ");
						}
						OldSel[0] = sbr.toString();
						OldSel[0] = Gm.replaceFirstStr(OldSel[0], "<br>", "");

						Mp.selectLoopOff();
						Mp.selectSet("dungeon", strPc, PreSel[0], PreSel[1], 4, 16, "center");

						Mp.set("select", "pcSearch");
						Mp.paintRepaint();
						Gm.EH.clearStopKey();
					}
				
				} else {
					sbr = new StringBuffer(Gm.DEFAULT_MESAGE.get("PC_SEARCHING"));
					if (PreSel[4] == 0) sbr.append(".  ");
					else if (PreSel[4] == 1) sbr.append(".. ");
					else sbr.append("...");
					PreSel[4]++;
					sbr.append("<>center<>1<>-1");
					str = sbr.toString();
					Mp.set("text", str);

					Gm.EH.setStopKey("PcSearching");
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					Gm.EH.sleepWait("dungeon", "subMenu," + s + ",0,0", 500);
					Mp.paintRepaint();
				}

			} else if (sel1 == 3) {
				String delSelect = "";

				pt = Gm.getActiveParty();
				if (Gm.PARTY[pt].getMemberNum() < 2) {
					int s = 1;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					modeSet("subMenu", s, false);
				} else {
					delSelect = Gm.DEFAULT_MESAGE.get("REMOVE_WHOM");
					delSelect += "<>center<>1<>-1";
					Mp.set("text", delSelect);
					Gm.PARTY[pt].statusSet();
					Mp.partySelectSet("dungeon", "pcRemove", PreSel[0]);
					Mp.paintRepaint();
				}

			} else if (sel1 == 4) {
				Mode = "";
				Gm.modeSet("town");

				if (!Gm.SPELL_EFFECT_CONTINUE) {
					pt = Gm.getActiveParty();
					Gm.PARTY[pt].spellEffectClear(false);
					Gm.PARTY[pt].check();
				}

				Gm.setActiveParty(Gm.checkActiveParty());

				Mp.set("partyStatus", "  <br>  <br>  <br>  <br>  <br>  ");
				Mp.bgSet("frame", "");
				Gm.save("Interruption of adventure (Sub menu: Quit)");

				Gm.TOWN.modeSet("castleTown", 0, true);
			}

		} else if (selectName.equals("pcSearch")) {
			Mp.clear("textAll");

			if (sel1 < 0) {
				int s = 0;
				if (Gm.Dd.FindDoor) s++;
				if (Gm.Dd.PickDoor) s++;
				modeSet("subMenu", s, false);
			} else {
				PreSel[0] = sel1;
				PreSel[1] = sel3;
				pt = Gm.getActiveParty();
				if (Gm.PARTY[pt].getMemberNum() >= Gm.PARTY_MEMBER_MAX) {
					str = Gm.DEFAULT_MESAGE.get("PC_FOUND");
					str += "<>center<>1<>-1";
					Mp.set("text", str);
					Mp.set("text", OldSel[0] + "<>center<>4<>-1");
					str = Gm.DEFAULT_MESAGE.get("PARTY_FULL");
					str += "<>center<>5<>-1";
					Mp.set("text", str);
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
					Mp.paintRepaint();

				} else {
					int seiNumber = SortData[PreSel[0]];
					int party = Gm.PC[seiNumber].getValue("party");
					Gm.PARTY[party].deleteMember(seiNumber);
					Gm.PARTY[pt].addMember(seiNumber);
					Gm.PC[seiNumber].check();

					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					if (SortData.length == 1) modeSet("subMenu", s, false);
					else {
						if (PreSel[0] >= SortData.length - 1) PreSel[0]--;
						String name = "subMenu";
						String select2 = name + "," + s + ",0,0";
						selectAction(select2);
					}
				}
			}

		} else if (selectName.equals("pcRemove")) {
			Mp.clear("textAll");
			Mp.clear("partyStatus");

			if (sel1 < 0) {
				int s = 1;
				if (Gm.Dd.FindDoor) s++;
				if (Gm.Dd.PickDoor) s++;
				modeSet("subMenu", s, false);
			} else {
				PreSel[0] = sel1;
				pt = Gm.getActiveParty();
				int ptPcNum = Gm.PARTY[pt].getMemberNum();
				int seiNumber = Gm.PARTY[pt].getMember(PreSel[0]);
				Gm.PARTY[pt].deleteMember(seiNumber);

				int ptPcNumNext;
				if (PreSel[1] == 0) {
					ptPcNumNext = Gm.checkActiveParty();
					PreSel[1] = ptPcNumNext + 1;

					Gm.PARTY[ptPcNumNext].startup();
					int j;
					String[] setName = {"dungeonNumber", "floor", "x", "y", "direction"};
					for (j = 0; j < setName.length; j++) {
						Gm.PARTY[ptPcNumNext].setValue(setName[j], Gm.PARTY[pt].getValue(setName[j]));
					}
					String dungeonMusic = Gm.PARTY[pt].getValueStr("dungeonMusic");
					Gm.PARTY[ptPcNumNext].setValueStr("dungeonMusic", dungeonMusic);
				} else ptPcNumNext = PreSel[1] - 1;

				Gm.PARTY[ptPcNumNext].addMember(seiNumber);
				Gm.PC[seiNumber].check();

				int s;
				if (PreSel[0] >= ptPcNum - 1) PreSel[0]--;

				int ptPcNumNow = Gm.PARTY[pt].getMemberNum();
				s = 1;
				if (Gm.Dd.FindDoor) s++;
				if (Gm.Dd.PickDoor) s++;
				if (ptPcNumNow < 2) modeSet("subMenu", s, false);
				else {
					String name = "subMenu";
					String select2 = name + "," + s + ",0,0";
					selectAction(select2);
				}
			}

		} else if (selectName.equals("pickLock")) {
			Mp.clear("textAll");
			Mp.clear("partyStatus");

			int activeParty = Gm.getActiveParty();
			if (sel1 < 0) {
				int s = 0;
				if (Gm.Dd.FindDoor) s++;
				modeSet("subMenu", s, false);
			} else if (Gm.PC[Gm.PARTY[activeParty].getMember(sel1)].getValue("state") > 0) {
				int s = 0;
				if (Gm.Dd.FindDoor) s++;
				String name = "subMenu";
				String select2 = name + "," + s + ",0,0";
				selectAction(select2);
			} else {
				if (PreSel[4] == 3) {
					String[] frontWallCut = FrontWall.split(",");
					int dices = Integer.parseInt((frontWallCut[1]));
					dices += Gm.PARTY[activeParty].getValue("lockedDoor");
					if (dices < 0) dices = 0;
					frontWallCut[1] = String.valueOf(dices);
					String pickLock = Gm.PICK_DOOR_PROB;
					pickLock = Gm.replaceStr(pickLock, "trap\\.lv", frontWallCut[1]);
					int probability = Gm.pcCalculation(pickLock, Gm.PARTY[activeParty].getMember(sel1));

					if (probability < 0) probability = 0;
					else if (probability > 100) probability = 100;
					if (Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("pick rate: " + probability + "%");

					str = Gm.DEFAULT_MESAGE.get("TOO_HARD");
					if (probability != 0) {
						int r = Gm.dice(1, 100);
						if (probability < r) str = Gm.DEFAULT_MESAGE.get("BLUNDER");
						else {
							int j = Integer.parseInt(frontWallCut[2]);
							LockedDoor[DungeonNumber][Dfloor][j] = true;
							Gm.Sd.LockedDoor[DungeonNumber][Dfloor][j] = true;

							str = Gm.DEFAULT_MESAGE.get("UNLOCK");
						}
					}
					str += "<>center<>1<>-1";
					Mp.set("text", str);
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
					Mp.paintRepaint();
					Gm.EH.clearStopKey();

				} else {
					sbr = new StringBuffer(Gm.DEFAULT_MESAGE.get("PICKING"));
					if (PreSel[4] == 0) sbr.append(".  ");
					else if (PreSel[4] == 1) sbr.append(".. ");
					else sbr.append("...");
					PreSel[4]++;
					sbr.append("<>center<>1<>-1");
					str = sbr.toString();
					Mp.set("text", str);

					Gm.EH.setStopKey("Picking");
					sbr = new StringBuffer("pickLock,");
					sbr.append(String.valueOf(sel1));
					sbr.append(",0,0");
					Gm.EH.sleepWait("dungeon", sbr.toString(), 500);
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("reorder")) {
			Mp.clear("textAll");

			str = Gm.DEFAULT_MESAGE.get("CAMP_REORDER");
			str += "<>center<>1<>-1";
			Mp.set("text", str);

			sbr = new StringBuffer();
			int j;
			for (j = 0; j < SortData.length; j++) {
				if (j > 0) sbr.append("<br>");
				sbr.append(String.valueOf(j + 1));
				sbr.append(": ");
				if (SortData[j] == -1) sbr.append(Mp.strLengthFitBack("", 20));
				else sbr.append(Mp.strLengthFitBack(Gm.PC[SortData[j]].getName(), 20));
			}	
			sbr.append("<>center<>4<>-1");
			Mp.set("text", sbr.toString());
			Mp.partySelectSet("dungeon", "reorder2", PreSel[0]);
			Mp.paintRepaint();

		} else if (selectName.equals("reorder2")) {
			Mp.clear("textAll");
			if (sel1 >= 0) {
				PreSel[0] = sel1;

				pt = Gm.getActiveParty();
				int ptPcNum = Gm.PARTY[pt].getMemberNum();
				boolean equals = false;
				int j = 0;
				for (j = 0; j < ptPcNum; j++) {
					if (SortData[j] == Gm.PARTY[pt].getMember(PreSel[0])) {
						equals = true;
						break;
					}
				}
				int count = 1;
				if (!equals) {
					count = 0;
					for (j = 0; j < ptPcNum; j++) {
						if (SortData[j] == -1) break;
						count++;
					}

					SortData[count] = Gm.PARTY[pt].getMember(PreSel[0]);
					Stack.add(PreSel[0]);

					if (count >= ptPcNum - 1) {
						for (j = 0; j < ptPcNum; j++) {
							Gm.PARTY[pt].setMember(j, SortData[j]);
						}
						count = 0;
						Gm.PARTY[pt].statusSet();
					} else count = 1;
				}

				if (count == 1) {
					// move the cursor to the next member not yet placed
					for (j = 0; j < 6; j++) {
						PreSel[0]++;
						if (PreSel[0] >= ptPcNum) PreSel[0] = 0;

						boolean set = true;
						for (int k = 0; k < ptPcNum; k++) {
							if (SortData[k] == Gm.PARTY[pt].getMember(PreSel[0])) {
								set = false;
								break;
							}
						}
						if (set) break;
					}

					String name = "reorder";
					String select2 = name + ",0,0,0";
					selectAction(select2);
				} else {
					modeSet("camp", 0, false);
				}

			} else {
				if (SortData[0] == -1) {
					modeSet("camp", 0, false);
				} else {
					int j = 0;
					for (j = 0; j < SortData.length; j++) {
						if (SortData[j] == -1) break;
					}
					j--;
					SortData[j] = -1;
					j = Stack.size() - 1;
					PreSel[0] = Stack.get(j);
					Stack.remove(j);
					String name = "reorder";
					String select2 = name + ",0,0,0";
					selectAction(select2);
				}
			}

		} else if (selectName.equals("campInspect")) {
			Mp.clear("textAll");

			if (sel1 < 0) {
				modeSet("camp", 0, false);
			} else {
				Mode = "status";
				Mp.bgSet("frameFull", "");
				Mp.clear("partyStatus");
				Mp.clear("textUnderAll");
				Mp.set("status", "dungeon," + sel1);

				Mp.paintRepaint();
			}

		} else if (selectName.equals("campInspectMenu")) {
			Mp.clear("textAll");
			Mp.set("status", ReturnClass + "," + SelPc);

			PreSel[0] = sel1;
			if (sel1 > -1 && sel1 < ComData.length) SelCom = ComData[sel1];
			else SelCom = 6;

			int seiNumber;
			if (ReturnClass.equals("townTraining")) {
				seiNumber = Gm.getPcNum(SelPc);
			} else {
				seiNumber = Gm.PARTY[Gm.getActiveParty()].getMember(SelPc);
			}

			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0 || ComData[sel1] == 6) {			
				str = ReturnClass + "," + SelPc;
				Mp.set("status", str);
				Mp.paintRepaint();
			
			} else {
				if (ComData[sel1] == 1) {
					PreSel[3] = 0;
					PreSel[4] = 0;

					int itemNum = pc.getItemNum();
					Stack = new ArrayList();
					Stack.add(7);
					if (itemNum > 0) {
						Stack.add(4);
						if (itemNum > 1) {
							Stack.add(6);
						}
					}

					boolean set = Gm.CLASS_IDENTIFY[pc.getValue("pcClass")];
					String decidedList = Gm.PARTY[Gm.getActiveParty()].itemDecidedList(SelPc);
					if (set && pc.getValue("state") == 0 && !decidedList.equals("")) {
						Stack.add(5);
					}

					Stack.add(3);

					if (itemNum > 0) {
						int spaceSpell = -1;
						if (ReturnClass.equals("dungeon")) spaceSpell = spaceSpellUsedCheck(Dfloor, Dx, Dy);

						if (ReturnClass.equals("dungeon") && spaceSpell != 1 && spaceSpell != 2 && pc.getValue("state") == 0) Stack.add(2);
						else if (Gm.HELP_COMMENT || itemNum > 12) Stack.add(1);
					}

					ComData2 = new int[Stack.size()];
					int j;
					for (j = 0; j < ComData2.length; j++) {
						int k = Stack.size()-1;
						ComData2[j] = Stack.get(k);
						Stack.remove(k);
					}

					if (StatusItem) {
						if (ChangePc) PreSel[1] = 0;
						ChangePc = false;
						StatusItem = false;
					}

					if (PreSel[1] >= ComData2.length) PreSel[1] = 0;
					else if (ComData2[PreSel[1]] != PreSel[2]) PreSel[1] = 0;
					String[] str2 = new String[ComData2.length];
					for (j = 0; j < str2.length; j++) {
						if (ComData2[j] == 1) str2[j] = Gm.DEFAULT_MESAGE.get("INSPECT");
						else if (ComData2[j] == 2) str2[j] = Gm.DEFAULT_MESAGE.get("USE");
						else if (ComData2[j] == 3) str2[j] = Gm.DEFAULT_MESAGE.get("TRADE");
						else if (ComData2[j] == 4) str2[j] = Gm.DEFAULT_MESAGE.get("DROP");
						else if (ComData2[j] == 5) str2[j] = Gm.DEFAULT_MESAGE.get("IDENTIFY");
						else if (ComData2[j] == 6) str2[j] = Gm.DEFAULT_MESAGE.get("SORTING");
						else if (ComData2[j] == 7) str2[j] = Gm.DEFAULT_MESAGE.get("LEAVE");
					}
					sbr = new StringBuffer(OldSel[0]);
					sbr.append("<>180<>10<>");
					sbr.append(String.valueOf(PreSel[0]));
					str = sbr.toString();
					Mp.set("text", str);
					str = ReturnClass + "," + SelPc;
					Mp.set("status", str);
					Mp.setValueBoolean("statusMenu", true);

					Mp.selectSet("dungeon", str2, PreSel[1], 0, 11, 0, "220");
					Mp.set("select", "campInspectItem");
					Mp.paintRepaint();

				} else if (ComData[sel1] == 2) {
					FirstSelFlag = true;
					SubweaponFlag = false;
					selectAction("campInspectEquip,-2,0,0");

				} else if (ComData[sel1] == 3) {
					pt = Gm.getActiveParty();
					long sumMoney = 0;
					int j;
					int ptPcNum = Gm.PARTY[pt].getMemberNum();
					for (j = 0; j < ptPcNum; j++) {
						int member = Gm.PARTY[pt].getMember(j);
						sumMoney += Gm.PC[member].getValueLong("gold");
						Gm.PC[member].setValueLong("gold", 0);
					}
					pc.setValueLong("gold", sumMoney);
					modeSet("campInspectMenu", sel1, false);
				} else if (ComData[sel1] == 5) {
					Mp.clearFaceImage();
					Mp.setValue("select", SelCom);
					Mp.setValueBoolean("viewAbility", true); 
					Mp.paintRepaint();

				} else {
					str = OldSel[0];
					str += "<>180<>10<>";
					str += String.valueOf(PreSel[0]);
					Mp.set("text", str);

					int spMode = 0;
					if (SelCom == 0) spMode = 1;

					Mp.spellSelectSet(pc, spMode);
				}
			}

		} else if (selectName.equals("campInspectItem")) {
			Mp.clear("textAll");

			str = ReturnClass + "," + SelPc;
			Mp.set("status", str);

			PreSel[1] = sel1;
			if (sel1 > -1 && sel1 < ComData2.length) PreSel[2] = ComData2[sel1];
			else {
				PreSel[1] = 0;
				PreSel[2] = 0;
			}

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);
			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0 || ComData2[sel1] == 7) {
				modeSet("campInspectMenu", PreSel[0], false);
			
			} else {
				if (ComData2[sel1] == 3) {
					if (Gm.PARTY[Gm.getActiveParty()].getMemberNum() < 2) {
						sbr = new StringBuffer("campInspectMenu,");
						sbr.append(String.valueOf(PreSel[0]));
						sbr.append(",0,0");
						selectAction(sbr.toString());
					} else {
						pt = Gm.getActiveParty();
						int nextPc = SelPc + 1;
						if (nextPc >= Gm.PARTY[pt].getMemberNum()) nextPc = 0;

						str = "0,0,0,0," + String.valueOf(nextPc);
						Mp.set("itemTrade", str);
						Mp.paintRepaint();
					}

				} else if (ComData2[sel1] == 6) {
					Stack = new ArrayList();
					String name = "campInspectItemSort";
					String sel = String.valueOf(-2);
					String select2 = name + "," + sel + ",0,0";
					selectAction(select2);
					
				} else if (ComData2[sel1] == 5) {
					String decidedList = Gm.PARTY[Gm.getActiveParty()].itemDecidedList(SelPc);
					if (decidedList.equals("")) {
						String name = "campInspectMenu";
						String select2 = name + "," + String.valueOf(PreSel[0]) + ",0,0";
						selectAction(select2);
						return;
					}

					String[] strSplit = decidedList.split(",");
					int itemNumMax = strSplit.length;
					if (PreSel[3] >= itemNumMax) PreSel[3] = itemNumMax - 1;
					SortData = new int[itemNumMax];
					String[] identifyList = new String[itemNumMax];
					for (int j = 0; j < itemNumMax; j++) {
						// entries are member index * 100 + item slot
						SortData[j] = Integer.parseInt(strSplit[j]);
						pt = Gm.getActiveParty();
						int member = Gm.PARTY[pt].getMember(SortData[j]/100);
						identifyList[j] = Gm.PC[member].getItemStr2(SortData[j]%100);
					}
					str = Gm.DEFAULT_MESAGE.get("IDENTIFY_WHICH");
					str += "<>center<>-1<>-1";
					Mp.selectLoopOff();
					Mp.set("text", str);
					Mp.selLinkCommentSet("dungeonIdentify", SortData);

					Mp.selectSet("dungeon", identifyList, PreSel[3], PreSel[4], 3, 14, "center");
					Mp.set("select", "campInspectItemUse");
					Mp.paintRepaint();

				} else {
					int itemNumMax = pc.getItemNum();
					if (PreSel[3] >= itemNumMax) PreSel[3] = itemNumMax - 1;
					SortData = new int[itemNumMax];
					String[] identifyList = new String[itemNumMax];
					for (int j = 0; j < itemNumMax; j++) {
						if (pc.getValue("itemDecided", j) == 1) SortData[j] = pc.getValue("item", j);
						else SortData[j] = -1;
						identifyList[j] = pc.getItemStr(j);
					}

					int setNumStandard = pc.getValue("itemMaxNum");
					if (setNumStandard > 12) setNumStandard = 12;

					int itemOption = ComData2[sel1];
					if (itemOption == 1) str = Gm.DEFAULT_MESAGE.get("INSPECT_WHICH");
					else if (itemOption == 2) str = Gm.DEFAULT_MESAGE.get("USE_WHICH");
					else if (itemOption == 4) str = Gm.DEFAULT_MESAGE.get("DROP_WHICH");
					if (itemOption == 2) Mp.setValueBoolean("notEnterSound", true);

					if (Gm.HELP_COMMENT) {
						if (itemOption < 3) Mp.selLinkCommentSet("dungeonItem", SortData);
					}
					Mp.selectLoopOff();

					String align = "center";
					if (Gm.DISPLAY_EQUIP_ITEM) {
						if (itemOption < 3) {
							str = Mp.strCut(str, 34);
							align = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * (Mp.strCount(str) / 2)));
						}
					}
					str += "<>" + align + "<>-1<>-1";
					Mp.set("text", str);

					align = "center";
					if (Gm.DISPLAY_EQUIP_ITEM) {
						if (itemOption < 3) align = "145";
					}
					
					Mp.selectSet("dungeon", identifyList, PreSel[3], PreSel[4], 2, setNumStandard, align);
					Mp.set("select", "campInspectItemUse");
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("campInspectItemTrade")) {
			Mp.clear("textAll");

			str = ReturnClass + "," + SelPc;
			Mp.set("status", str);

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);

			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0) {
				StatusItem = true;
				modeSet("campInspectMenu", PreSel[0], false);
			} else {
				int txtF = Mp.getValue("targetF");
				int txtT = Mp.getValue("targetNum");
				int target = Mp.getValue("selectTarget");

				int itemNumber;

				int seiNumberNext = Gm.PARTY[pt].getMember(txtT);
				PcModel pcNext = Gm.PC[seiNumberNext];
				if (target == 0) {
					itemNumber = pc.getValue("item", sel1);
					if (itemNumber > -1 && pc.getValue("equip", sel1) < 1) {
						if (pcNext.putItem(-1, 0)) {
							pcNext.putItem(itemNumber, pc.getValue("itemDecided", sel1));
							pc.deleteItem(sel1);
							int itemNum = pc.getItemNum();
							int setNumStandard = pc.getValue("itemMaxNum");
							if (setNumStandard > 12) setNumStandard = 12;

							int itemNumNext = pcNext.getItemNum();
							setNumStandard = pcNext.getValue("itemMaxNum");
							if (setNumStandard > 12) setNumStandard = 12;

							if (itemNumNext <= setNumStandard) txtF = 0;
							else txtF = itemNumNext - setNumStandard;

							if (itemNum == 0) {
								sel1 = itemNumNext - 1;
								target = 1;
							} else if (sel1 >= itemNum) {
								if (sel3 > --sel1) --sel3;
							}

						} else if (pcNext.tradePossibleItem() > -1) {
							int tP = pcNext.tradePossibleItem();
							int itemNumber1 = pc.getValue("item", sel1);			
							int decided1 = pc.getValue("itemDecided", sel1);	
							pc.setValue("item", sel1, pcNext.getValue("item", tP));	
							pc.setValue("itemDecided", sel1, pcNext.getValue("itemDecided", tP));
							pcNext.setValue("item", tP, itemNumber1);	
							pcNext.setValue("itemDecided", tP, decided1);
						}
					}

				} else {
					itemNumber = pcNext.getValue("item", sel1);
					if (itemNumber > -1 && pcNext.getValue("equip", sel1) < 1) {
						if (pc.putItem(-1, 0)) {
							pc.putItem(itemNumber, pcNext.getValue("itemDecided", sel1));

							pcNext.deleteItem(sel1);
							int itemNum = pc.getItemNum();
							int setNumStandard = pc.getValue("itemMaxNum");
							if (setNumStandard > 12) setNumStandard = 12;

							int itemNumNext = pcNext.getItemNum();
							int setNumStandardNext = pcNext.getValue("itemMaxNum");
							if (setNumStandardNext > 12) setNumStandardNext = 12;

							if (itemNum <= setNumStandard) sel3 = 0;
							else sel3 = itemNum - setNumStandard;

							if (itemNumNext == 0) {
								sel1 = itemNum - 1;
								target = 0;
							} else if (sel1 >= itemNumNext) {
								if (txtF > --sel1) --txtF;
							}

						} else if (pc.tradePossibleItem() > -1) {
							int tP = pc.tradePossibleItem();
							int itemNumber1 = pcNext.getValue("item", sel1);
							int decided1 = pcNext.getValue("itemDecided", sel1);
							pcNext.setValue("item", sel1, pc.getValue("item", tP));
							pcNext.setValue("itemDecided", sel1, pc.getValue("itemDecided", tP));
							pc.setValue("item", tP, itemNumber1);
							pc.setValue("itemDecided", tP, decided1);
						}
					}
				}

				Gm.PARTY[Gm.getActiveParty()].check();
				str = String.valueOf(sel1);
				str += "," + String.valueOf(sel3);
				str += "," + String.valueOf(txtF);
				str += "," + String.valueOf(target);
				str += "," + String.valueOf(txtT);
				Mp.set("itemTrade", str);
				Mp.paintRepaint();
			}

		} else if (selectName.equals("campInspectItemSort")) {
			Mp.clear("textAll");

			str = ReturnClass + "," + SelPc;
			Mp.set("status", str);

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);

			PcModel pc = Gm.PC[seiNumber];

			if (sel1 == -2) sel1 = 0;
			else if (sel1 < 0) {
				int size = Stack.size();
				if (size == 0) {
					sbr = new StringBuffer("campInspectMenu,");
					sbr.append(String.valueOf(PreSel[0]));
					sbr.append(",0,0");
					selectAction(sbr.toString());
					return;
				}
				Stack.remove(size-1);
				sel1 = Mp.getValue("select");
			} else {

				ArrayList<Integer> stackOn = new ArrayList();
				int itemNum = pc.getItemNum();
				for (int j = 0; j < itemNum; j++) {
					stackOn.add(j);
				}
				int size = Stack.size();
				for (int j = 0; j < size; j++) {
					stackOn.remove(stackOn.indexOf(Stack.get(j)));
				}
				stackOn.add(-1);
				if (stackOn.get(sel1) < 0) {
					size = stackOn.size() - 1;
					for (int j = 0; j < size; j++) {
						Stack.add(stackOn.get(j));
					}
				} else {
					Stack.add(stackOn.get(sel1));
				}

				int itemNum1 = pc.getItemNum();
				if (itemNum1 == Stack.size()) {
					int[] itemReturn = new int[itemNum1];
					int[] itemDecided = new int[itemNum1];
					int[] equip = new int[itemNum1];

					for (int j = 0; j < itemNum1; j++) {
						itemReturn[j] = pc.getValue("item", Stack.get(j));
						itemDecided[j] = pc.getValue("itemDecided", Stack.get(j));
						equip[j] = pc.getValue("equip", Stack.get(j));
					}
					for (int j = 0; j < itemNum1; j++) {
						pc.setValue("item", j, itemReturn[j]);
						pc.setValue("itemDecided", j, itemDecided[j]);
						pc.setValue("equip", j, equip[j]);
					}

					sbr = new StringBuffer("campInspectMenu,");
					sbr.append(String.valueOf(PreSel[0]));
					sbr.append(",0,0");
					selectAction(sbr.toString());
					return;
				}
			}

			ArrayList<Integer> stackOn = new ArrayList();
			int itemNum = pc.getItemNum();
			for (int j = 0; j < itemNum; j++) {
				stackOn.add(j);
			}
			int size = Stack.size();
			for (int j = 0; j < size; j++) {
				stackOn.remove(stackOn.indexOf(Stack.get(j)));
			}
			stackOn.add(-1);

			int setNumStandard = pc.getValue("itemMaxNum")+1;
			if (setNumStandard > 12) setNumStandard = 12;
			int ox = 0;
			int size2 = Stack.size();
			if (size2 > 12) ox = size2 - 12;

			sbr = new StringBuffer();
			for (int j = 0; j < setNumStandard; j++) {
				if (j > 0) sbr.append("<br>");
				if (ox >= size2) sbr.append(Mp.strLengthFitBack("", 25));
				else sbr.append(pc.getItemStr(Stack.get(ox)));
				ox++;
			}
			sbr.append("<>163<>9<>-1");
			str = sbr.toString();
			Mp.set("text", str);

			String[] strData = new String[stackOn.size()];
			for (int j = 0; j < strData.length; j++) {
				if (stackOn.get(j) < 0) strData[j] = Gm.DEFAULT_MESAGE.get("FINISH");
				else strData[j] = pc.getItemStr(stackOn.get(j));
			}

			if (sel1 >= strData.length) sel1 = strData.length - 1;
			if (sel3 > sel1) sel3 = sel1;

			Mp.selectLoopOff();
			Mp.selectSet("dungeon", strData, sel1, sel3, 1, setNumStandard, "18");
			Mp.set("select", "campInspectItemSort");
			Mp.paintRepaint();

		} else if (selectName.equals("campInspectItemUse")) {
			Mp.clear("textAll");
			Mp.selLinkCommentClear();

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);

			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0) {
				if (ComData2[PreSel[1]] == 4) {
					StatusItem = true;
					modeSet("campInspectMenu", PreSel[0], false);
				} else {
					sbr = new StringBuffer("campInspectMenu,");
					sbr.append(String.valueOf(PreSel[0]));
					sbr.append(",0,0");
					selectAction(sbr.toString());
				}
			} else {
				PreSel[3] = sel1;
				PreSel[4] = sel3;
				
				if (ComData2[PreSel[1]] == 2 || ComData2[PreSel[1]] == 4) {
					int setNumStandard = pc.getValue("itemMaxNum");
					if (setNumStandard > 12) setNumStandard = 12;

					sbr = new StringBuffer();
					int ox = PreSel[4];
					for (int j = 0; j < setNumStandard; j++) {
						if (ox < SortData.length) {
							sbr.append("<br>");
							sbr.append(pc.getItemStr(ox));
						} else {
							sbr.append("<br> ");
						}
						ox++;
					}
					OldSel[1] = sbr.toString();
					OldSel[1] = Gm.replaceFirstStr(OldSel[1], "<br>", "");
				}

				if (ComData2[PreSel[1]] == 2) {
					int itemNumber = pc.getValue("item", PreSel[3]);

					String useStr = Gm.ITEM[itemNumber].USE;
					if (useStr.equals("")) useStr = " ";

					String align = "center";
					str = Gm.DEFAULT_MESAGE.get("USE_WHICH");
					if (Gm.DISPLAY_EQUIP_ITEM) {
						str = Mp.strCut(str, 34);
						align = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * Mp.strCount(str) / 2));
					}
					Mp.set("text", str + "<>" + align + "<>-1<>-1");

					align = "center";
					if (Gm.DISPLAY_EQUIP_ITEM) align = "145";
					sbr = new StringBuffer(OldSel[1]);
					sbr.append("<>" + align + "<>2<>");
					sbr.append(String.valueOf(sel2));
					Mp.set("text", sbr.toString());

					int itemNum = 4;
					if (useStr.indexOf("</>") > -1) {
						String[] useSplit = useStr.split("</>");
						itemNum = Integer.parseInt(useSplit[0]);
						if (itemNum == 3) itemNum = 2;
					}
					if (Gm.ITEM[itemNumber].USE_EQUIP && !Gm.ITEM[itemNumber].equipCheck(pc)) {
						if (itemNum == 0 || itemNum == 1) itemNum = 2;
					}
					
					if (Gm.CANNOT_USE_CURSED_ITEM && pc.getValue("equip", PreSel[3]) == 2) {
						if (itemNum == 0 || itemNum == 1 || itemNum == 2) itemNum = 3;
					}

					if (itemNum != 0 && itemNum != 1) {
						Gm.SOUND.sePlay("enter");

						if (itemNum == 2) str = Gm.DEFAULT_MESAGE.get("POWERLESS");
						else if (itemNum == 3) str = Gm.DEFAULT_MESAGE.get("CURSED");
						else str = Gm.DEFAULT_MESAGE.get("WHAT");
						str += "<>center<>9<>-1";
						Mp.set("text", str);

						if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem2", SortData);

						sbr = new StringBuffer("dungeon<>campInspectItem,");
						sbr.append(String.valueOf(PreSel[1]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
						Mp.paintRepaint();
					} else {
						int pcSel = 1;
						String spStr;
						if (Gm.ITEM[itemNumber].USE.indexOf("</>") > -1) spStr = Gm.ITEM[itemNumber].USE.split("</>")[1];
						else spStr = Gm.ITEM[itemNumber].USE;
						
						if (!Mp.dungeonSelectTypeSpell(spStr, false, pc.PC_NUM, PreSel[3], itemNumber)) {
							Mp.itemUseSet(pc, pcSel, PreSel[3], itemNumber);
						}
					}

				} else if (ComData2[PreSel[1]] == 4) {
					int equipState = pc.getValue("equip", sel1);
					if (equipState > 0) {
						str = Gm.DEFAULT_MESAGE.get("DROP_WHICH");
						str += "<>center<>-1<>-1";
						Mp.set("text", str);
						Mp.set("text", OldSel[1] + "<>center<>2<>" + sel2);

						if (equipState == 1 || equipState == 3) str = Gm.DEFAULT_MESAGE.get("EQUIPED");
						else str = Gm.DEFAULT_MESAGE.get("CURSED");
						str += "<>center<>1<>-1";
						Mp.set("text", str);

						sbr = new StringBuffer("dungeon<>campInspectItem,");
						sbr.append(String.valueOf(PreSel[1]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
						Mp.paintRepaint();
						
					} else {
						int itemNumber = pc.getValue("item", sel1);
						int fNumber = Gm.PARTY[Gm.getActiveParty()].getValue("dungeonNumber");
						str = fNumber + "," + itemNumber;

						int num = Gm.getSizeGarbageItem();
						if (num >= 1000) {
							Gm.removeGarbageItem(0);
						}

						Gm.addGarbageItem(str);					
						
						pc.deleteItem(sel1);
						pc.check();

						int itemNum = pc.getItemNum();
						if (itemNum < 1) {
							StatusItem = true;
							modeSet("campInspectMenu", PreSel[0], false);
						} else {

							if (PreSel[3] >= itemNum) PreSel[3] = itemNum - 1;

							sbr = new StringBuffer("campInspectItem,");
							sbr.append(String.valueOf(PreSel[1]));
							sbr.append(",0,0");
							String selectSet = sbr.toString();
							selectAction(selectSet);
						}
					}

				} else if (ComData2[PreSel[1]] == 5) {
					// entries are member index * 100 + item slot
					int spaceNum = SortData[PreSel[3]] / 100;
					int seiNumber3 = Gm.PARTY[Gm.getActiveParty()].getMember(spaceNum);
					int itemSpace = SortData[PreSel[3]] % 100;
					int itemNumber3 = Gm.PC[seiNumber3].getValue("item", itemSpace);
					ItemModel editItem = Gm.ITEM[itemNumber3];

					int probability = Gm.pcCalculation(Gm.IDENTIFY_PROB, seiNumber, itemNumber3);
					int r = 1;
					if (Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("identify rate: " + probability + "%");

					if (probability >= Gm.dice(1, 100)) {
						Gm.PC[seiNumber3].setValue("itemDecided", itemSpace, 1);
						Gm.setValueBoolean("itemFlag", Gm.PC[seiNumber3].getValue("item", itemSpace), true);

						sbr = new StringBuffer();
						int ox = PreSel[4];
						for (int j = 0; j < 14; j++) {
							if (ox < SortData.length) {
								sbr.append("<br>");
								int member = Gm.PARTY[Gm.getActiveParty()].getMember(SortData[ox] / 100);
								sbr.append(Gm.PC[member].getItemStr2(SortData[ox] % 100));
							} else {
								sbr.append("<br> ");
							}
							ox++;
						}
						OldSel[1] = sbr.toString();
						OldSel[1] = Gm.replaceFirstStr(OldSel[1], "<br>", "");
						str = Gm.DEFAULT_MESAGE.get("IDENTIFIED");

					} else {
						sbr = new StringBuffer();
						int ox = PreSel[4];
						for (int j = 0; j < 14; j++) {
							if (ox < SortData.length) {
								sbr.append("<br>");
								int member = Gm.PARTY[Gm.getActiveParty()].getMember(SortData[ox] / 100);
								sbr.append(Gm.PC[member].getItemStr2(SortData[ox] % 100));
							} else {
								sbr.append("<br> ");
							}
							ox++;
						}
						OldSel[1] = sbr.toString();
						OldSel[1] = Gm.replaceFirstStr(OldSel[1], "<br>", "");

						probability = Gm.pcCalculation(Gm.CURSE_EVASION_PROB, seiNumber, itemNumber3);
						if (Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("curse evasion rate: " + probability + "%");
						if (probability >= Gm.dice(1, 100)) {
							str = Gm.DEFAULT_MESAGE.get("NOT_HAVE_A_CLUE");

						} else if (!editItem.EQUIP_REQ_CLASS.equals("-") && (!editItem.CURSE_REQ_ALI.equals("-") || !editItem.CURSE_REQ_SEX.equals("-"))
								&& !Gm.IDENTIFY_NOT_CURSED) {
							boolean move = true;
							int partner = -1;

							// a cursed item moves to the inspecting member
							if (spaceNum != SelPc) {
								Gm.PC[seiNumber3].deleteItem(itemSpace);
								if (pc.getItemSpaceNum() > 0) {
									itemSpace = pc.putItemReturnNum(itemNumber3, 0);
								} else if (pc.tradePossibleItem() > -1) {
									int tP = pc.tradePossibleItem();
									int itemNumber2 = pc.getValue("item", tP);
									int testNumber = pc.getValue("itemDecided", tP);
									pc.deleteItem(tP);
									partner = Gm.PC[seiNumber3].putItemReturnNum(itemNumber2, testNumber);
									itemSpace = pc.putItemReturnNum(itemNumber3, 0);
								} else {
									move = false;
								}

								Gm.PC[seiNumber3].check();
							}

							if (move) {

								if (pc.kindCursedCheck(editItem.TYPE)) {			
									pc.deleteItem(itemSpace);
									if (partner > -1) {
										int itemNumber2 = Gm.PC[seiNumber3].getValue("item", partner);
										int testNumber = Gm.PC[seiNumber3].getValue("itemDecided", partner);
										Gm.PC[seiNumber3].deleteItem(partner);
										pc.putItem(itemNumber2, testNumber);
									}
									move = false;
								} else {
									int equipNumber = pc.kindEquipedItem(editItem.TYPE);
									if (equipNumber > -1) pc.setValue("equip", equipNumber, 0);

									if (editItem.TYPE == 0) {
										equipNumber = pc.kindEquipedItem(7);
										if (equipNumber > -1) pc.setValue("equip", equipNumber, 0);

									} else if (editItem.TYPE == 2) {
										equipNumber = pc.kindEquipedItem(7);
										if (equipNumber > -1) pc.setValue("equip", equipNumber, 0);

										equipNumber = pc.kindEquipedItem(0);
										if (equipNumber > -1) {
											int weaponNumber = pc.getValue("item", equipNumber);
											if (Gm.ITEM[weaponNumber].WEAPON_TYPE == 1) pc.setValue("equip", equipNumber, 0);
										}
									}
								}
							}

							if (move) {
								pc.setValue("equip", itemSpace, 2);
								str = Gm.DEFAULT_MESAGE.get("CURSED");

							} else {
								str = Gm.DEFAULT_MESAGE.get("BROKEN");

							}
							pc.check();
							r = -1;

						} else {
							pc.setValue("state", 1);
							str = Gm.DEFAULT_MESAGE.get("BE_AFRAID");
							str = Gm.replaceStr(str, "\\[name\\]", pc.getName());
							r = -1;
						}
					}

					String str2 = Gm.DEFAULT_MESAGE.get("IDENTIFY_WHICH");
					str2 += "<>center<>-1<>-1";
					Mp.set("text", str2);
					Mp.set("text", OldSel[1] + "<>center<>3<>" + sel2);
					Mp.set("text", str + "<>center<>1<>-1");
					Mp.set("text", SelLinkComment + "<>center<>19<>-1");

					String decidedList = Gm.PARTY[Gm.getActiveParty()].itemDecidedList(SelPc);
					if (r != 1 || decidedList.equals("")) {
						sbr = new StringBuffer("dungeon<>");
						sbr.append("campInspectMenu,");
						sbr.append(String.valueOf(PreSel[0]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
					} else {
						sbr = new StringBuffer("dungeon<>");
						sbr.append("campInspectItem,");
						sbr.append(String.valueOf(PreSel[1]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
					}
					Mp.paintRepaint();
								
				} else {
					String selectSet = "campInspectItem," + String.valueOf(PreSel[1]) + ",0,0";
					selectAction(selectSet);
				}
			}

		} else if (selectName.equals("campInspectEquip")) {
			Mp.clear("textAll");
			Mp.selLinkCommentClear();
			Mp.set("text", OldSel[0] + "<>180<>10<>" + PreSel[0]);

			int seiNumber = Gm.PARTY[Gm.getActiveParty()].getMember(SelPc);
			PcModel pc = Gm.PC[seiNumber];

			if (Gm.ITEM_EQUIP_LIST.length == 0) modeSet("campInspectMenu", PreSel[0], false);
			else {
				if (sel1 < -1) {
					str = Gm.DEFAULT_MESAGE.get("EQUIP_SELECT");

					boolean weapon = true;
					byte equipKind;
					if (PreSel[3] >= Gm.ITEM_EQUIP_LIST.length) {
						equipKind = 0;
						if (Gm.WEAPON_NEXT_EQUIP > 0) weapon = false;
					} else equipKind = Gm.ITEM_EQUIP_LIST[PreSel[3]];

					if (weapon) {
						if (equipKind != 0 && SubweaponFlag) {
							SubweaponFlag = false;
						} else if (equipKind == Gm.WEAPON_NEXT_EQUIP && !FirstSelFlag && !SubweaponFlag) {
							int i = pc.kindEquipedCheck(0);
							if (i > -1) {
								int weaponSlot = pc.weaponCursedCheck();
								int itemNumber = pc.getValue("item", weaponSlot);
								if (Gm.ITEM[itemNumber].WEAPON_TYPE != 1 && !pc.kindCursedCheck(0)) {
									if (pc.kindEquipedCheck(2) <= -1 || !pc.kindCursedCheck(2)) {
										if (pc.subweaponCheck()) {
											equipKind = 0;
											PreSel[3]--;
											SubweaponFlag = true;
										}
									}
								}
							}
						}
					}
					FirstSelFlag = false;

					if (PreSel[3] < Gm.ITEM_EQUIP_LIST.length) {

						if (equipKind == 2 && pc.kindEquipedCheck(0) > -1) {
							int weaponSlot = pc.weaponCursedCheck();
							int itemNumber = pc.getValue("item", weaponSlot);
							if (Gm.ITEM[itemNumber].WEAPON_TYPE == 1 || pc.kindEquipedCheck(7) > -1) {
								PreSel[3]++;
								PreSel[1] = 0;
								String name = "campInspectEquip";
								String select2 = name + "," + String.valueOf(-2) + ",0,0";
								selectAction(select2);
								return;
							}
						}

						if (!SubweaponFlag && (pc.haveEquipItem(equipKind) == 0 || pc.kindCursedCheck(equipKind))) {
							PreSel[3]++;
							PreSel[1] = 0;
							String name = "campInspectEquip";
							String select2 = name + "," + String.valueOf(-2) + ",0,0";
							selectAction(select2);
							return;
						}

						String type;
						if (equipKind == 0) {
							if (SubweaponFlag) type = Gm.DEFAULT_MESAGE.get("SUBWEAPON");
							else type = Gm.DEFAULT_MESAGE.get("WEAPON");
						}
						else if (equipKind == 1) type = Gm.DEFAULT_MESAGE.get("ARMOR");
						else if (equipKind == 2) type = Gm.DEFAULT_MESAGE.get("SHIELD");
						else if (equipKind == 3) type = Gm.DEFAULT_MESAGE.get("HELM");
						else if (equipKind == 4) type = Gm.DEFAULT_MESAGE.get("GAUNTLETS");
						else if (equipKind == 5) type = Gm.DEFAULT_MESAGE.get("BOOTS");
						else if (equipKind == 6) type = Gm.DEFAULT_MESAGE.get("MISC");
						else type = "";
						str = Gm.replaceStr(str, "\\[itemKind\\]", type);
						OldSel[1] = str;
						Mp.set("text", OldSel[1] + "<>center<>-1<>-1");

						int itemNum = pc.getItemNum();
						Stack = new ArrayList();
						for (int j = 0; j < itemNum; j++) {
							int itemNumber = pc.getValue("item", j);
							ItemModel editItem = Gm.ITEM[itemNumber];

							if (SubweaponFlag) {
								if (editItem.TYPE == 0 && editItem.WEAPON_TYPE == 2) {
								} else continue;
								if (pc.getValue("equip", j) == 0 || pc.getValue("equip", j) == 3) {
								} else continue;
								if (editItem.EQUIP_REQ_CLASS.indexOf("-") >= 0) continue;
								if (pc.getValue("equip", j) == 3) PreSel[1] = Stack.size();
								Stack.add(j);
							} else {
								if (editItem.TYPE == equipKind) {
								} else continue;
								if (editItem.EQUIP_REQ_CLASS.indexOf("-") >= 0) continue;
								if (pc.getValue("equip", j) == 1) PreSel[1] = Stack.size();
								Stack.add(j);
							}
						}
						Stack.add(-1);
						SortData = new int[Stack.size()];
						String[] strData = new String[SortData.length];
						for (int j = 0; j < SortData.length; j++) {
							if (Stack.get(j) == -1) {
								SortData[j] = -1;
								strData[j] = " " + Gm.DEFAULT_MESAGE.get("EQUIP_NONE");
								strData[j] = Mp.strLengthFitBack(strData[j], 25);
							}
							else {
								strData[j] = pc.getItemStr(Stack.get(j));
								if (pc.getValue("itemDecided", Stack.get(j)) == 1) SortData[j] = pc.getValue("item", Stack.get(j));
								else SortData[j] = -1;
							}
						}

						int setNumStandard = pc.getValue("itemMaxNum") + 1;
						if (setNumStandard > 12) setNumStandard = 12;
						if (PreSel[1] >= setNumStandard) {
							sel3 = PreSel[1] - setNumStandard + 1;
						}

						if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem", SortData);
						Mp.selectLoopOff();
						Mp.selectSet("dungeon", strData, PreSel[1], sel3, 2, setNumStandard, "center");
						Mp.set("select", "campInspectEquip");
						Mp.paintRepaint();

					} else {
						int itemNum = pc.getItemNum();
						Stack = new ArrayList();
						int spaceSpell = -1;
						if (ReturnClass.equals("dungeon")) spaceSpell = spaceSpellUsedCheck(Dfloor, Dx, Dy);

						if (ReturnClass.equals("dungeon") && (spaceSpell == 1 || spaceSpell == 2)) {
						} else {
							for (int j = 0; j < itemNum; j++) {
								ItemModel editItem = Gm.ITEM[pc.getValue("item", j)];
								if (editItem.SP.equals("")) continue;
								if (!editItem.equipCheck(pc)) continue;
								if (Gm.CANNOT_USE_CURSED_ITEM && pc.getValue("equip", j) == 2) continue;
								Stack.add(j);
							}
						}

						selectAction("campInspectSP,-2,0,0");
					}

				} else {
					byte equipKind = Gm.ITEM_EQUIP_LIST[PreSel[3]];

					if (pc.kindCursedCheck(equipKind)) {
						if (sel1 == -1) sel1 = Stack.size()-1;
						str = OldSel[1];

						str += "<>center<>-1<>-1";

						Mp.set("text", str);
						int setNumStandard = pc.getValue("itemMaxNum") + 1;
						if (setNumStandard > 12) setNumStandard = 12;
						sbr = new StringBuffer();
						int ox = sel3;
						for (int j = 0; j < setNumStandard; j++) {
							if (ox < SortData.length) {
								sbr.append("<br>");
								if (Stack.get(ox) == -1) sbr.append(Mp.strLengthFitBack(" " + Gm.DEFAULT_MESAGE.get("EQUIP_NONE"), 25));
								else sbr.append(pc.getItemStr(Stack.get(ox)));
							} else {
								sbr.append("<br> ");
							}
							ox++;
						}
						str = sbr.toString();

						str = Gm.replaceFirstStr(str, "<br>", "");

						str += "<>center<>2<>" + (sel1 - sel3);
						Mp.set("text", str);

						str = Gm.DEFAULT_MESAGE.get("CURSED");
						str += "<>center<>1<>-1";

						Mp.set("text", str);

						if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem", SortData);
						PreSel[3]++;
						PreSel[1] = 0;
						Mp.set("keyInputWait", "dungeon<>campInspectEquip,-2,0,0");
						Mp.paintRepaint();

					} else{
						int itemNumber;
						if (sel1 == -1) itemNumber = -1;
						else itemNumber = Stack.get(sel1);

						if (itemNumber != -1 && sel1 != -1) {
							
							ItemModel editItem = Gm.ITEM[pc.getValue("item", itemNumber)];
							if (editItem.equipCheck(pc)) {
								int pcNum1 = -1;

								if (editItem.TYPE == 0) {
									pcNum1 = pc.kindEquipedItem(7);

									if ((editItem.WEAPON_TYPE == 1 || SubweaponFlag && editItem.WEAPON_TYPE == 2) && pc.kindEquipedCheck(2) > -1) {
										if (pc.kindCursedCheck(2)) {
											PreSel[1] = sel1;
											String name = "campInspectEquip";
											String select2 = name + "," + String.valueOf(-2) + ",0,0";
											selectAction(select2);
											return;
										}

										int equipNumber = pc.kindEquipedItem(2);
										pc.setValue("equip", equipNumber, 0);
									} else if (editItem.WEAPON_TYPE == 1 && pcNum1 > -1) {
										pc.setValue("equip", pcNum1, 0);
									}
								}

								if (SubweaponFlag) pcNum1 = pc.kindEquipedItem(7);
								else pcNum1 = pc.kindEquipedItem(equipKind);
								if (pcNum1 > -1) {
									pc.setValue("equip", pcNum1, 0);
								}

								if (editItem.curseCheck(pc)) {
									if (SubweaponFlag) {
										int equipNumber2 = pc.kindEquipedItem(0);
										pc.setValue("equip", equipNumber2, 0);		
									}

									pc.setValue("equip", itemNumber, 2);
									pc.check();

									str = OldSel[1];

									str += "<>center<>-1<>-1";
									Mp.set("text", str);

									int setNumStandard = pc.getValue("itemMaxNum") + 1;
									if (setNumStandard > 12) setNumStandard = 12;
									sbr = new StringBuffer();
									int ox = sel3;
									for (int j = 0; j < setNumStandard; j++) {
										if (ox < SortData.length) {
											sbr.append("<br>");
											if (Stack.get(ox) == -1) sbr.append(Mp.strLengthFitBack(" " + Gm.DEFAULT_MESAGE.get("EQUIP_NONE"), 25));
											else sbr.append(pc.getItemStr(Stack.get(ox)));
										} else {
											sbr.append("<br> ");
										}
										ox++;
									}
									str = sbr.toString();

									str = Gm.replaceFirstStr(str, "<br>", "");

									str += "<>center<>2<>" + (sel1 - sel3);
									Mp.set("text", str);

									str = Gm.DEFAULT_MESAGE.get("CURSED");
									str += "<>center<>1<>-1";

									Mp.set("text", str);

									if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem", SortData);

									PreSel[3]++;
									PreSel[1] = 0;
									Mp.set("keyInputWait", "dungeon<>campInspectEquip,-2,0,0");
									Mp.paintRepaint();

								} else {
									if (SubweaponFlag) {
										pc.setValue("equip", itemNumber, 3);
									} else {
										pc.setValue("equip", itemNumber, 1);
									}
									pc.check();

									PreSel[3]++;
									PreSel[1] = 0;
									selectAction("campInspectEquip,-2,0,0");

								}
							} else {
								PreSel[1] = sel1;
								selectAction("campInspectEquip,-2,0,0");
							}

						} else {
							int pcNum1;
							if (SubweaponFlag) pcNum1 = pc.kindEquipedItem(7);
							else pcNum1 = pc.kindEquipedItem(equipKind);

							if (pcNum1 > -1) {
								pc.setValue("equip", pcNum1, 0);
								if (equipKind == 0 && !SubweaponFlag) {
									pcNum1 = pc.kindEquipedItem(7);
									if (pcNum1 > -1) {
										pc.setValue("equip", pcNum1, 0);
									}
								}
							}

							PreSel[3]++;
							PreSel[1] = 0;
							pc.check();

							String name = "campInspectEquip";
							String select2 = name + "," + String.valueOf(-2) + ",0,0";
							selectAction(select2);
						}
					}
				}
			}

		} else if (selectName.equals("campInspectSP")) {
			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);
			PcModel pc = Gm.PC[seiNumber];

			if (ReturnClass.startsWith("town") || Stack.size() == 0) {
				modeSet("campInspectMenu", PreSel[0], false);
			} else {
				if (sel1 == -1 || sel1 == 1) {
					Stack.remove(0);
				} else if (sel1 == 0) {
					int spaceNum = Stack.get(0);
					Stack.remove(0);

					int itemNumber = pc.getValue("item", spaceNum);
					ItemModel editItem = Gm.ITEM[pc.getValue("item", spaceNum)];
					
					Gm.SOUND.sePlay("spell");
					
					str = Gm.SPELL_EF.spellEffect(1, spaceNum, itemNumber, 5, pc.PC_NUM, -1, -1, Gm.spellEffectReplace(editItem.SP, 2));

					Mp.setValueStr("linkComment", "");	

					Gm.PARTY[Gm.getActiveParty()].check();

					if (str.indexOf("teleport") > -1) return;

					if (Gm.SPELL_EF.MessageStack.size() > 0) {
						Mp.clear("text");
						return;
					}
				}

				if (Stack.size() == 0) {
					modeSet("campInspectMenu", PreSel[0], false);
				} else {
					Mp.clear("textAll");

					Mp.set("text", OldSel[0] + "<>180<>10<>" + PreSel[0]);

					int spaceNum = Stack.get(0);
					ItemModel editItem = Gm.ITEM[pc.getValue("item", spaceNum)];

					str = Gm.DEFAULT_MESAGE.get("INVOKE_SP");
					String itemName;
					if (pc.getValue("itemDecided", spaceNum) == 0) itemName = editItem.NAME_UNDECIDED;
					else itemName = editItem.NAME;

					str = Gm.replaceStr(str, "\\[item\\]", itemName);
					str += "<>center<>4<>-1";
					Mp.set("text", str);
					
					String[] yesNo = new String[2];
					yesNo[0] = Gm.DEFAULT_MESAGE.get("YES");
					yesNo[1] = Gm.DEFAULT_MESAGE.get("NO");
					
					Mp.selectSet("dungeon", yesNo, 1, 0, 8, 0, "center");
					Mp.set("select", "campInspectSP");
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("eventSelect")) {
			Mp.clear("textAll");
			if (sel1 == 0) eventAction2(true, false);
			else eventAction2(false, false);

		} else if (selectName.equals("eventSelectGold")) {
			if (sel1 == -1) eventAction3(false, false);
			else {
				String[] eventSplit = EventAry[0].split("<\\*>");
				long money = (long)Gm.strCalculation(eventSplit[1]);
				if (money < 0) money = 0;

				int seiNumber = Gm.PARTY[Pt].getMember(sel1);
				PcModel pcSelected = Gm.PC[seiNumber];

				long have = pcSelected.getValueLong("gold");

				if(have < money) {
					eventAction3(false, false);
				} else {
					pcSelected.setValueLong("gold", have - money);

					SelMember = sel1;
					eventAction3(true, false);
				}
			}

		} else if (selectName.equals("eventSelectPc")) {
			if (sel1 == -1) {
				eventAction3(false, false);
			} else {
				SelMember = sel1;
				eventAction3(true, false);
			}

		} else if (selectName.equals("eventSelectItem")) {
			Mp.clear("textAll");

			if (sel1 == -1) {
				eventAction3(false, false);

			} else {
				SelPc = Gm.PARTY[Pt].getMember(sel1);
				PcModel pcSelected = Gm.PC[SelPc];
				int itemNum = pcSelected.getItemNum();
				int itemToken = 0;
				int j;
				for (j = 0; j < itemNum; j++) {
					if (pcSelected.getValue("equip", j) == 0) itemToken++;
				}

				if (itemToken == 0) {
					str = Gm.DEFAULT_MESAGE.get("WHO_HAND");
					str += "<>center<>3<>-1";
					Mp.set("text", str);
					Gm.PARTY[Gm.getActiveParty()].statusSet();

					Mp.partySelectSet("dungeon", "eventSelectItem", sel1);
					Mp.paintRepaint();

				} else {
					Mp.setPartySelectLine(sel1);

					String[] strItem2 = new String[itemToken];
					SortData = new int[itemToken];
					SortResult = new int[itemToken];
					int righlMouth = 0;
					for (j = 0; j < itemNum; j++) {
						if (pcSelected.getValue("equip", j) <= 0) {
							strItem2[righlMouth] = pcSelected.getItemStr(j);		
							if (pcSelected.getValue("itemDecided", j) == 1) {
								SortData[righlMouth] = pcSelected.getValue("item", j);
							} else {
								SortData[righlMouth] = -1;
							}
							SortResult[righlMouth] = j;
							righlMouth++;
						}
					}

					int setSelectMax = pcSelected.getValue("itemMaxNum");
					if (setSelectMax > 12) setSelectMax = 12;

					if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("shopItem", SortData);

					Mp.selectLoopOff();
					Mp.selectSet("dungeon", strItem2, 0, 0, 2, setSelectMax, "center");
					Mp.set("select", "eventSelectItem2");
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("eventSelectItem2")) {
			Mp.setPartySelectLine(-1);
			Mp.selLinkCommentClear();
			if (sel1 == -1) {
				str = Gm.DEFAULT_MESAGE.get("WHO_HAND");
				str += "<>center<>3<>-1";
				Mp.set("text", str);
				Gm.PARTY[Gm.getActiveParty()].statusSet();

				Mp.partySelectSet("dungeon", "eventSelectItem", 0);
				Mp.paintRepaint();

			} else {
				PcModel pcSelected = Gm.PC[SelPc];
				
				String eventStr = Gm.replaceStr(EventAry[0], "^2<\\*>", "");
				String item = Gm.getCmNum(Gm.replaceStr(eventStr, "<\\*>", ","));
				String[] itemSplit = item.split(",");
			
				int right = itemSplit.length;
				int g = SortResult[sel1];
				int itemNumber = pcSelected.getValue("item", g);
				int j;
				boolean flag = false;
				for (j = 0; j < right; j++) {
					if (itemNumber == Integer.parseInt(itemSplit[j])) {
						flag = true;
						break;
					}
				}

				if (flag) {

					pcSelected.deleteItem(g);

					SelMember = Gm.PARTY[Gm.getActiveParty()].getMemberForPc(SelPc);

					eventAction3(true, false);

				} else {
					eventAction3(false, false);
				}
			}

		} else if (selectName.equals("eventOut")) {
			Mp.clear("textAll");

			EventSpellFlag = false;
			if (!ViewStatus) {
				Mp.clear("partyStatus");
			}

			if (Gm.PARTY[Pt].annihilateCheck()) {
				EventSecondTime = false;
				MessageBoard = false;

				annihilateProcessing();

			} else {
				if (EventSecondTime) {
					EventSecondTime = false;
					MessageBoard = false;

					move("none");

				} else {
					Mode = "dungeon";
					Mp.paintRepaint();
				}
			}

		} else {
			System.err.println("DungeonMode selectAction error");
		}
	}



	private int spaceSpellUsedCheck(int floor,  int x,  int y) {
		String[] splitSpell = Space[floor][x][y].split("<>")[0].split(",");

		if (splitSpell[0].equals("c")) return Integer.parseInt(splitSpell[1]);

		if (Arrays.asList(splitSpell).contains("c0")) return 0;
		else if (Arrays.asList(splitSpell).contains("c1")) return 1;
		else if (Arrays.asList(splitSpell).contains("c2")) return 2;

		return -1;
	}

	public void musicChangeFloor(int pt, int newFloor) {
		String dungeonMusic = Gm.PARTY[pt].getValueStr("dungeonMusic");
		int dunNumber = Gm.PARTY[pt].getValue("dungeonNumber");
		String newMusic = Gm.DUNGEON_NEW_MUSIC[dunNumber][newFloor];
		if (newMusic.equals("")) {
			if (Gm.DUNGEON.getValueBoolean("floorMusicCheck", newFloor)) newMusic = Gm.DUNGEON.getValueStr("floorMusic", newFloor);
			else newMusic = Gm.DUNGEON.getValueStr("music");
		}

		if (!dungeonMusic.equals("")) {
			if (dungeonMusic.charAt(0) == '0') {
				String[] musicSplit = dungeonMusic.split(",", -1);
				newMusic = musicSplit[1];
			} else {	
				Gm.PARTY[pt].setValueStr("dungeonMusic", "");
			}
		}

		if (!newMusic.equals(Gm.SOUND.getValueStr("bgmNow"))) {
			Gm.SOUND.bgmPlay(newMusic);
		}
	}

}
