package classFile;

import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener{
	//クラスを使うもの
	private GameMode Gm;										//GameModeクラス
	private PcModel Pc;											//PcModelクラス
	
	//フラグ・一時的な数字等
	private boolean SelectLoop = true;							//左右キーの際にループするかしないか
	private int MessageLine = 0;								//メッセージの表示行数（1=1行、2=2行目・・・・・）
	private int SelectLine = 0;									//選択肢の表示行数（1=1行、2=2行目・・・・・）
	private byte NoFrameTextNum = -1;							//テキストフレームが無いテキストの個数
	private int StatusPc = -1;									//ステータスで表示するPCナンバー
	
	private int Select;											//選択しているもの
	private int Select2;										//選択しているものからフレーム数分抜いたもの
	private int SelectF;										//フレームの頭
	private int SelectLimit;
	private int SelectFrame;
	private int MSelect;										//MSelect用
	
	//特殊文字関係
	private String StrTmp;										//テンポラリーな文字
	private String MapLocation = "off";							//マップロケーション
	private String MessageAlign = "left";						//メッセージの左右
	private String PartyStatus = "";							//パーティーステータス表示用文字
	private String MSelectMode = "";							//MSelectウィンドウ時の種類
	private String SelectClassMode;								//SelectClassWindow時の種類
	private String SelectMode = "";								//SelectWindow時の種類
	private String SelectAlign;									//SelectWindow時の文字配列
	private String ALine = "";									//ALineクリアに必要
	private String Mode = "";									//選択モード
	private String Location = "";								//ロケーション
	private String Message = "";								//メッセージ
	private String MessageMode = "";							//メッセージを入力表示する時のモード⇒text or story
	private byte TextNum = -1;									//一時テキストの数
	private String[] Text = new String[5];						//テキスト本文
	private String[] TextAlign = new String[5];					//テキストの左右
	private String[] TextScroll = new String[5];				//テキストスクロール時の数値など（0.3,30,0でスクロールする間隔,カウント数,カウント中かのフラグ）
	private byte TextTopNum = -1;								//テキスト一時表示の数
	private String[] TextTop = new String[5];					//テキスト一時表示のテキスト
	private String[] TextTopAlign = new String[5];				//テキスト一時表示のテキスト左右
	private byte TextUnderNum = -1;								//テキストアンダー表示の数
	private String[] TextUnder = new String[5];					//テキストアンダーのテキスト
	private String[] TextUnderAlign = new String[5];			//テキストアンダーのテキスト左右
	private String[] NoFrameText = new String[5];				//テキストフレームの無いテキスト
	private String NextMessage = "";							//次メッセージ
	private String[] SelectElement;								//選択肢本文
	private String PartySelectMode = "";						//partySelect時に選択が決定された時に処理するもの
	private String SelLinkComment = "";							//文章へのリンクをつける
	private int[] SelLinkList;									//selLinkのAlineのリスト
	private String[] MSelectElement;							//MSelectのテキスト
	private BufferedImage[] ReadImage;							//cg等の画像ファイル置き場
	private int MonsterSelect = 0;								//monsterSelectの時のモンスターの数字
	private int PartySelectLine = -1;							//partySelect時の一度に表示する行数
	private int[] SpellSel;										//スペル選択時の情報
	private int[] TextSel = new int[5];							//テキスト一時表示セレクト選択肢
	private int[] TextTopLine = new int[5];						//テキスト一時表示の数
	private int[] TextTopSel = new int[5];						//テキスト一時表示セレクト選択肢
	private int[] TextUnderLine = new int[5];					//テキストアンダー表示の数
	private int[] TextUnderSel = new int[5];					//テキストアンダーセレクト選択肢
	private double[] TextLine = new double[5];					//テキスト本文の数

	
	public void itemUseSet(PcModel spe_Pc, int s1, int s2, int s3){
		//「使う」選択時のスペル設定
		//s3・・・選択されたアイテム番号
		Pc = spe_Pc;											//Pc選択
		SpellSel = new int[4];
		SpellSel[0] = s1;
		SpellSel[1] = s2;
		SpellSel[2] = s3;
		Mode = "itemUse";										//モードを「アイテム使用」にセット
		if(Gm.ITEM[SpellSel[2]].USE.indexOf("</>") > -1){							//使う用データがある場合
			String[] str = Gm.ITEM[SpellSel[2]].USE.split("</>");					//仕分け
			StrTmp = Gm.spellEffectReplace(str[1],1);				//使う用変換をかける
		}else{
			StrTmp = Gm.spellEffectReplace(Gm.ITEM[SpellSel[2]].USE,1);		//特殊用文字処理したものを代入  
		}
		String swap = StrTmp;
		if(StrTmp.indexOf("<notCancel>") > -1){
			String[] str = StrTmp.split("<notCancel>");					//文字整理
			StrTmp = str[1];												//文字整理
		}
		if(StrTmp.indexOf("<->") > -1){
			String[] str = StrTmp.split("<->");					//文字整理
			StrTmp = str[1];												//文字整理
		}
		if(StrTmp.indexOf("<+>") > -1){
			String[] buf = StrTmp.split("<\\+>");
			int j = 0;
			if(buf.length == 4){
				j = Pc.getValue("sex");
			}else{
				j = Pc.getValue("alignment");
			}
			StrTmp = buf[j];
		} 
		int SpellKinds = 0;
		if(StrTmp.indexOf("<*>") == -1){
			String[] str;
			if(StrTmp.indexOf("<>") < 0){
				str = new String[1];
				str[0] = StrTmp;
			}else{
				str = StrTmp.split("<>");			//所有用の文字で分割
			}
			String[] comment;
			for(int i = 0,I = str.length;i < I;i++){
				if(str[i].indexOf(",") < 0){
					comment = new String[2];
					comment[0] = "-1";
					comment[1] = "0";
				}else{
					comment = str[i].split(",");						//文字整理
				}
				SpellKinds = (int)Integer.parseInt(comment[1]);  //所有種類チェック
				if(SpellKinds == 1 || (SpellSel[0] == 2 && (SpellKinds == 4 || SpellKinds == 6)) == true)break;
			}
		}
		StrTmp = swap;
		if(SpellKinds == 1){									//対象がキャラクターだったら
			Gm.SOUND.sePlay("enter");							//選択音再生
			Select = 0;											//選択数指定
			int i = Gm.getActiveParty();						//パーティーリスト
			set("partyStatusStr",Gm.PARTY[i].statusGet());		//パーティーステータス
			Mode = "itemUsePcSel";									//モード変更
			String str = (String)Gm.DEFAULT_MESAGE.get("ITEM_USE_WHOM");//メッセージ準備
			set("textTop" , str+"<>center<>9<>-1");			//メッセージセット
			paintRepaint();
		}else if(SpellSel[0] == 2 && (SpellKinds == 4 || SpellKinds == 6))return;//対象がモンスターまたはアイテムだったら即発動ではない
		else if(s1 == 1){
			Select = -1;
			Gm.SPELL_EF.spellEffect(SpellSel[0],SpellSel[1],SpellSel[2],3,Pc.PC_NUM,-1,-1,StrTmp);//情報を送る
		}
	}
	public void textSet(String h,int i){
		Text[i] = h;
	}
	public void clear(String h){
		if(h.equals("aLine")){									//Aラインクリア
			ALine = "";
		}else if(h.equals("location")){							//ロケーションクリア
			Location = "";
		}else if(h.equals("partyStatus")){						//パーティーステータスクリア
			PartyStatus = "";
		}else if(h.equals("status") == true){					//ステータスクリア
			StatusPc = -1;
			this.clearFaceImage();
		}else if(h.equals("message") == true){					//メッセージクリア
			Message = "";
			NextMessage = "";
			MessageAlign = "left";
		}else if(h.equals("mapLocation")){						//マップロケーションクリア
			MapLocation = "off";
		}else if(h.equals("select")){							//選択肢終了
			SelectMode = "";
			Mode = "";
		}else if(h.equals("monsterSelect")){					//選択肢終了
			SelectMode = "";
			MonsterSelect = 0;
			Mode = "";
		}else if(h.equals("abilitySelect")){					//選択肢終了
			Mode = "";
			
		}else if(h.equals("textAll")){							//TalkWindowクリア
			for(int i = 0, I = Text.length; i < I; i++){
				Text[i] = "";
				TextAlign[i] = "";
				TextScroll[i] = "";
				TextLine[i] = 0;
				TextSel[i] = -1;
			}
			TextNum = -1;
			
		}else if(h.equals("text")){								//Textクリア
			if(TextNum >= 0){
				Text[TextNum] = "";
				TextAlign[TextNum] = "";
				TextScroll[TextNum] = "";
				TextLine[TextNum] = 0;;
				TextSel[TextNum] = -1;
				TextNum--;
			}
		}else if(h.equals("textTop")){							//TopTextクリア
			if(TextTopNum >= 0){
				TextTop[TextTopNum] = "";
				TextTopAlign[TextTopNum] = "";
				TextTopLine[TextTopNum] = 0;
				TextTopSel[TextTopNum] = -1;
				TextTopNum--;
			}
			
		}else if(h.equals("textTopAll")){						//TopTextAllクリア
			for(int i = 0, I = TextTop.length; i < I; i++){
				TextTop[i] = "";
				TextTopAlign[i] = "";
				TextTopLine[i] = 0;
				TextTopSel[i] = -1;
			}
			TextTopNum = -1;
		}else if(h.equals("textUnder")){							//UnderTextクリア
			if(TextUnderNum >= 0){
				TextUnder[TextUnderNum] = "";
				TextUnderAlign[TextUnderNum] = "";
				TextUnderLine[TextUnderNum] = 0;
				TextUnderSel[TextUnderNum] = -1;
				TextUnderNum--;
			}
			
		}else if(h.equals("textUnderAll")){						//UnderTextAllクリア
			for(int i = 0, I = TextUnder.length; i < I; i++){
				TextUnder[i] = "";
				TextUnderAlign[i] = "";
				TextUnderLine[i] = 0;
				TextUnderSel[i] = -1;
			}
			TextUnderNum = -1;
		}else if(h.equals("noFrameText") == true){			//フレーム無しテキスト
			if(NoFrameTextNum >= 0){
				NoFrameText[NoFrameTextNum] = "";
				NoFrameTextNum -= 1;
			}
		}else if(h.equals("noFrameTextAll") == true){		//フレーム無しテキスト全部
			for(int i = 0; i < NoFrameText.length; i++){
				NoFrameText[i] = "";
			}
			NoFrameTextNum = -1;
		}else if(h.equals("cg")){								//画像等表示
			for(int i = 0, I = ReadImage.length; i < I; i++){
				cgClear(i);
			}
		}
	}
	public void setPartySelectLine(int i){
		PartySelectLine = i;										
	}
	public void selectLoopOff(){
		SelectLoop = false;
	}
	public void selectSet(String h1, String[] h2, int Sel, int Frame, int i, int i2, String str){
		//選択肢セット
		SelectAlign = str;
		SelectLimit = i2;
		SelectFrame = i2;
		SelectLine = i;
		SelectClassMode = h1;
		Select = Sel;
		SelectElement = new String[h2.length];
		for(int i3 = 0, I = SelectElement.length; i3 < I ; i3++){
			SelectElement[i3] = (String)h2[i3];
		}
		int SelectF_ = Frame;					//selectFrameを参照した開始位置を指定
		if(SelectLimit >= SelectElement.length){
			SelectLimit = 0;
		}
		if(SelectFrame==0){										//数0
			SelectFrame = SelectElement.length;				//数元の数に合わせる
		}
		if(SelectFrame < SelectElement.length){					//フレーム数<元数の時
			if(SelectLoop == true){
				if(SelectF_ + SelectFrame - 1 > SelectElement.length - 1){			//フレーム範囲でループさせるかのチェック
					if(Sel > SelectF_ + SelectFrame - 1 - SelectElement.length 		//つまりフレームの終点がSelectがある場所より前の場合
							&& Sel < SelectF_){										//選択項目がフレーム先頭よりも前であれば
						SelectF_ = Sel;											//フレーム先頭(selectF)をSelにあわせる
					}
				}else if(!(Sel >= SelectF_ && Sel <= SelectF_ + SelectFrame - 1)){	//フレーム範囲外に選択があったら
					SelectF_ = Sel;											//フレーム先頭(selectF)をSelにあわせる
				}
			}else{
				if(Sel < SelectF_){												//選択位置がフレーム位置より前の場合
					SelectF_ = Sel;															//フレーム先頭を選択位置とする
				}
				else if(Sel > SelectF_ + SelectFrame - 1){						//選択位置がフレームラインより下回った場合
					SelectF_ = Sel - (SelectFrame - 1);								//SelectFを選択位置に
				}
			}
		}else if(SelectFrame >= SelectElement.length){			//フレーム数>元数			
			if(SelectF_ > 0 && SelectLoop == false){													//フレーム開始位置が正数の場合、Selとの位置調整
				if(Sel < SelectF_){												//選択位置がフレーム位置より前の場合
					SelectF_ = Sel;															//フレーム先頭を選択位置とする
				}
			}
		}
		Select2 = Sel - SelectF_;								//選択実数調整
		if(Select2 < 0){
			Select2 = SelectElement.length - SelectF_ + Sel;
		}
		SelectF = SelectF_;
	}
	public void monsterSelectSet(String h2, int h3, int h4){
		//モンスター画像選択肢セット
		MonsterSelect = h4;
		Select = h3;
		String[] Element = h2.split("<br>");
		SelectElement = new String[Element.length];
		for(int i = 0, I = SelectElement.length; i < I ; i++){
			SelectElement[i] = (String)Element[i];
		}
	}
	public void partySelectSet(String h4, String h1, int h2){
		//パーティーセレクト
		this.Mode = "partySelect";
		SelectClassMode = h4;
		PartySelectMode = h1;
		Select = h2;
		Select2 = 0;
		SelectF = 0;
	}
	public void mSelectSet(String h2, String h4, String[] h1, int h3){
		//選択肢セット２
		MSelectMode = h2;
		SelectClassMode = h4;
		MSelect = (int)h3;
		MSelectElement = new String[h1.length];
		for(int i = 0, I = h1.length; i < I; i++){
			MSelectElement[i] = (String)h1[i];
		}
	}
	public void mSelectSetYesNo(String h2, String h4){
		//はいいいえ選択肢セット
		MSelectMode = h2;
		SelectClassMode = h4;
		MSelect = 0;
		MSelectElement = new String[2];
		MSelectElement[0] = Gm.DEFAULT_MESAGE.get("YES");
		MSelectElement[1] = Gm.DEFAULT_MESAGE.get("NO");
	}
	public void messageLineSet(int i, String str){
		MessageLine = i;
		MessageMode = str;
	}
	public void selLinkCommentSet(String str, int[] I){
		SelLinkComment = str;
		SelLinkList = new int[I.length];
		for(int i = 0, I_ = I.length; i < I_; i++){
			SelLinkList[i] = (int)Integer.parseInt(I[i] + "");
		}
	}
	
	public void selLinkCommentClear(){
		SelLinkComment = "";
	}
	
	public int getStatusPc(){
		int I = StatusPc;
		StatusPc = -1;
		return I;
	}
	public void mapLocationChange(){
		if(MapLocation.equals("onTrue") == true){
			MapLocation = "onFalse";
		}else{
			MapLocation = "onTrue";
		}
	}
}
