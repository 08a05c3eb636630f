package classFile;

import javax.swing.JTextField;

/**
 * ダンジョンモードクラス
 */
public class DungeonMode{
	
	// *****************************************************
	// クラス内変数(教科書的にはフィールドらしい)
	// *****************************************************
	private GameMode Gm;                       // ゲームモードクラス
	
/* **********************************************イベント*********************************************************************** */
	
	private String[] EventAry;                 // イベントデータ格納
	public boolean EventSpellFlag = false;     // イベント中に呪文を唱えるかのフラグ
	private boolean ViewStatus;                // パーティステータスを常時表示フラグ
	private boolean EventFlag,EventFlag2;
	private byte Pt;

	
	/* ********************************************************************
	*  処理名     eventAction()
	*  概要       イベント条件確認
	* ********************************************************************/
	public void eventAction(boolean flag){

		MainPanel panel = Gm.FRAME.MP;

		EventSpellFlag = false;
		String[] condition = EventAry[1].split("<\\*>");

		// イベント成功の条件
		if(condition[0].equals("1")){
			panel.clear("aLine");
			String mes;
			if(condition[1].equals("none")) mes = Gm.DEFAULT_MESAGE.get("WILL_YOU_SEARCH");
			else{
				mes = Gm.textAreaOrder(condition[1],"textArea_38_12_"+condition[2]);
				mes = Gm.replaceStr(mes,"\n","<br>");
			}
			mes = panel.strAlignFit(mes,condition[2],39);
			panel.set("text",mes + "<>center<>1<>-1");
			
			// YES NOを表示
			String yesNo[] = {Gm.DEFAULT_MESAGE.get("YES"),Gm.DEFAULT_MESAGE.get("NO")};
			String s[] = mes.split("<br>");
			panel.selectSet("dungeon",yesNo,0,0,3+s.length,0,"200");

			panel.set("select","eventSelect");
			panel.paintRepaint();
		}else eventAction2(true,flag);
	}
	
	
	private int[] SortData;          // ソートデータ格納
	private int SelMember;      
		
	
	
	/* ********************************************************************
	*  処理名     eventAction2()
	*  概要       イベントデータフェイズ２
	* ********************************************************************/
	public void eventAction2(boolean flag , boolean textClear){

		MainPanel panel = Gm.FRAME.MP;
		JTextField txt = Gm.FRAME.TXT;

		panel.clear("textAll");
		
		if(flag){
			if(EventAry[2].equals("none")) {EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[2].split("<\\+>");
		}else{
			if(EventAry[3].equals("none")) {EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[3].split("<\\+>");
		}		

		SelMember = -1;
		String[] condition = EventAry[0].split("<\\*>");
		
		// 条件設定
		if(condition[0].equals("1")){ // お金が有るか?
			panel.clear("aLine");
			
			int mlen = Gm.PARTY[Pt].getMemberNum();
			SortData = new int[mlen];

			for(int s = 0; s < mlen; s++) SortData[s] = Gm.PARTY[Pt].getMember(s);
			panel.selLinkCommentSet("haveMoney",SortData);

			String s = Gm.DEFAULT_MESAGE.get("WHO_PAY");
			panel.set("text",s+"<>center<>3<>-1");
			
			Gm.PARTY[Pt].statusSet();
			panel.partySelectSet("dungeon","eventSelectGold",0);
			panel.paintRepaint();
		}else if(condition[0].equals("2")){ // アイテムを持っているか?
			panel.clear("aLine");
			
			String s = Gm.DEFAULT_MESAGE.get("WHO_HAND");
			panel.set("text",s+"<>center<>3<>-1");
						
			Gm.PARTY[Pt].statusSet();
			panel.partySelectSet("dungeon","eventSelectItem",0);
			panel.paintRepaint();
		}else if(condition[0].equals("3")){ // 合言葉をうちこむ場合
			panel.clear("aLine");
			txt.setEnabled(true);
			txt.setVisible(true);
			txt.requestFocusInWindow();
			
			panel.paintRepaint();
		}else if(condition[0].equals("4")){ // キャラクターの誰かが条件を満たしているか
			panel.clear("aLine");
			String s = Gm.DEFAULT_MESAGE.get("WHO_DOES");
			panel.set("text",s+"<>center<>3<>-1");
			
			Gm.PARTY[Pt].statusSet();
			panel.partySelectSet("dungeon","eventSelectPc",0);
			panel.paintRepaint();
		}else eventAction3(true,textClear);  // 条件分岐なしでフェイズ３へ
	}
	
	/* ********************************************************************
	*  処理名     eventAction3()
	*  概要       イベントデータフェイズ３
	* ********************************************************************/
	public void eventAction3(boolean flag , boolean textClear){
		
		MainPanel panel = Gm.FRAME.MP;

		panel.clear("textAll");
		panel.selLinkCommentClear();
		if(!ViewStatus) panel.clear("partyStatus");
		panel.setPartySelectLine(-1);
				
		if(flag){
			if(EventAry[1].equals("none")){EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[1].split("<\\*>");
		}else{
			if(EventAry[2].equals("none")){EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[2].split("<\\*>");
		}

		EventFlag2 = true;

		// 効果音の指定がある場合は鳴らす
		if(!(EventAry[2].equals("none")) && !(EventAry[2].equals("sound"))) Gm.SOUND.sePlay(EventAry[2]);

		// メッセージの指定がある場合は表示する
		if(!(EventAry[0].equals("")) && !(EventAry[0].equals("none"))){
			panel.clear("aLine");
			panel.messageLineSet(0,"none");
			panel.setValueStr("messageAlign",EventAry[1]);

			String s;
			s = Gm.textAreaOrder(EventAry[0],"textAreaP_38_12_gr_"+EventAry[1]);
			panel.set("message",Gm.replaceStr(s,"\n","<br>"));
			panel.paintRepaint();
		}else eventAction4(textClear);
		
	}
	
}
