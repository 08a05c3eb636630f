package classFile;

public class DungeonMode {
    private GameMode Gm;
	// **************************************************
	// *変数宣言
	// **************************************************
	private byte Width;// 空間情報の横サイズ
	private byte Height;// 空間情報の縦サイズ
	private byte[] FloorMinMax = new byte[3];// 最小・最大・階数を格納
	private byte DungeonNumber;// ダンジョンのIDNo
	private String[][][] Space;// 空間情報
	private boolean[][][][] CheckedSpace;// 空間情報（移動してマッピング済みの空間）[id][階数][x][y]
	private boolean[][][] LockedDoor;// 空間情報（施錠・通行ロックの扉の開閉状況）：trueが解錠・開状態
	private byte[] MpWall = new byte[28];// マップに配置する壁画像の選択肢
	private String FrontWall = "0";
	private String LeftWall = "0";
	private String RightWall = "0";
	private String FrontSpace = "0";
	private String LeftSpace = "0";
	private String RightSpace = "0";
	private String Mode;// ダンジョンモードを格納
	private String ReturnClass = "";// メンバーステータス画面から、「戻る」を選択した場合の識別用
	private String[] FloorName;// フロア表示名（異なる場合のみ）
	private String Name;// エリア名（異なる場合のみ）
	private String[] Flag;// フロア／階層移動時に実行する特殊処理フラグ
	private boolean PartyStatus;// パーティステータス表示状態
	private boolean NotSe = false;// 効果音を再生しないフラグ
	private boolean EventWarp;// イベントによるWARP発生時のフラグ
	private boolean KeyStop = false;// キー入力ストップモード
	public boolean EventSpellFlag = false;// 一時離脱スペル効果発動中を示す
	private boolean Annihilate = false;// 全滅処理
	private boolean[] Light;// 照明設定
	private boolean ReturnDungeon = false;// ダンジョンストーンによる帰還を示す
	private boolean[] MapFloor;// マップ表示対象となる階層を判別する
	private boolean EventFlag;// イベント発生時に各種キー操作を受け付けないようにする
	private boolean EventSecondTime = false;// イベント２段階処理（通行不可移動画面を表示した後の通過）
	private boolean MessageBoard = false;// メッセージボードイベント
	private byte NextX;// 落し穴の遷移先X
	private byte NextY;// 落し穴の遷移先Y
	private byte NextFloor;// 落し穴の遷移先F
	private byte MapViewFloor;// マップ表示階層
	private byte Pt;// 対象パーティ
	private byte Dfloor;// 現在の階層
	private byte Dx;// 現在のX座標
	private byte Dy;// 現在のY座標
	private byte Ddirection;// 現在の向き
	private byte PreX;// 1歩前のX座標
	private byte PreY;// 1歩前のY座標
	private int SelCom;// 選択コマンド
	private int SelPc;// 選択中のPC
	private int[] PreSel;// 選択カーソルの保存
	private int Dvision;// 現在の視覚状態

	public void keyPress(String k) {
		MainPanel MP = Gm.FRAME.MP;
		String temp = "";
		int[] c = new int[2];
		if (EventFlag) {// イベント中の場合は処理を行わない
			return;
		}
		if (Mode.equals("annihilate")) {// 全滅処理からの復帰の場合は、無条件で城下町に戻る
			Mode = "";
			MP.clear("cg");
			MP.setValueBoolean("viewCg", false);
			Gm.setActiveParty(Gm.checkActiveParty());
			MP.set("partyStatus", "  <br>  <br>  <br>  <br>  <br>  ");
			MP.bgSet("frame", "");
			Gm.TOWN.modeSet("castleTown", 0, true);
			Gm.EH.setFlag("keyNot", true);
			return;
		}
		partyLocation();// 各メンバーの座標をコピー
		if (ReturnDungeon) {// ダンジョンストーンによる帰還を実行
			ReturnDungeon = false;
			Gm.SOUND.sePlay("spell");
			returnGround();
			return;
		}
		// ダンジョンマップ画面のメンバーステータス選択-------------->
		if (Mode.equals("status")) {
			if (k.equals("RealEnter") || k.equals("Enter")) {
				Gm.SOUND.sePlay("enter");
				SelPc = MP.getStatusPc();
				ReturnClass = "dungeon";
				SelCom = 6;
				modeSet("campInspectMenu", 0, false);
			} else if (k.equals("Escape") || k.equals("Cancel")) {
				PreSel[0] = MP.getStatusPc();
				PreSel[0]++;
				c[0] = Gm.getActiveParty();
				c[1] = Gm.PARTY[c[0]].getMemberNum();
				if (PreSel[0] > c[1] - 1) {
					PreSel[0] = 0;
				}
				MP.clear("status");
				Gm.SOUND.sePlay("cancel");
				MP.bgSet("dungeon", "");
				Gm.PARTY[c[0]].statusSet();// 選択画面からキャンプ画面に戻る場合のみステータス情報を再セット
				selectAction("camp,0,0,0");
				Mode = "camp";
			}
			Gm.EH.setFlag("keyNot", true);
			return;
		}
		// 落し穴処理 ----------------------------------------->
		if (Gm.EH.getFlag("chute")) {
			MP.clear("aLine");
			if (NextFloor < 0) {
				Gm.EH.setFlag("chute", false);
				returnGround();
				return;
			}
			if (Dvision == 1001 || Dvision == -1001) {
				Gm.PARTY[Pt].setValue("vision", 0);
				Gm.PARTY[Pt].setValueBoolean("light", false);
				Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
				if (Light[NextFloor]) {// 明るさOKの場合
					Gm.PARTY[Pt].setValue("vision", -1002);
				}
			} else if (Dvision == 0 && Light[NextFloor]) {
				Gm.PARTY[Pt].setValue("vision", -1002);
			} else if (Dvision == -1002 && !Gm.PARTY[Pt].getValueBoolean("light") && !Light[NextFloor]) {
				Gm.PARTY[Pt].setValue("vision", 0);
			}
			Gm.PARTY[Pt].spellEffectEndCheck(1);
			checkedMonsterRoomClear(false);
			Gm.PARTY[Pt].setValue("floor", -1);
			Gm.controlFlag(Flag[NextFloor]);
			MP.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage", NextFloor));
			musicChangeFloor(Pt, NextFloor);
			k = "";
			PreX = NextX;
			PreY = NextY;
			Gm.PARTY[Pt].setValue("x", NextX);
			Gm.PARTY[Pt].setValue("y", NextY);
			Gm.PARTY[Pt].setValue("floor", NextFloor);
			if (!CheckedSpace[DungeonNumber][NextFloor][NextX][NextY] == true) {// 既にセットされている場合はセットしない
				CheckedSpace[DungeonNumber][NextFloor][NextX][NextY] = true;
				Gm.Sd.CheckedSpace[DungeonNumber][NextFloor][NextX][NextY] = true;
			}
			Gm.EH.setFlag("chute", false);
			if (Annihilate) {
				annihilateProcessing();
				return;
			} else if (Gm.SAVE_FLOOR_MOVED) {
				Gm.save("The floor is moved");
			}
			Gm.EH.setFlag("warp", true);
		} else {
			if (MP.getValueStr("bgMode").equals("map") && !k.equals("")) {// マップモード
				if (k.equals("RealEnter") || k.equals("Enter") || k.equals("Escape") || k.equals("Cancel") || k.equals("Map") || Gm.AUTO_MAP < 4) {// マップ画面を閉じる-(Map→Dungeon)
					Gm.EH.setFlag("loop", false);// エリアマップ表示のループ処理を終了
					Gm.EH.setString("loop", "");
					MP.bgSet("dungeon", "");
					MP.setValueBoolean("trapView", false);// マップのトラップ表示属性をfalseに戻す
					MP.setValueBoolean("eventView", false);// マップのイベント表示属性をfalseに戻す
					MP.clear("location");
					MP.clear("mapLocation");
					viewSet();
					if (EventSpellFlag) {// 一時離脱スペル実行中の場合は移動無視してエリアアウト処理へ
						selectAction("eventOut,0,0,0");
					} else {
						MP.paintRepaint();
					}
				} else if (k.equals("Up") || k.equals("Down") || k.indexOf("Right") > -1 || k.indexOf("Left") > -1) {
					temp = MapViewFloor + "";
					if (k.equals("Up")) {
						for (int i = MapViewFloor + 1; i < FloorMinMax[2]; i++) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					} else if (k.equals("Down")) {
						for (int i = MapViewFloor - 1; i >= 0; i--) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					} else if (k.indexOf("Right") > -1) {
						for (int i = 0; i < FloorMinMax[2]; i++) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					} else if (k.indexOf("Left") > -1) {
						for (int i = FloorMinMax[2] - 1; i >= 0; i--) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					}
					if (temp.equals(MapViewFloor + "") == false) {// Mapに変化があれば再描画
						mpMapSet((int) MapViewFloor);
						if (Gm.AUTO_MAP == 6 && MapViewFloor == Dfloor) {// 方位・現在の階・床面・色変更
							MP.set("mapLocation", Dx + "," + Dy + "," + Ddirection + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + MapViewFloor + "");
						} else if (Gm.AUTO_MAP == 5 && MapViewFloor == Dfloor) {// 方位・現在の階・床面・色変更
							MP.set("mapLocation", Dx + "," + Dy + "," + -1 + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + MapViewFloor + "");
						} else {// 方位・現在の階・床面・色変更
							MP.set("mapLocation", "-1,-1,-1," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + MapViewFloor + "");
						}
						MP.paintRepaint();
					}
				}
				return;
			} else if (Gm.SPELL_EF.MessageStack.size() > 0) {// イベント処理（強制テキスト表示）
				MP.clear("textTop");
				temp = MP.changeLine(Gm.SPELL_EF.MessageStack.get(0), 52, 5, "left");// メッセージを改行整形
				temp = Gm.replaceStr(temp, "<p>", "<br>");
				String temp2[] = temp.split("<br>");
				if (temp2.length > 5) {
					StringBuffer tmp = new StringBuffer();
					for (int i = 0; i < 5; i++) {
						if (i > 0) {
							tmp.append("<br>");
						}
						tmp.append(temp2[i]);
					}
					temp = tmp.toString();
				}
				Gm.SPELL_EF.MessageStack.remove(0);
				MP.set("textTop", temp + "<>center<>5<>-1");
				Gm.EH.setFlag("keyNot", true);
				MP.paintRepaint();
				return;
			} else if (KeyStop) {// イベント処理（キー受付停止モード）
				KeyStop = false;
				MP.clear("textTop");
				if (EventSecondTime) {// イベントの２度押し（閉塞画面表示後）
					EventSecondTime = false;
					MessageBoard = false;
					move("none");

				}
				MP.paintRepaint();
				return;// テキスト画面から戻った直後に移動を行わない様にする
			}
			if (k.equals("Up")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MpWall[0] == 0) {// 通行可でまっすぐ進む
					pointCheck("advance");
					Gm.SOUND.sePlay("walk");
					if (FrontSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(FrontSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (FrontWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceNoReturn");
					} else {
						move("advance");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("RealEnter") || k.equals("Enter")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MpWall[0] == 0) {// 通行可でまっすぐ進む
					pointCheck("advance");
					Gm.SOUND.sePlay("walk");
					if (FrontSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(FrontSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (FrontWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceNoReturn");
					} else {
						move("advance");
					}
				} else if (MpWall[0] == 2 || MpWall[0] == 3) {
					c[0] = 0;
					if (FrontWall.charAt(0) == '6') {
						String[] door = FrontWall.split(",");
						c[0] = Integer.parseInt(door[2]);
						if (!(c[0] > -1 && c[0] < 512) || LockedDoor[DungeonNumber][Dfloor][c[0]]) {// 通行ロックの確認／解除
							c[0] = 0;
						} else {
							c[0] = 1;
						}
					}
					if (c[0] == 0) {
						pointCheck("advance");
						Gm.SOUND.sePlay("kickdoor");
						if (FrontSpace.charAt(0) == 'W') {// ワープ──────────
							c = warpPoint(FrontSpace);
							PreX = (byte) c[0];
							PreY = (byte) c[1];
							Gm.PARTY[Pt].setValue("x", c[0]);
							Gm.PARTY[Pt].setValue("y", c[1]);
							Gm.EH.setFlag("warp", true);
						} else if (FrontWall.charAt(0) == '4') {
							move("advanceNoReturn");
						} else {
							move("advance");
						}
					} else {// 施錠されている
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("DOOR_LOCKED"));
						MP.paintRepaint();
						Gm.SOUND.sePlay("wall");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("ShiftLeft")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MpWall[1] == 0) {// 通行可で左に進む
					pointCheck("advanceLeft");
					Gm.SOUND.sePlay("walk");
					if (LeftSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(LeftSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (LeftWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceLeftNoReturn");
					} else {
						move("advanceLeft");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("ShiftRight")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MpWall[2] == 0) {// 通行可で右に進む
					pointCheck("advanceRight");
					Gm.SOUND.sePlay("walk");
					if (RightSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(RightSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (RightWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceRightNoReturn");
					} else {
						move("advanceRight");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("Right")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				Gm.SOUND.sePlay("walk");
				move("rightTurn");// 右回転
			} else if (k.equals("Down")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				Gm.EH.setFlag("backCheck", true);// 後方不可設定の確認（EventHandler内で処理）
				Gm.EH.setFlag("back", true);// 後退指示
			} else if (k.equals("Left")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				Gm.SOUND.sePlay("walk");
				move("leftTurn");// 左回転
			} else if (k.equals("Escape") || k.equals("Cancel")) {
				EventSecondTime = false;
				MessageBoard = false;
				EventWarp = false;
				Gm.EH.setStopKey("Camp");
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MP.getValueStr("partyStatus").equals("")) {
					PartyStatus = false;
				} else {
					PartyStatus = true;
				}
				if (Gm.SAVE_CAMP) {
					Gm.save("The camp is put");
				}
				if (!NotSe) {
					Gm.SOUND.sePlay("enter");
				}
				Mode = "camp";
				modeSet("camp", 0, true);// キャンプモードに移動
				Gm.EH.clearStopKey();// Campストップモードを解除し、通常処理に切り替える
			} else if (k.equals("Status")) {
				if (MP.getValueStr("partyStatus").equals("")) {
					Gm.PARTY[Gm.getActiveParty()].statusSet();
				} else {
					Gm.FRAME.MP.clear("partyStatus");
				}
				MP.paintRepaint();
			} else if (k.equals("SubMenu")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MP.getValueStr("partyStatus").equals("")) {
					PartyStatus = false;
				} else {
					PartyStatus = true;
				}
				Gm.SOUND.sePlay("enter");
				modeSet("subMenu", 0, true);
			} else if (k.equals("Map") && (!Gm.AUTO_MAP_DARK_ZONE || Space[Dfloor][Dx][Dy].charAt(0) != '1')) {// エリアマップ表示
				c[0] = 0;
				if (Gm.AUTO_MAP_ITEM.equals("") && Gm.AUTO_MAP_FLAG == false) {// 常時表示
					c[0] = 1;
				} else if (Gm.AUTO_MAP_ITEM.equals("") && Gm.AUTO_MAP_FLAG == true) {// ゲームフラグ
					if (Gm.getValueBoolean("gameFlagS", 1)) {
						c[0] = 1;
					}
				} else if (!Gm.AUTO_MAP_ITEM.equals("") && Gm.AUTO_MAP_FLAG == false) {// アイテムによる表示
					if (Gm.checkAutoMapItem(Gm.getActiveParty())) {// パーティ中にアイテムが存在する場合
						c[0] = 1;
					}
				} else {// アイテムとフラグが両方設定の場合
					if (Gm.getValueBoolean("gameFlagS", 1)) {// ゲームフラグON
						if (Gm.checkAutoMapItem(Gm.getActiveParty())) {// パーティ中にアイテムが存在する場合
							c[0] = 1;
						}
					}
				}
				if (Gm.AUTO_MAP > 0 && Gm.getValueBoolean("mapView") && c[0] == 1) {// マップ表示対象設定フラグがtrueの場合のみ処理を行う
					MP.clear("aLine");
					MP.clear("textTopAll");
					if (Gm.AUTO_MAP_TRAP) {
						MP.setValueBoolean("trapView", true);
					} else {
						MP.setValueBoolean("trapView", false);
					}
					if (Gm.AUTO_MAP_EVENT) {
						MP.setValueBoolean("eventView", true);
					} else {
						MP.setValueBoolean("eventView", false);
					}
					MapViewFloor = Dfloor;
					MapFloor = new boolean[FloorMinMax[2]];
					for (int i = FloorMinMax[2] - 1; i >= 0; i--) {
						MapFloor[i] = false;
						for (int x = 0; x < Width; x++) {
							if (MapFloor[i]) {
								break;
							}
							for (int y = 0; y < Height; y++) {
								if (CheckedSpace[DungeonNumber][i][x][y] == true) {
									MapFloor[i] = true;
									break;
								}
							}
						}
					}
					MapFloor[Dfloor] = true;
					mpMapSet(MapViewFloor);
					MP.bgSet("map", "");
					if (!Name.equals("")) {
						MP.set("location", Name);
					}
					if (Gm.AUTO_MAP == 1 || Gm.AUTO_MAP == 4) { // 方位・現在の階・床面・色変更
						MP.set("mapLocation", "-1,-1,-1," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + Dfloor + "");
						MP.paintRepaint();
					} else if (Gm.AUTO_MAP == 2 || Gm.AUTO_MAP == 5) { // 方位・現在の階・床面・色変更
						MP.set("mapLocation", Dx + "," + Dy + "," + -1 + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + Dfloor + "");
						MP.paintRepaint();
						Gm.EH.setValue("loopCount", 0);
						Gm.EH.setString("loop", "mapLocation");
						Gm.EH.setFlag("loop", true);// エリアマップ表示のループ処理（マク向き更新用）
					} else {// 方位・現在の階・床面・色変更
						MP.set("mapLocation", Dx + "," + Dy + "," + Ddirection + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + Dfloor + "");
						MP.paintRepaint();
						Gm.EH.setValue("loopCount", 0);
						Gm.EH.setString("loop", "mapLocation");
						Gm.EH.setFlag("loop", true);// エリアマップ表示のループ処理（マク向き更新用）
					}

				} else if ((Gm.AUTO_MAP == 2 || Gm.AUTO_MAP == 3 || Gm.AUTO_MAP == 5 || Gm.AUTO_MAP == 6) && !Gm.getValueBoolean("mapView") && c[0] == 1) {// マップ非表示で、座標・方位表示設定の場合
					MP.clear("aLine");
					MP.clear("textTopAll");
					c = new int[] { 0 };
					temp = Gm.DEFAULT_MESAGE.get("FACING");
					if (Ddirection == 0) {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("NORTH"));
					} else if (Ddirection == 1) {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("EAST"));
					} else if (Ddirection == 2) {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("SOUTH"));
					} else {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("WEST"));
					}
					StringBuffer auto = new StringBuffer();
					if (!Name.equals("")) {
						auto.append("[");
						auto.append(Name);
						auto.append("]<br>");
					}
					if (Gm.AUTO_MAP == 3 || Gm.AUTO_MAP == 6) {
						auto.append(temp);
						auto.append("<br>");
					}
					temp = Gm.DEFAULT_MESAGE.get("TO_EAST_NORTH");
					temp = Gm.replaceStr(temp, "\\[eastPoint\\]", Dx + "");
					temp = Gm.replaceStr(temp, "\\[northPoint\\]", Dy + "");
					auto.append(temp);
					auto.append("<br>");
					temp = Gm.DEFAULT_MESAGE.get("FLOOR");
					if (!FloorName[Dfloor].equals("")) {// フロア表示名がMAPに設定されている場合
						temp = Gm.replaceStr(temp, "\\[floor\\]", FloorName[Dfloor]);
					} else {
						c[0] = FloorMinMax[0] + Dfloor;
						if (c[0] >= 0 && FloorMinMax[0] < 0) {// 地下・地上の切替
							c[0] = c[0] + 1;
						}
						String floorNum;
						if (c[0] < 0) {
							floorNum = Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
							c[0] = Math.abs(c[0]);
						} else {
							floorNum = Gm.DEFAULT_MESAGE.get("VIEW_ROUND_FLOOR");
						}
						floorNum = Gm.replaceStr(floorNum, "\\[floorNum\\]", c[0] + "");
						floorNum = MP.strCut(floorNum, 24);
						temp = Gm.replaceStr(temp, "\\[floor\\]", floorNum);
					}
					auto.append(temp);
					MP.setValueBoolean("locationText", true);
					MP.messageLineSet(5, "dungeon");
					MP.set("throughMessage", auto.toString());
					MP.paintRepaint();
				}
			}
		}
		NotSe = false;
		Gm.EH.setFlag("keyNot", true);
	}
}
