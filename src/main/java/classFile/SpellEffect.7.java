package classFile;
import java.util.ArrayList;
import java.util.Arrays;

//プレイヤーの魔法効果処理等を行う

public class SpellEffect{
	private GameMode Gm;
	
	private int Kind;         //スペルまたはアイテム種類
	private int CastKind;     //0魔法1スクロール2暗号書3アイテム4モンスター5メッセージ
	private int CastChar;     //キャスト者
	private int Lv;           //スペルレベル・アイテム番号
	private boolean SpellMode=false; //魔法モード
	private int[] SpellCancelPc; //スペルによるコマンドキャンセル
	private int[][] SpellCancelMonster; //スペルによるコマンドキャンセル
	private int[][] SpellCancelSummon; //スペルによるコマンドキャンセル
	private int[] LocationNow; //移動先座標
	private int[] SpellData;    //魔法・特殊スペル処理用追加データ
	private int UseSituation=0; //0その他1フィールド2戦闘
	private int[] SelAry;
	private int LocationView; //フィールド魔法指定のタイプ：0未選択1マップ短形マス指定タイプ2マス選択タイプ3存在するPCの名前を指定タイプ4帰還約束タイプ（パーティを地上ポイントへ送還）5地上への帰還
	private ArrayList<Integer> Stack; //フロア選択用スタック
	
	//戦闘表魔法用の追加エフェクトスタック型データ
	private StringBuffer[] StackPc;
	private StringBuffer[][] StackMon;
	private StringBuffer[][] StackSummon;
	
	private boolean Fizzle; //魔法失敗
	private boolean ItemDelete; //アイテム消耗
	private boolean ItemChange; //アイテム変化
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
	}
	
}
