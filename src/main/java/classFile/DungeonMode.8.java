package classFile;

public class DungeonMode{
	private	GameMode	Gm;

	private	byte	Width;
	private	byte	Height;
	private	byte	DungeonNumber;
	private	String[][][]	WestWall;
	private	String[][][]	SouthWall;
	private	String[][][]	Space;
	private	boolean[][][][]	CheckedSpace;
	private	String[]		EnterLimit;
	private	String[]	EventAry;			//イベントのリスト
	private	boolean[]	CheckedMonsterRoom;
	private	String	Mode;
	private	String[]	EncounterRate;
	private	String[][]	RoomGuardian;
	private	String[]	BattleMusic;
	private	String[]	MonsterRoomEncounterRate;
	private	String[]	BoxAppearance;
	private	boolean		EventWarp;
	private	boolean[]	NoFriendship;
	private	boolean		EventSecondTime =false;
	private	boolean		MessageBoard =false;

	private	byte	Pt;					//パーティ
	private	byte	Dfloor,Dx,Dy;
	private	byte	Ddirection;
	private	byte	PreX,PreY;
	private	int		Dvision;
	private	int[][][]	MonsterRoom;

	public void inputText(String Text){
		int flag =0;
		if(!Text.equals("")){	//入力があった場合
			Text =Gm.zenkakuToHankaku(Text);

			EventAry[0] =Gm.zenkakuToHankaku(EventAry[0]);
			String	QuestionListStrAry[] =EventAry[0].split("<\\*>");
			int	QuestionListStrArySize =QuestionListStrAry.length;

			int	RightNumber =0;	//正解の番号　0の場合は不正解
			for (int i=1;i<QuestionListStrArySize;i++) {
				if(QuestionListStrAry[i].equals(Text)){
					RightNumber =1;
					break;
				}
			}

			if(RightNumber!=0){	//正解の場合
				flag =1;
				eventAction3(true,false);
			}

			if(flag ==0){eventAction3(false,false);}
		}
		else{eventAction3(false,false);}
	}

	//-----------------------------------------------------

	public boolean encounterCheck(){
		MainPanel	MP=Gm.FRAME.MP;
		boolean	endCondition =false;

		boolean	mode =true;
		int		MonsterRoomNumber=MonsterRoom[Dfloor][Dx][Dy];
		int		temp;
		if(MonsterRoomNumber>-1){
			if(!CheckedMonsterRoom[MonsterRoomNumber]){
				if(RoomGuardian[Dfloor][MonsterRoomNumber].equals("")){
					//設定がない場合
					temp=(int)Gm.strCalculation(MonsterRoomEncounterRate[Dfloor]);
					if(temp<0){temp=0;}
					else if(temp>1000){temp=1000;}
					if(temp>=Gm.dice(1,1000)){
						if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("monster room encount rate: "+temp/10.0+"%");}
						MP.clear("message");
						MP.clearEventImage();

						mode=false;
						Gm.EH.setStopKey("Encounter");
						Gm.BATTLE.encounter("","","100",NoFriendship[Dfloor],false,BattleMusic[Dfloor],"","");
						Gm.EH.clearStopKey();
					}
					else{
						CheckedMonsterRoom[MonsterRoomNumber]=true;
					}
				}
				else{
					String	EventStrAry16[] =RoomGuardian[Dfloor][MonsterRoomNumber].split("<>");
					if(Gm.conditionCheck(EventStrAry16[0],Pt)){	//条件が合致した場合
						if(EventStrAry16[9].indexOf("false")>-1){
							if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("monster room guardian [true]");}
							String mName;
							if(EventStrAry16[1].equals("-1")){mName="";}
							else{mName=EventStrAry16[1];}
							String fName;
							int fRate;
							if(EventStrAry16[2].equals("-1")){fName="";fRate=100;}
							else if(EventStrAry16[2].equals("-2")){fName="";fRate=0;}
							else{fName=EventStrAry16[2];fRate=0;}
							String dungeonMusic;
							if(EventStrAry16.length>7){
								if(EventStrAry16[7].equals("none")){
									dungeonMusic="";
								}
								else{
									dungeonMusic=EventStrAry16[7];
								}
							}
							else{dungeonMusic = "";}

							MP.clear("message");
							MP.clearEventImage();

							mode=false;
							Gm.EH.setStopKey("Encounter");
							Gm.BATTLE.encounter(mName,fName,String.valueOf(fRate),NoFriendship[Dfloor],false,BattleMusic[Dfloor],EventStrAry16[3],dungeonMusic);
							Gm.EH.clearStopKey();
						}
						else{
							CheckedMonsterRoom[MonsterRoomNumber]=true;
						}
					}
					else if(EventStrAry16[10].indexOf("false")>-1){
						if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("monster room guardian [false]");}
						//条件が合致しない場合
						String mName;
						if(EventStrAry16[4].equals("-1")){mName="";}
						else{mName=EventStrAry16[4];}
						String fName;
						int fRate;
						if(EventStrAry16[5].equals("-1")){fName="";fRate=100;}
						else if(EventStrAry16[5].equals("-2")){fName="";fRate=0;}
						else{fName=EventStrAry16[5];fRate=0;}
						String dungeonMusic;
						if(EventStrAry16.length>7){
							if(EventStrAry16[8].equals("none")){
								dungeonMusic="";
							}
							else{
								dungeonMusic=EventStrAry16[8];
							}
						}
						else{dungeonMusic = "";}

						MP.clear("message");
						MP.clearEventImage();

						mode=false;
						Gm.EH.setStopKey("Encounter");
						Gm.BATTLE.encounter(mName,fName,String.valueOf(fRate),NoFriendship[Dfloor],false,BattleMusic[Dfloor],EventStrAry16[6],dungeonMusic);
						Gm.EH.clearStopKey();
					}
					else{
						CheckedMonsterRoom[MonsterRoomNumber]=true;
			}}}}

		//モンスター部屋で戦闘にならなかった場合のみランダムエンカウント処理を行う
		if(mode){
			//ランダムエンカウント
			String rate =Gm.replaceStr(EncounterRate[Dfloor],"plus",String.valueOf(Gm.PARTY[Pt].getValue("encounterPlus")));
			temp=(int)Gm.strCalculation(rate);

			if(temp<0){temp=0;}
			else if(temp>1000){temp=1000;}
			if(temp>=Gm.dice(1,1000)){
				if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("random encount rate: "+temp/10.0+"%");}
				MP.clear("message");
				MP.clearEventImage();

				Gm.EH.setStopKey("Encounter");
				Gm.BATTLE.encounter("","",BoxAppearance[Dfloor],NoFriendship[Dfloor],false,BattleMusic[Dfloor],"","");
				Gm.EH.clearStopKey();
			}
		}

		return endCondition;
	}

	//-----------------------------------------------------

	//立ち入り禁止の場所に入れるかどうか
	private	boolean offLimitsCheck(int pNumber,int eNumber){
		boolean	endCondition =false;

		boolean[]	alignment = new boolean[3];
		for(int i=0;i<alignment.length;i++){alignment[i]=false;}
		boolean[]	sex =new boolean[4];
		for(int i=0;i<sex.length;i++){sex[i]=false;}
		int pMember =Gm.PARTY[pNumber].getMemberNum();
		int pc;
		for(int i=0;i<pMember;i++){
			pc=Gm.PARTY[pNumber].getMember(i);

			alignment[Gm.PC[pc].getValue("alignment")]=true;
			sex[Gm.PC[pc].getValue("sex")]=true;
		}

		String[]	EventStrAry1  = EnterLimit[eNumber].split(",",-1);

		for(int i=0;i<3;i++){
			if(EventStrAry1[0].indexOf(String.valueOf(i))>-1 && alignment[i]){
				endCondition =true;
				break;
		}}

		if(!endCondition){
			for(int i=0;i<4;i++){
				if(EventStrAry1[1].indexOf(String.valueOf(i))>-1 && sex[i]){
					endCondition =true;
					break;
		}}}

		return endCondition;
	}

	//----------------------------------------------

	//ダンジョンからの脱出
	public void warpOut(){
		MainPanel MP =Gm.FRAME.MP;

		partyLocation();
		int temp[] = new int[2];

		if(Space[Dfloor][Dx][Dy].charAt(0)=='W'){	//帰還ポイントの場合
			pointCheck("none");

			//帰還ポイントの場所を求める
			temp =warpPoint(Space[Dfloor][Dx][Dy]);
			PreX =(byte)temp[0];
			PreY =(byte)temp[1];

			Gm.PARTY[Pt].setValue("x",temp[0]);
			Gm.PARTY[Pt].setValue("y",temp[1]);

			Gm.EH.setFlag("warp",true);
			Gm.EH.setFlag("keyNot",true);
		}
		else{
			move("none");
		}
	}

	//----------------------------------------------
	//踏破判定ルーチン　チェックしていなかった場合はフラグをたてる
	public void pointCheck(String situation){
		//situation:advance/advanceRight/advanceLeft/none
		partyLocation();

		int Px;
		int Py;

		Px = Dx;
		Py = Dy;

		if(situation.equals("advance")){
			if(Ddirection==0){Py++;}
			else if(Ddirection == 1){Px++;}
			else if(Ddirection == 2){Py--;}
			else if(Ddirection == 3){Px--;}

			Px = widthCheck(Px);
			Py = heightCheck(Py);
		}
		else if(situation.equals("advanceLeft")){
			if(Ddirection==0){Px--;}
			else if(Ddirection == 1){Py++;}
			else if(Ddirection == 2){Px++;}
			else if(Ddirection == 3){Py--;}

			Px = widthCheck(Px);
			Py = heightCheck(Py);
		}
		else if(situation.equals("advanceRight")){
			if(Ddirection==0){Px++;}
			else if(Ddirection == 1){Py--;}
			else if(Ddirection == 2){Px--;}
			else if(Ddirection == 3){Py++;}

			Px = widthCheck(Px);
			Py = heightCheck(Py);
		}

		if(!CheckedSpace[DungeonNumber][Dfloor][Px][Py]){
			CheckedSpace[DungeonNumber][Dfloor][Px][Py]=true;
			Gm.Sd.CheckedSpace[DungeonNumber][Dfloor][Px][Py]=true;
		}
	}

	//すべての索敵ルーチンで使う変数の設定
	private	void partyLocation(){
		Pt = (byte)Gm.getActiveParty();
		Dfloor =(byte)Gm.PARTY[Pt].getValue("floor");
		Dx = (byte)Gm.PARTY[Pt].getValue("x");
		Dy = (byte)Gm.PARTY[Pt].getValue("y");
		Ddirection =(byte)Gm.PARTY[Pt].getValue("direction");
		Dvision=Gm.PARTY[Pt].getValue("vision");
	}

	public void annihilateProcessing(){
		MainPanel	MP=Gm.FRAME.MP;

		EventSecondTime=false;
		MessageBoard=false;
		EventWarp=false;

		Gm.PARTY[Pt].spellEffectClear(true);

		int memberNumber = Gm.PARTY[Pt].getMemberNum();

		String[] martyrs = new String[memberNumber];
		int ptm;
		for(int i =0;i<memberNumber;i++){
			ptm =Gm.PARTY[Pt].getMember(i);
			martyrs[i] =Gm.PC[ptm].getName();

			//状態が4以上の場合はHPを減らさない
			if(Gm.PC[ptm].getValue("state")<4){
				Gm.PC[ptm].hpPlus(-99999);
			}
		}
		Gm.PARTY[Pt].check();
		MP.setStrAryTmp(martyrs);

		Mode ="annihilate";
		MP.bgSet("frameFull","");

		MP.clear("partyStatus");
		MP.clear("textAll");
		MP.clear("textTopAll");
		MP.clear("textUnderAll");
		Gm.SOUND.bgmPlay("annihilate");

		MP.clear("cg");

		for(int i=0;i<memberNumber;i++){
			if((i==0&&memberNumber==1)||(i==1&&memberNumber==3)||(i==4&&memberNumber==5)){
				MP.cgSet(i,"restInPeace",70,70,115,110,false);
			}
			else if(i==0&&memberNumber>2){
				MP.cgSet(i,"restInPeace",70,70,50,20,false);
			}
			else if((i==0&&memberNumber==2)||(i==1&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,50,110,false);
			}
			else if((i==1&&(memberNumber==4||memberNumber==5))||(i==2&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,50,200,false);
			}
			else if((i==2&&(memberNumber==4||memberNumber==5))||(i==3&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,180,20,false);
			}
			else if((i==1&&memberNumber==2)||(i==4&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,180,110,false);
			}
			else if((i==2&&memberNumber==3)||(i==3&&(memberNumber==4||memberNumber==5))||(i==5&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,180,200,false);
			}
		}
		MP.setValueBoolean("viewCg",true);

		partyLocation();

		boolean delete =false;
		if(Space[Dfloor][Dx][Dy].equals("a")||Space[Dfloor][Dx][Dy].equals("mid-air")){
			//"a"または空中の場所

			if(Gm.ROCK_LOST){
				while(Gm.PARTY[Pt].checkParty()){
					//メンバーをパーティから取り除き削除する
					int m =Gm.PARTY[Pt].getMember(0);
					Gm.PARTY[Pt].deleteMember(m);
					Gm.pcDelete((byte)m);
				}

				Gm.PARTY[Pt].setValue("dungeonNumber",-1);
			}
			else{delete =true;}
		}

		if(Gm.RETURN_PARTY_ANNIHILATION){
			delete =true;
		}
		if(delete){Gm.partyDissolution(Pt);}
		Gm.setActiveParty(-1);

		if(Gm.SAVE_ANNIHILATION){
			Gm.save("Annihilation");
		}

		Gm.EH.setFlag("wait",true);
		Gm.EH.setFlag("keyNot",true);
		MP.paintRepaint();
	}

	public void returnGround(){
		MainPanel	MP=Gm.FRAME.MP;

		EventSecondTime=false;
		MessageBoard=false;
		EventWarp=false;

		Mode="";

		MP.setValueBoolean("viewCg",false);
		MP.clear("cg");
		MP.clear("aLine");

		Gm.modeSet("town");

		int activeParty=Gm.getActiveParty();
		Gm.PARTY[activeParty].setValue("dungeonNumber",-1);
		Gm.PARTY[activeParty].spellEffectClear(true);

		int memberNumber = Gm.PARTY[activeParty].getMemberNum();
		int m;
		for(int i=0;i<memberNumber;i++){
			m =Gm.PARTY[activeParty].getMember(i);
			Gm.PC[m].setValue("poison",0);
			Gm.PC[m].setValueBoolean("sealSpell",false);
			Gm.PC[m].setValue("sealSpellInt",0);
			Gm.pcRecoveryOnReturn(Gm.PC[m]);
			Gm.PC[m].check();
		}
		//削除処理
		Gm.PARTY[activeParty].deleteLostPc();

		int i =0;
		memberNumber = Gm.PARTY[activeParty].getMemberNum();
		int pc;
		while(i<memberNumber){
			pc =Gm.PARTY[activeParty].getMember(i);
			if(Gm.PC[pc].getValue("state")>1){
				Gm.PARTY[activeParty].deleteMember(pc);

				memberNumber = Gm.PARTY[activeParty].getMemberNum();
			}
			else{
				i++;
			}
		}

		Gm.PARTY[activeParty].setValueStr("dungeonMusic","");
		Gm.PARTY[activeParty].check();
		Gm.PARTY[activeParty].statusSet();
		MP.bgSet("frame","");

		Gm.save("It returns to the ground");

		Gm.TOWN.modeSet("castleTown",0,true);
	}

	//-------------------------------------------
	//MPにマップ情報をセットする
	public void mpMapSet(int floor){
		Gm.FRAME.MP.mapSet(floor,Width,Height,CheckedSpace[DungeonNumber][floor],WestWall[floor],SouthWall[floor],Space[floor]);
	}
	//-------------------------------------------
	private	void frontWallChange(int floor, int x, int y, int d, String type){
		//dが0から3以外の場合は何もしない
		if(d==0){
			SouthWall[floor][x][heightCheck(y+1)]=type;}
		else if(d==1){
			WestWall[floor][widthCheck(x+1)][y]=type;}
		else if(d==2){
			SouthWall[floor][x][y]=type;}
		else if(d==3){
			WestWall[floor][x][y]=type;
	}}
}
