package classFile;
import java.util.ArrayList;

public class SpellEffect {
	private GameMode Gm;
	
	/** 表示中か */
	private boolean SpellMode = false;
	/** PC選択型か */
	private boolean PcSel;
	private boolean PcSel2;
	private boolean Fizzle;
	/** 呪文種別 */
	private int Kind;
	/** 呪文レベル */
	private int Lv;
	/** 使用シチュエーション */
	private int UseSituation;
	/** 表示種別 */
	private int LocationView;
	private int CastKind;
	private int CastChar;
	/** 呪文セレクト判断用値  [階,x,y,a] */
	private int[] SelAry;
	/** 選択中座標記録値  [階,x,y,a] */
	private int[] LocationNow;
	/** 階層表示対応マップ  [階層の数] */
	private boolean[] MapFloor;
	/** テレポート対応呪文データ  []*/
	private int[] SpellData;
	/** 術メッセージスタック */
	public ArrayList<String> MessageStack = new ArrayList<>();
	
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

}
