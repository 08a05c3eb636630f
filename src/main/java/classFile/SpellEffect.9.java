package classFile;
import java.util.ArrayList;

// Spell effect handling: spell-cancel rolls against PCs and monsters, floor and map
// selection for teleport-type spells, and the menu and return flow after a selection.
public class SpellEffect {
	
	private GameMode Gm;// 共通クラス類
	
	// 入力
	private boolean SpellMode = false;  // マップ限定モード
	private boolean NotSpellCancel;// 呪文キャンセル不可否
	private int UseSituation,CastKind,CastChar,Kind,Lv;// 使用状況・施術種類・施術対象・使用した種類・使用した時のＬＶ
	private int[] SelAry;// 選択値
	
	// 変数
	private int LocationNow[],LocationView;// 現在地に関する情報・マップ表示状態
	private int SpellCancelPc[],SpellCancelMonster[][],SpellCancelSummon[][];// 対象・モンスター・サモンごとの呪文キャンセル状態(0:未判定・1:対応せず・2:対応する)
	private int SpellData[];// 呪文データ
	private ArrayList<Integer> Stack;// 階層数取得用
	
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
	
}
