package classFile;

import java.util.ArrayList;

public class DungeonMode{
	//ダンジョンモード用データ
	private GameMode Gm;

	private byte Width;
	private byte Height;
	private byte[] FloorMinMax = new byte[3];//MIN/MAXの座標値と階数

	private byte StartFloor,StartPointX,StartPointY,StartDirection;//スタート時の階,座標,向き
	private byte DungeonNumber;//所属のダンジョン番号

	private byte[] MpWall = new byte[28];//隣接した移動禁止壁入力エリア
	private byte[] MpSpace = new byte[16];//隣接した移動禁止床入力エリア
	private String FrontWall="0";//前の壁
	private String LeftWall="0";//左の壁
	private String RightWall="0";//右の壁
	private String[] EnterLimit;//入場制限
	private String FrontSpace="0";//前の床
	private String LeftSpace="0";//左の床
	private String RightSpace="0";//右の床
	private String Mode;//再読込略称(画面識別母体)
	private String[] OldSel;
	private String ReturnClass="";
	private String SelLinkComment;
	private String[] FloorMusic;//変化する音楽のファイル名
	private String[] FloorName;//フロア名称
	private String[] EncounterRate;//遭遇率
	private String[] EncounterMonsters;//遭遇モンスターグループ名
	private String[][] RoomGuardian;//部屋の番人イベント名
	private String[] BattleMusic;
	private String[] NoMusicCamp;//変化させない音楽
	private String[] MonsterRoomEncounterRate;
	private String Name;//表示用
	private String Music;//音楽ファイル
	private String StartFlag;//起動時に調べるフラグ
	private String[] Flag;//ダンジョンフラグ素材
	private String[] BoxAppearance;//宝箱出現率
	private String[] BoxTrap;//宝箱トラップ率
	private String[] BoxGold;//宝箱金品(投棄)
	private String[] EventAry;//発生イベント
	private String[] DungeonImage;//ダンジョン画像

	private String[][][] WestWall;
	private String[][][] SouthWall;
	private String[][][] Space;

	private boolean PartyStatus;//状態異常把握
	private boolean StatusItem=false;//アイテムによる状態異常
	private boolean ChangePc=false;//味方を変更しているか否か
	private boolean NotSe=false;//SE不使用フラグ
	private boolean EventWarp,KeyStop=false;
	public boolean OtherDungeon=false;
	public boolean FirstSelFlag=false;//初回入場
	public boolean SubweaponFlag=false;
	public boolean EventSpellFlag=false;//イベント呪文第2ウインドウ
	private boolean Annihilate=false;//全滅イベント実行中か？
	private boolean[] Light;//暗闇
	private boolean[] NotWarp;
	private boolean[] NotUseWarp;
	private boolean ReturnDungeon=false;//帰還か否か？
	private boolean[] CheckedMonsterRoom;//調べられた部屋の番人そのモノを意味する
	private boolean[] FloorMusicCheck;
	private boolean[] MapFloor;//マップに表示するフロア
	private boolean ViewStatus;
	private boolean EventFlag,EventFlag2;//1ならダンジョンでの説明イベント 2なら別ダンジョンへの移動
	private boolean[] NoFriendship;//フレンドリー不能
	private boolean EventSecondTime=false;//イベントを通過後か否か
	private boolean MessageBoard=false;//掲示板か否か

	private boolean[][][][] CheckedSpace;//調査済みセルか否か
	private boolean[][][] SecretDoor;
	private boolean[][][] LockedDoor;
	private boolean[][][] WallFlag;

	private byte NextX,NextY,NextFloor;//イベント画面用に瞬間的に変化
	private byte MapViewFloor;//MAPを何階から見るか0なら0階から
	private byte SlidWait=-1;
	private byte Pt;
	private byte Dfloor;//ダンジョン内フロア
	private byte Dx,Dy,Ddirection;//ダンジョンX,Y座標//向き(0:北 1:東 2:南 3:西向き)
	private byte PreX,PreY;

	private byte[][] EncounterNum;
	private int[] SortData;//MPの優先順
	private int[] SortResult;
	private int SelCom,SelCom2;//選択コマンド,選択コマンド(アイテム/クラス変更)
	private int SelPc;//選択PC
	private int[] PreSel;//戦闘開始時選択PC
	private int[] MenuData;
	private int[] ComData;//(コマンド記録　0:代表選択　1:詠唱種別　2:詠唱PC番号　3:詠唱呪文　4:詠唱マス目X　5:詠唱マス目Y　6:詠唱マス目Float)
	private int[] ComData2;
	private int Dvision;//ダンジョンでの透視力
	private int SelMember=0;
	private int[][][] MonsterRoom;
	private ArrayList<Integer> Stack;//停止の範囲選択用

//	ダンジョンセクション
	
	
	DungeonMode(GameMode Gm) {
		this.Gm=Gm;
		
		WestWall=new String[16][20][20];
		SouthWall=new String[16][20][20];
		Space=new String[16][20][20];
		CheckedSpace=new boolean[10][16][20][20];
		SecretDoor=new boolean[10][16][512];
		LockedDoor=new boolean[10][16][512];
		WallFlag=new boolean[10][16][512];
		EventFlag=false;
		EventFlag2=false;
		EventWarp=false;
		Mode="";
	}
	
	public void setStatusItem(boolean flag) {
		StatusItem=flag;
	}
	
	public void setChangePc(boolean flag) {
		ChangePc=flag;
	}
	
	public void setValue(String key,int value) {
		if (key.equals("selPc")) {
			SelPc=value;
		} else if (key.equals("selCom")) {
			SelCom=value;
		} else if (key.equals("selCom2")) {
			SelCom2=value;
		} else if (key.equals("dFloor")) {
			Dfloor=(byte)value;
		} else if (key.equals("dX")) {
			Dx=(byte)value;
		} else if (key.equals("dY")) {
			Dy=(byte)value;
		} else if (key.equals("dDirection")) {
			Ddirection=(byte)value;
		} else if (key.equals("preX")) {
			PreX=(byte)value;
		} else if (key.equals("preY")) {
			PreY=(byte)value;
		}
	}

	public void setValue(String key,int i1,int value) {
		if (key.equals("preSel")) {
			PreSel[i1]=value;
		} else if (key.equals("floorMinMax")) {
			FloorMinMax[i1]=(byte)value;
		}
	}
	
	public void setValue(String key,int i1,int i2,int i3,int value) {
		if (key.equals("monsterRoom")) {
			MonsterRoom[i1][i2][i3]=value;
		}
	}
	
	public void setValueBoolean(String key,boolean value) {
		if (key.equals("eventFlag")) {
			EventFlag=value;
		} else if (key.equals("eventFlag2")) {
			EventFlag2=value;
		} else if (key.equals("notSe")) {
			NotSe=value;
		} else if (key.equals("eventSecondTime")) {
			EventSecondTime=value;
		} else if (key.equals("messageBoard")) {
			MessageBoard=value;
		} else if (key.equals("eventWarp")) {
			EventWarp=value;
		}
		
	}
	
	public void setValueBoolean(String key,int i1,boolean value) {
		if (key.equals("checkedMonsterRoom")) {
			CheckedMonsterRoom[i1]=value;
		}
	}

	public void setValueBoolean(String key,int i1,int i2,int i3,boolean value) {
		if (key.equals("secretDoor")) {
			SecretDoor[i1][i2][i3]=value;
			Gm.Sd.SecretDoor[i1][i2][i3]=value;
		} else if (key.equals("lockedDoor")) {
			LockedDoor[i1][i2][i3]=value;
			Gm.Sd.LockedDoor[i1][i2][i3]=value;
		} else if (key.equals("wallFlag")) {
			WallFlag[i1][i2][i3]=value;
			Gm.Sd.WallFlag[i1][i2][i3]=value;
		}
	}
	
	public void setValueStr(String key,String str) {
		if (key.equals("returnClass")) {
			ReturnClass=str;
		} else if (key.equals("mode")) {
			Mode=str;
		}
	}
	
	public void addStack(int i1) {
		Stack.add(i1);
	}
	
	public void setStack(int i1,int value) {
		Stack.set(i1,value);
	}
    
	public int getStack(int i1) {
		return Stack.get(i1);
	}

	public int getStackLength() {
		return Stack.size();
	}

	public void setValueSpace(int i1,int i2,int i3,String value) {
		Space[i1][i2][i3]=value;
	}

	public void setCheckedSpace(int i1,int i2,int i3,int i4,boolean b) {
		if (i1>-1&&i2>-1&&i3>-1&&i4>-1&&i1<10&&i2<16&&i3<20&&i4<20) {
			CheckedSpace[i1][i2][i3][i4]=b;
			Gm.Sd.CheckedSpace[i1][i2][i3][i4]=b;
		}
	}
	
	public int getLength(String key) {
		int i=0;
		
		if (key.equals("sortData")) {
			i=SortData.length;
		}
	
		return i;
	}
	
	public int getValue(String key) {
		int i=0;
		
		if (key.equals("selPc")) {
			i=SelPc;
		} else if (key.equals("selCom")) {
			i=SelCom;
		} else if (key.equals("selCom2")) {
			i=SelCom2;
		} else if (key.equals("dungeonNumber")) {
			i=DungeonNumber;
		} else if (key.equals("dFloor")) {
			i=Dfloor;
		} else if (key.equals("dX")) {
			i=Dx;
		} else if (key.equals("dY")) {
			i=Dy;
		} else if (key.equals("dDirection")) {
			i=Ddirection;
		} else if (key.equals("dVision")) {
			i=Dvision;
		} else if (key.equals("width")) {
			i=Width;
		} else if (key.equals("height")) {
			i=Height;
		} else if (key.equals("preX")) {
			i=PreX;
		} else if (key.equals("preY")) {
			i=PreY;
		}
		
		return i;
	}
	
	public int getValue(String key,int i1) {
		int i=0;
		
		if (key.equals("preSel")) {
			i=PreSel[i1];
		} else if (key.equals("floorMinMax")) {
			i=FloorMinMax[i1];
		}
		
		return i;
	}
	
	public int getValue(String key,int i1,int i2) {
		int i=0;
		
		if (key.equals("encounterNum")) {
			i=EncounterNum[i1][i2];
		}
		
		return i;
	}
	
	public int getValue(String key,int i1,int i2,int i3) {
		int i=0;
		
		if (key.equals("monsterRoom")) {
			i=MonsterRoom[i1][i2][i3];
		}
		
		return i;
	}
	
	public boolean getValueBoolean(String key) {
		boolean b=false;
		
		if (key.equals("partyStatus")) {
			b=PartyStatus;
		} else if (key.equals("eventFlag")) {
			b=EventFlag;
		} else if (key.equals("eventFlag2")) {
			b=EventFlag2;
		} else if (key.equals("eventSecondTime")) {
			b=EventSecondTime;
		} else if (key.equals("messageBoard")) {
			b=MessageBoard;
		} else if (key.equals("eventSpellFlag")) {
			b=EventSpellFlag;
		}
		
		return b;
	}
	
	public boolean getValueBoolean(String key,int i1) {
		boolean b=false;
		
		if (key.equals("notWarp")) {
			if (i1>=0&&i1<NotWarp.length) {
				b=NotWarp[i1];
			} else {
				b=true;
			}
			
		} else if (key.equals("notUseWarp")) {
			b=NotUseWarp[i1];
		} else if (key.equals("light")) {
			if (Light==null) {
				b=false;
			} else {
				b=Light[i1];
			}
		} else if (key.equals("checkedMonsterRoom")) {
			b=CheckedMonsterRoom[i1];
		} else if (key.equals("floorMusicCheck")) {
			b=FloorMusicCheck[i1];
		}
		
		return b;
	}
	
	public boolean getValueBoolean(String key,int i1,int i2,int i3) {
		boolean b=false;
		
		if (key.equals("secretDoor")) {
			b=SecretDoor[i1][i2][i3];
		} else if (key.equals("lockedDoor")) {
			b=LockedDoor[i1][i2][i3];
		} else if (key.equals("wallFlag")) {
			b=WallFlag[i1][i2][i3];
		}
		
		return b;
	}
	
	public String getValueStr(String key) {
		String str="";

		if (key.equals("returnClass")) {
			str=ReturnClass;
		} else if (key.equals("mode")) {
			str=Mode;
		} else if (key.equals("name")) {
			str=Name;
		} else if (key.equals("music")) {
			str=Music;
		} else if (key.equals("startFlag")) {
			str=StartFlag;
		}

		return str;
	}
	
	public String getValueStr(String key,int i1) {
		String str="";
		
		if (key.equals("oldSel")) {
			str=OldSel[i1];
		} else if (key.equals("encounterMonsters")) {
			str=EncounterMonsters[i1];
		} else if (key.equals("boxTrap")) {
			str=BoxTrap[i1];
		} else if (key.equals("boxGold")) {
			str=BoxGold[i1];
		} else if (key.equals("dungeonImage")) {
			str=DungeonImage[i1];
		} else if (key.equals("floorMusic")) {
			str=FloorMusic[i1];
		} else if (key.equals("floorName")) {
			str=FloorName[i1];
		} else if (key.equals("flag")) {
			str=Flag[i1];
		} else if (key.equals("encounterRate")) {
			str=EncounterRate[i1];
		}
		
		return str;
	}

	public String getValueStr(String key,int i1,int i2) {
		String str="";
		
		if (key.equals("roomGuardian")) {
			str=RoomGuardian[i1][i2];
		}
		
		return str;
	}

	public String getValueStr(String key,int i1,int i2,int i3) {
		String str="";
		
		if (key.equals("space")) {
			str=Space[i1][i2][i3];
		}
		
		return str;
	}

	public String getNowSpace() {
		return Space[Dfloor][Dx][Dy];
	}
	
	public boolean getCheckedSpace(int i1,int i2,int i3,int i4) {
		boolean b=false;
		
		if (i1>=0&&i2>=0&&i3>=0&&i4>=0&&i1<=9&&i2<=15&&i3<=19&&i4<=19) {
			b=CheckedSpace[i1][i2][i3][i4];
		}
		
		return b;
	}
	
	public void removeStack(int i1) {
		Stack.remove(i1);
	}
	
	public void setSelLinkComment(String[] strAry) {
		StringBuffer sb=new StringBuffer();
		int strAryLength=strAry.length;
		
		for (int i=0;i<strAryLength;i++) {
			if (i>0) {
				sb.append("<br>");
			}
			
			if (strAry[i].equals("")) {
				sb.append(" ");
			} else {
				sb.append(strAry[i]);
			}
		}
		
		if (sb.toString().equals(" ")) {
			SelLinkComment="";
		} else {
			SelLinkComment=sb.toString();
		}
	}
	
	public void mapRead(int dungNum) {
		String str;
		String[] strAry;
		int strAryLength;
		
		Name=Gm.Dd.DungeonName[dungNum];
		Music=Gm.Dd.DungeonMusic[dungNum];
		FloorMinMax[0]=Gm.Dd.FloorMinMax[dungNum][0];
		FloorMinMax[1]=Gm.Dd.FloorMinMax[dungNum][1];
		StartFloor=Gm.Dd.StartFloor[dungNum];

		int start;

		start=FloorMinMax[1]-FloorMinMax[0];
		start++;

		//地下と地上にまたがる場合は1階分減らす
		if (FloorMinMax[0]<0&&FloorMinMax[1]>0) start--;

		FloorMinMax[2]=(byte)start;
		StartPointX=Gm.Dd.StartPointX[dungNum];
		StartPointY=Gm.Dd.StartPointY[dungNum];
		StartDirection=Gm.Dd.StartDirection[dungNum];
		StartFlag=Gm.Dd.StartFlag[dungNum];
		Width=Gm.Dd.Width[dungNum];
		Height=Gm.Dd.Height[dungNum];
		NotWarp=new boolean[FloorMinMax[2]];
		NotUseWarp=new boolean[FloorMinMax[2]];
		Light=new boolean[FloorMinMax[2]];
		NoFriendship=new boolean[FloorMinMax[2]];
		EnterLimit=new String[FloorMinMax[2]];
		EncounterRate=new String[FloorMinMax[2]];
		EncounterMonsters=new String[FloorMinMax[2]];
		EncounterNum=new byte[FloorMinMax[2]][2];
		BoxAppearance=new String[FloorMinMax[2]];
		MonsterRoomEncounterRate=new String[FloorMinMax[2]];
		BoxTrap=new String[FloorMinMax[2]];
		BoxGold=new String[FloorMinMax[2]];
		DungeonImage=new String[FloorMinMax[2]];
		BattleMusic=new String[FloorMinMax[2]];
		NoMusicCamp=new String[FloorMinMax[2]];
		FloorMusicCheck=new boolean[FloorMinMax[2]];
		FloorMusic=new String[FloorMinMax[2]];
		FloorName=new String[FloorMinMax[2]];
		Flag=new String[FloorMinMax[2]];
		MonsterRoom=new int[FloorMinMax[2]][Width][Height];
		RoomGuardian=new String[FloorMinMax[2]][100];

		for (int j=0;j<FloorMinMax[2];j++) {
			NotWarp[j]=Gm.Dd.NotWarp[dungNum][j];
			NotUseWarp[j]=Gm.Dd.NotUseWarp[dungNum][j];
			Light[j]=Gm.Dd.Light[dungNum][j];
			NoFriendship[j]=Gm.Dd.NoFriendship[dungNum][j];
			EnterLimit[j]=Gm.Dd.EnterLimit[dungNum][j];
			EncounterRate[j]=Gm.Dd.EncounterRate[dungNum][j];
			EncounterMonsters[j]=Gm.Dd.EncounterMonsters[dungNum][j];
			EncounterNum[j][0]=Gm.Dd.EncounterNum[dungNum][j][0];
			EncounterNum[j][1]=Gm.Dd.EncounterNum[dungNum][j][1];
			BoxAppearance[j]=Gm.Dd.BoxAppearance[dungNum][j];
			MonsterRoomEncounterRate[j]=Gm.Dd.MonsterRoomEncounterRate[dungNum][j];
			BoxTrap[j]=Gm.Dd.BoxTrap[dungNum][j];
			BoxGold[j]=Gm.Dd.BoxGold[dungNum][j];
			Flag[j]=Gm.Dd.DungeonFlag[dungNum][j];
			DungeonImage[j]=Gm.Dd.DungeonImage[dungNum][j];
			BattleMusic[j]=Gm.Dd.BattleMusic[dungNum][j];
			NoMusicCamp[j]=Gm.Dd.NoMusicCamp[dungNum][j];
			FloorMusicCheck[j]=Gm.Dd.FloorMusicCheck[dungNum][j];
			FloorMusic[j]=Gm.Dd.FloorMusic[dungNum][j];

			for (int j2=0;j2<Width;j2++) {
				for (int j3=0;j3<Height;j3++) {
					MonsterRoom[j][j2][j3]=Gm.Dd.MonsterRoom[dungNum][j][j2][j3];
				}
			}

			for (int j2=0;j2<100;j2++) {
				RoomGuardian[j][j2]=Gm.Dd.RoomGuardian[dungNum][j][j2];
			}

			FloorName[j]=Gm.Dd.FloorName[dungNum][j];
		}

		CheckedMonsterRoom=new boolean[100];

		checkedMonsterRoomClear(false);

		str=Gm.Dd.CheckedSpacePreCheck[dungNum];

		if (str.equals("all")) {
			for (int j=0;j<FloorMinMax[2];j++) {
				for (int j2=0;j2<Width;j2++) {
					for (int j3=0;j3<Height;j3++) {
						CheckedSpace[dungNum][j][j2][j3]=true;
						Gm.Sd.CheckedSpace[dungNum][j][j2][j3]=true;
					}
				}
			}
		} else if (!str.equals("")) {
			if (str.indexOf("<>")>-1) {
				strAry=str.split("<>");
			} else {
				strAry=new String[1];
				strAry[0]=str;
			}

			strAryLength=strAry.length;

			for (int j=0;j<strAryLength;j++) {
				int i1,i2,i3;

				if (strAry[j].indexOf(",")>-1) {
					String[] strAry2=strAry[j].split(",");

					i1=Integer.parseInt(strAry2[0]);//フロア

					if (strAry2[1].equals("all")) {
						for (i2=0;i2<Width;i2++) {
							for (i3=0;i3<Height;i3++) {
								CheckedSpace[dungNum][i1][i2][i3]=true;
								Gm.Sd.CheckedSpace[dungNum][i1][i2][i3]=true;
							}
						}
					} else {
						i2=Integer.parseInt(strAry2[1]);//X
						i3=Integer.parseInt(strAry2[2]);//Y

						CheckedSpace[dungNum][i1][i2][i3]=true;
						Gm.Sd.CheckedSpace[dungNum][i1][i2][i3]=true;
					}
				}
			}
		}

		WestWall=new String[FloorMinMax[2]][Width][Height];
		SouthWall=new String[FloorMinMax[2]][Width][Height];
		Space=new String[FloorMinMax[2]][Width][Height];

		for (int j=0;j<FloorMinMax[2];j++) {
			for (int j2=0;j2<Width;j2++) {
				for (int j3=0;j3<Height;j3++) {
					WestWall[j][j2][j3]=Gm.Dd.WestWall[dungNum][j][j2][j3];
					SouthWall[j][j2][j3]=Gm.Dd.SouthWall[dungNum][j][j2][j3];
					Space[j][j2][j3]=Gm.Dd.Space[dungNum][j][j2][j3];
				}
			}
		}
	}
}
