package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JPanel;

/**	メインパネルクラス
 */
public class MainPanel extends JPanel implements ActionListener, MouseMotionListener{
	/**GameMode格納変数*/					private GameMode Gm;
	/**選択を促すメッセージ表示中か否か*/		private boolean DesireMessage = false;
	/**選択不可行スキップ*/					private boolean SelectLoop = true;
	/**ステータス表示メニュー*/				private boolean StatusMenu = false;
	private boolean BattleStatus = false;
	private boolean ViewAbility = false;
	/**CG表示*/								private boolean ViewCg = false;
	/**場所名表示*/							private boolean LocationText = false;
	private boolean NotEnterSound = false;
	/**罠表示*/								private boolean TrapView = false;
	/**Event表示*/							private boolean EventView = false;
	/**画像透過処理に使うか否か*/				private boolean[] CgTransparent;
	/**spell使用時の修正表示等*/				private boolean SpellMode;
	private int MessageLine = 0;
	private int SelectLine = 0;
	private int StatusPc = -1;
	private int MonsterCatalog = -1;
	/**現在のfontSize設定値*/				private int FontSize = 0;
	private int[] Abi;
	private int Select;
	private int TargetF;
	private int SelectTarget;
	private int TargetNum;
	/**選択Pc表示用*/						private int PartySelectLine = -1;
	/**選択中の魔法・アイテムの情報*/			private int[] SpellSel;
	/**読み込み画像表示配置X軸格納変数*/		private int[] CgX;
	/**読み込み画像表示配置Ｙ軸格納変数*/		private int[] CgY;
	private int[] CgXT;
	private int[] CgYT;
	/**Event画像展開用*/						private int EventCgW;
	/**読み込み画像の透明データ格納変数*/		private int[][][] ReadImageAlpha;
	/**壁情報*/								private int[] Wall = new int[28];
	/**背景表示種類*/							private String BgMode = "none";
	/**画面のモード*/							private String Mode = "";
	/**背景画像取得用String */				private String ReadBgImageName = "";
	/**キーテスト用のvariable*/				private String KeyTestText = "";
	private String ALine = "";
	/**locationに表示するText*/				private String Location = "";
	/**メイン表示に使用するText*/			private String Message = "";
	/**Statusに表示するText*/				private String PartyStatus = "";
	private String StrTmp;
	private String MSelectMode = "";
	/**ステータス表示ClassMode*/				private String SelectClassMode;
	/**ステータスで選択したモード*/			private String StatusSelectClassMode = "";
	/**リンクコメントを格納*/				private String LinkComment = "";
	/**選択リンク処理用*/					private String SelectMode = "";
	/**選択Pc処理用*/						private String PartySelectMode = "";
	private String SelLinkComment = "";
	/**読み込み画像名データ格納変数*/			private String[] ReadImageName;
	/**メッセージ表示用のalign,center,left,right*/private String MessageAlign = "left";
	/**event画像取得用String */				private String ReadEventImageName = "";
	/**face画像取得用String */				private String ReadFaceImageName = "";
	/**Status画像取得用String */				private String ReadStatusImageName = "";
	/**読み込み画像データ格納変数*/			private BufferedImage[] ReadImage;
	/**Pc(選択しているPC)*/					private PcModel Pc;
	/**選択候補の効果文字列*/				private String Effect = "";
	/**選択候補として抽出した効果の番号*/		private ArrayList<Integer> SelStack;

	/**
	 * 魔法・アイテムの効果選択後の処理。
	 * 対象の選択が必要な効果ならPC選択へ移り、そうでなければ効果をそのまま発動する。
	 */
	private void selectAction(String str){
		String[] strList = str.split(",");
		int selectIndex = Integer.parseInt(strList[1]);
		//3番目以降の値は数値であることだけを確認する
		if(strList.length > 2){
			Integer.parseInt(strList[2]);
			Integer.parseInt(strList[3]);
		}
		
		//	--------------------------------------------------------------------
		//	魔法・アイテムの効果選択
		if( strList[0].matches("sel(Spell|Item)") ){
			int spType = 0;
			String selEffect;
			String[] selEffectStr,selEffectValue;
			boolean clickSel = false;
			//spell item別引数
			if(strList[0].equals("selItem")){
				spType = 3;
			}
			
			//選択された効果を取り出す
			selEffect		= Effect.split("<\\*>")[SelStack.get(selectIndex)];
			selEffectStr	= selEffect.split("<>");
			//対象選択が必要な効果が含まれているか
			for(int count = 0; count < selEffectStr.length; count++){
				String tmp = selEffectStr[count];
				if( tmp.indexOf(",") < 0 ){
					selEffectValue	= new String[2];
					selEffectValue[0] = "-1";
					selEffectValue[1] = "0";
				}else{
					selEffectValue	= tmp.split(",");
				}
				if( Integer.parseInt(selEffectValue[1]) == 1 ){
					clickSel = true;
					break;
				}
			}
			Effect = selEffect;
			//	--------------------------------------------------------------------
			//	対象を選ぶ効果の場合はPC選択へ
			if( clickSel == true ){
				Select = 0;
				set("partyStatusStr",Gm.PARTY[Gm.getActiveParty()].statusGet());
				String statusMes;
				if(strList[0].equals("selItem")){
					statusMes = "ITEM_USE_WHOM";
					Mode = "itemUsePcSel2";
				}else{
					statusMes = "CAST_WHOM";
					Mode = "selectSpellPcSel2";
				}
				set("textTop", Gm.DEFAULT_MESAGE.get(statusMes) + "<>center<>9<>-1");
				paintRepaint();
			}else{
				//対象を選ばない効果はtargetF,Targetに-1を渡してそのまま発動
				Gm.SPELL_EF.spellEffect(SpellSel[0], SpellSel[1], SpellSel[2], spType, Pc.PC_NUM, -1,-1,Effect);

				Effect = "";
			}
		}
	}
	
	/**
	 * 	dungeonSelectTypeSpell(String result,flag,xx)
	 *　isSpellはtrue:魔法、false:アイテム
	 */
	public boolean dungeonSelectTypeSpell(String spellString,boolean isSpell,int pcNum,int spellNum,int effect){
		String dataStr;
		String[] spellSelect,spellStrList;
		int selectNum,loopNum,workInt;
		ArrayList<Integer> selectList = null;
		//	--------------------------------------------------------------------
		if( isSpell ){
			dataStr = Gm.spellEffectReplace(spellString, 0);
		}else{
			dataStr = Gm.spellEffectReplace(spellString, 1);
			//内部使用でＳｅｌＳｐｅｌｌ変数に値を保存してからセレクトに行く
			Pc = Gm.PC[pcNum];
			SpellSel = new int[4];
			SpellSel[0] = 1;
			SpellSel[1] = spellNum;
			SpellSel[2] = effect;
		}
		if( dataStr.indexOf("<notCancel>") > -1 ){
			dataStr = dataStr.split("<notCancel>")[1];
		}
		//レベル制限行
		if( dataStr.indexOf("<->") > -1 ){
			spellSelect = dataStr.split("<->");
			if( Gm.PC[pcNum].getValue("level") >= Integer.parseInt(spellSelect[0]) ){
				//指定レベル以上で行を通過
				dataStr = spellSelect[1];
			}else{
				//レベルが低ければ通過できない
				return false;
			}
		}
		if(dataStr.indexOf("<+>") > -1){
			spellSelect = dataStr.split("<\\+>");
			//男女別
			if(spellSelect.length==4){
				dataStr = spellSelect[Gm.PC[pcNum].getValue("sex")];
			}else{
				//通常
				dataStr = spellSelect[Gm.PC[pcNum].getValue("alignment")];
			}
		}
		if( dataStr.indexOf("<*>") > -1 ){
			spellStrList = dataStr.split("<\\*>");
			//ランダム指定は選択させない
			if(spellStrList[0].equals("random")){
				return false;
			}
			//選択行分割、最大10件
			selectList = new ArrayList<Integer>();
			StringBuffer tmpBuf = new StringBuffer();
			for(int i=1,size=spellStrList.length;i<size && i<=10;i++){
				if(i>1)tmpBuf.append("<*>");
				tmpBuf.append(spellStrList[i]);
				selectList.add(i-1);
			}
			Effect = tmpBuf.toString();
			//先頭要素の1番目は提示する候補数、以降は各候補の表示名
			spellSelect	= spellStrList[0].split(",");
			selectNum = Integer.parseInt(spellSelect[0]);
			loopNum	= selectList.size();
			if( selectNum < 1 ){
				selectNum = 1;
			}else if( selectNum > loopNum ){
				selectNum = loopNum;
			}else if( selectNum > 10 ){
				selectNum = 10;
			}
			SelStack	= new ArrayList<Integer>();
			loopNum = 0;
			
			//候補からランダムに選ぶ
			while( loopNum < selectNum ){
				workInt = selectList.size();
				if( workInt > 0 ){
					int useItem = (Gm.dice(1, workInt))-1;
					SelStack.add(selectList.get(useItem));
					selectList.remove(useItem);
				}
				loopNum++;
			}
			Collections.sort(SelStack);
			selectNum = SelStack.size();
			
			spellStrList = new String[selectNum];
			for( loopNum = 0; loopNum < selectNum; loopNum++ ){
				spellStrList[loopNum]	= spellSelect[ SelStack.get(loopNum) + 1 ];
				spellStrList[loopNum]	= Gm.replaceStr(spellStrList[loopNum], "<\\*\\*>", ",");
			}
			set("textTop", Gm.DEFAULT_MESAGE.get("WHICH_BOON_DO_YOU_DESIRE_IN_CAMP") + "<>center<>-1<>-1" );
			DesireMessage = true;
			if( isSpell ){
				SpellMode = true;
				selectSet("campSpell",spellStrList,0,0,3,0,"center");
				set("select","selSpell");
			}else{
				selectSet("campItem",spellStrList,0,0,3,0,"center");
				set("select","selItem");
			}
			Gm.SOUND.sePlay("spell");
			paintRepaint();
		}else{
			return false;	
		}
		return true;
	}
	//===============================================================
	//イメージを指定されたサイズのマス目ごとに平均色に置き換える
	/**
	 * @args
	 * Image bufImg		整形対象の画像
	 * int mozSize		マス目のサイズ
	 **/
	public BufferedImage mozaic(BufferedImage bufImg,int mozSize){
		int ala		=0;
		int red		=0;
		int green	=0;
		int blue	=0;

		BufferedImage bufOutImg;
		
		int aveNum	=0;
		int pixcel	=0;
		
		int imageXsize	=bufImg.getWidth();
		int imageYsize	=bufImg.getHeight();
		
		if( imageXsize < 2 || imageYsize < 2 ){
			//幅か高さが2未満の画像はそのまま返す
			return bufImg;
		}
		
		bufOutImg	= new BufferedImage(imageXsize, imageYsize, BufferedImage.TYPE_INT_ARGB);
		if( mozSize < 2 ){
			mozSize = 2;
		}
		if( mozSize > imageXsize ){
			mozSize = imageXsize;
		}
		if( mozSize > imageYsize ){
			mozSize = imageYsize;
		}
		int iX1		=0;
		int iX2		=mozSize;
		int iY1		=0;
		int iY2		=mozSize;
		while( true ){
			//処理の対象となるピクセルのARGB各値の合計値を出して処理単位の数値で割る
			for( int i = iX1; i < iX2; i = i + (iX2 - 1) ){
				for( int j = iY1; j < iY2; j = j + (iY2 - 1) ){
					pixcel	= bufImg.getRGB(i, j);
					ala	+=	 pixcel >> 24 & 255;
					red	+=	(pixcel >> 16 & 255);
					green	+=	(pixcel >> 8 & 255);
					blue	+=	 pixcel & 255;
					aveNum ++;
				}
			}
			ala	/= aveNum;
			red	/= aveNum;
			green	/= aveNum;
			blue	/= aveNum;
			//マス目を平均色で塗る
			for(int i = iX1; i < iX2; i++ ){
				for(int j = iY1; j < iY2; j++ ){
					bufOutImg.setRGB(i, j, (ala << 24) + (red <<16) + (green <<8 ) + blue);
				}
			}

			aveNum	= 0;
			ala		= 0;
			red		= 0;
			green	= 0;
			blue	= 0;
			
			if( iX2 == imageXsize && iY2 == imageYsize ){
				return bufOutImg;
			}
			if( iX2 == imageXsize ){
				iX1	= 0;
				iX2	= mozSize;
				iY1	= iY2;
				iY2	= iY2 + mozSize;
				if( iY2 > imageYsize ){
					iY2 = imageYsize;
				}
			}else{
				iX1	= iX2;
				iX2	= iX2 + mozSize;
				if( iX2 > imageXsize ){
					iX2 = imageXsize;
				}
			}
		}
	}
	
	//左上の点と同じ色を透明色に変換する
	public void transparent(int index){
		int imageXsize	=ReadImage[index].getWidth();
		int imageYsize	=ReadImage[index].getHeight();
		
		int[][] imageBufArray	= new int[imageXsize][imageYsize];
		int tColor	= 0;
		int pixcel	= 0;
		int color	= 0;
		int tmp		= 0;
		
		for( int i = 0; i < imageXsize; i++ ){
			for( int j = 0; j < imageYsize; j++ ){
				pixcel	= ReadImage[index].getRGB(i, j);
				tmp		= pixcel >> 24 & 255;
				color	= ((pixcel >> 16 & 255) << 16) + ((pixcel >> 8 & 255) << 8) + (pixcel & 255);
				if( i == 0 && j == 0 ){
					tColor	= color;
				}
				if( color == tColor ){
					imageBufArray[i][j]	= 0;
				}else{
					imageBufArray[i][j]	= pixcel;
				}
			}
		}
		ReadImage[index] = new BufferedImage(imageXsize, imageYsize, BufferedImage.TYPE_INT_ARGB);
		for( int i = 0; i < imageXsize; i++ ){
			for( int j = 0; j < imageYsize; j++ ){
				ReadImage[index].setRGB(i, j, imageBufArray[i][j]);
			}
		}
	}
	public void transparentLevel(int index,int level,boolean levelPlus){
		int imageXsize	=ReadImage[index].getWidth();
		int imageYsize	=ReadImage[index].getHeight();
		
		int[][] imageBufArray	= new int[imageXsize][imageYsize];
		int tmp		= 0;
		int pixcel	= 0;
		int pixcelAlpha	= 0;
		int red = 0;
		int green = 0;
		int blue = 0;
		
		//指定値の範囲補正
		if(levelPlus){
			if( level < 0 ){
				level = 0;
			}else if( level > 100 ){
				level = 100;
			}
		}else{
			if( level < 0 ){
				level = 0;
			}else if( level > 255 ){
				level = 255;
			}
		}
		//所定のアルファ値に変換
		for( int i = 0; i < imageXsize; i++ ){
			for( int j = 0; j < imageYsize; j++ ){
				pixcel = ReadImage[index].getRGB(i, j);
				tmp = pixcel >> 24 & 255;
				red = pixcel >> 16 & 255;
				green = pixcel >> 8 & 255;
				blue = pixcel & 255;
				if(levelPlus){
					pixcelAlpha = (int)(ReadImageAlpha[index][i][j] * (level / 100.0));
				}else{
					//元のアルファ値と比較して低い方を優先
					if(ReadImageAlpha[index][i][j] < level){
						pixcelAlpha = ReadImageAlpha[index][i][j];
					}else{
						pixcelAlpha = level;
					}
				}
				pixcel = (pixcelAlpha << 24) + (red <<16) + (green <<8 ) + blue;
				imageBufArray[i][j]	= pixcel;
			}
		}
		
		ReadImage[index] = new BufferedImage(imageXsize, imageYsize, BufferedImage.TYPE_INT_ARGB);
		for( int i = 0; i < imageXsize; i++ ){
			for( int j = 0; j < imageYsize; j++ ){
				ReadImage[index].setRGB(i, j, imageBufArray[i][j]);
			}
		}
	}
		
	//	--------------------------------------------------------------------
	//	独自setter===================================================================================================
	public void setValue(String name , int value){
		if(name.equals("select") )	this.Select	= value;
	}
	
	public void setValueBoolean(String name , boolean value){
		if(name.equals("statusMenu") )			StatusMenu	= value;
		else if(name.equals("viewAbility") )	ViewAbility	= value;
		else if(name.equals("viewCg") )			ViewCg	= value;
		else if(name.equals("locationText") )	LocationText	= value;
		else if(name.equals("notEnterSound") )	NotEnterSound	= value;
		else if(name.equals("trapView") )		this.TrapView	= value;
		else if(name.equals("eventView") )		this.EventView	= value;
		else if(name.equals("spellMode") )		this.SpellMode	= value;
	}
	
	public void setValueStr(String name , String value){
		if(name.equals("mode") )	this.Mode	= value;
		else if(name.equals("linkComment") )			this.LinkComment	= value;
		else if(name.equals("messageAlign") )
		{
			this.MessageAlign = value;
		}else if( name.equals("keyTestText") ){
			//常に24バイト幅で中央寄せしてセット
			value = strCut(value,24);
			int valueLength = 24 - strCount(value);//残りの表示バイト数
			StringBuffer tmp = new StringBuffer(strLengthFit("",valueLength / 2));
			tmp.append(value);
			if(valueLength % 2 == 0){
				tmp.append(strLengthFit("",valueLength / 2));
			}else{
				tmp.append(strLengthFit("",valueLength / 2+1));
			}
			this.KeyTestText	= tmp.toString();
		}
	}
	
	public void setValue(String name,int key,int value){
		if( name.equals("spellSel") )	this.SpellSel[key]	= value;
		else if( name.equals("wall") )	this.Wall[key]	= value;
	}
	//	--------------------------------------------------------------------
	//	getter===================================================================================================
	public int getValue(String name){
		if( name.equals("select") )	return Select;
		else if( name.equals("targetF") )	return TargetF;
		else if( name.equals("selectTarget") )	return SelectTarget;
		else if( name.equals("targetNum") )	return TargetNum;
		else if( name.equals("eventCgW") || name.equals("CgW") )	return EventCgW;
		else if( name.equals("fontSize") )	return FontSize;
		
		return 0;
	}

	public int getValue(String name,int key){
		if( name.equals("cgX") )	return CgX[key];
		else if( name.equals("cgY") )	return CgY[key];
		else if( name.equals("cgXT") )	return CgXT[key];
		else if( name.equals("cgYT") )	return CgYT[key];
		else if( name.equals("spellSel") )	return SpellSel[key];
		else if( name.equals("abi") )	return Abi[key];
		
		return 0;
	}
	public boolean getValueBoolean(String name){
		if( name.equals("statusMenu") )	return StatusMenu;
		else if( name.equals("viewAbility") )	return ViewAbility;
		else if( name.equals("viewCg") )		return ViewCg;
		else if( name.equals("trapView") )		return TrapView;
		else if( name.equals("eventView") )		return EventView;
		
		return false;
	}
	public boolean getValueBoolean(String name,int key){
		if( name.equals("cgTransparent") )	return CgTransparent[key];
		
		return false;
	}
	
	public String getValueStr(String name){
		if( name.equals("bgMode") )				return BgMode;
		else if( name.equals("mode") )				return Mode;
		else if( name.equals("readImageName") )		return ReadBgImageName;
		else if( name.equals("readEventImageName") )		return ReadEventImageName;
		else if( name.equals("readFaceImageName") )		return ReadFaceImageName;
		else if( name.equals("readStatusImageName") )		return ReadStatusImageName;
		
		else if( name.equals("linkComment") )		return LinkComment;
		else if( name.equals("aLine") )				return ALine;
		else if( name.equals("location") )			return Location;
		else if( name.equals("partyStatus") )		return PartyStatus;
		else if( name.equals("message") )			return Message;
		else if( name.equals("messageAlign") )		return MessageAlign;
		else if( name.equals("effect") )			return Effect;
		return "";
	}

	public String getValueStr(String name,int key){
		if( name.equals("readImageName") )	return ReadImageName[key];
		
		return "";
	}
	
	//	--------------------------------------------------------------------
	//	public method===================================================================================================
	//画面処理
	
	public void reset(){
		Mode = "";
		SpellMode = false;
		this.PartySelectMode = "";
		this.DesireMessage = false;
		this.SelectLoop = true;
		this.StatusMenu = false;
		this.ViewAbility = false;
		this.ViewCg = false;
		this.LocationText = false;
		this.NotEnterSound = false;
		this.TrapView = false;
		this.EventView = false;

		this.BattleStatus = false;
		//	--------------------------------------------------------------------
		//	パネル初期化
		clear("aLine");
		clear("location");
		clear("partyStatus");
		clear("status");
		clear("message");
		clear("mapLocation");
		clear("select");
		clear("monsterSelect");
		clear("cg");
		
		clear("textAll");
		clear("textTopAll");
		clear("textUnderAll");
		clear("noFrameTextAll");
		
		bgSet("none","");
		clearEventImage();
		clearFaceImage();
		clearStatusImage();
		
		this.Select			= -1;
		
		//	--------------------------------------------------------------------
		//	選択状態の初期化
		this.PartySelectLine			= -1;
		this.MessageLine		= 0;
		this.SelectLine		= 0;
		this.StatusPc		= -1;
		this.MonsterCatalog		= -1;
		this.SelectMode = "";

		this.SelLinkComment		= "";
		this.LinkComment		= "";
		this.SelectClassMode		= "";
		this.MSelectMode		= "";
		this.StatusSelectClassMode	 = "";
		this.PartySelectMode = "";
		
		StrTmp		= "";
		this.Effect		= "";
	}
}
