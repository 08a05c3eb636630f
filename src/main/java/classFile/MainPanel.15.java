package classFile;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener{

	private GameMode Gm;
	
	//行動メソッド群
	////////////////////////////////
	//アクションイベントに対応したメソッド
	public void actionPerformed(ActionEvent e){
		GameFrame F = Gm.FRAME;
		String Mode = Gm.TOWN.modeGet();
		String Str = "";

		//ダンジョンでのテキスト入力
		if(Gm.DUNGEON.getValueBoolean("eventFlag")){
			F.TXT.setEnabled(false);
			F.TXT.setVisible(false);
			F.setValue("textMemoryNum",-1);
			F.requestFocusInWindow();
			Str = F.TXT.getText();
			F.TXT.setText("");
			Str = Gm.h_kanaToZ_kana(Str);	//半角カナを全角カナに
			Str = Gm.replaceStr(Str,"<br>","");
			
			if(Str.equals("")) Gm.SOUND.sePlay("cancel");
			else Gm.SOUND.sePlay("enter");
			
			F.setTextMemory(Str);
			Gm.DUNGEON.inputText(Str);
		}
		//冒険者の作成
		else if(Mode.equals("createName")){
			
			clear("text");
			F.TXT.setEnabled(false);
			F.TXT.setVisible(false);
			F.setValue("textMemoryNum",-1);
			F.requestFocusInWindow();
			Str = F.TXT.getText();
			F.TXT.setText("");
			Str = Gm.h_kanaToZ_kana(Str);	//半角カナを全角カナに
			Str = Gm.replaceStr(Str,"<br>","");
			Str = Gm.replaceStr(Str,"<>","");
			Str = Gm.replaceStr(Str,"^\\s+$","");
			F.setTextMemory(Str);
			
			if(Str.equals("")){
				Gm.TOWN.selectAction("edgeOfTown,"+Gm.TOWN.getValue("menuSel")+",0,0");
				Gm.SOUND.sePlay("cancel");
			}
			else{
				//冒険者の名前の設定
				StringBuffer SB = new StringBuffer(Str);
				while(strCount(SB.toString()) > 20){				//20を超える場合は末尾を削る
					int PrevMax = SB.length();
					SB.delete(PrevMax-1,PrevMax);
				}
				String Name = SB.toString();
				int StrCount = strCount(Name);
				for(;StrCount<22;StrCount++){			//名前の表示幅の余りを空白で埋める
					SB.append(" ");
				}
				Gm.TOWN.nameSet(Name,SB.toString());
				clear("textAll");
				
				SB.append("???????? ????-?-????<>center<>1<>-1");
				set("text",SB.toString());
		
				//名前に同じものがないか確認
				boolean CheckFlag = true;
				int PcMax = Gm.getPcMax();
				for(int cnt=0;cnt<PcMax;cnt++){
					if(Name.equals(Gm.PC[Gm.getPcNum(cnt)].getName())){
						CheckFlag = false;
						break;
					}
				}
				if(CheckFlag){
					set("text",Gm.DEFAULT_MESAGE.get("NAME_ENTER")+"<>center<>5<>-1");
					String[] SelectAry = new String[2];
					SelectAry[0] = Gm.DEFAULT_MESAGE.get("YES");
					SelectAry[1] = Gm.DEFAULT_MESAGE.get("NO");
					selectSet("town",SelectAry,0,0,8,0,"center");
					set("select","createName");
				}
				else{
					set("text",Gm.DEFAULT_MESAGE.get("SAME_NAME")+"<>center<>5<>-1");
					set("keyInputWait","town<>training,0,0,0");
				}
				paintRepaint();
				Gm.SOUND.sePlay("enter");
			}
		}
		//冒険者の名前の変更
		else if(Mode.equals("trainingChangeName")){
			
			clear("text");
			F.TXT.setEnabled(false);
			F.TXT.setVisible(false);
			F.setValue("textMemoryNum",-1);
			F.requestFocusInWindow();
			Str = F.TXT.getText();
			F.TXT.setText("");
			Str = Gm.h_kanaToZ_kana(Str);	//半角カナを全角カナに
			Str = Gm.replaceStr(Str,"<br>","");
			Str = Gm.replaceStr(Str,"<>","");
			Str = Gm.replaceStr(Str,"^\\s+$","");
			F.setTextMemory(Str);
			
			if(Str.equals("")){
				Gm.TOWN.selectAction("training,3,0,0");
				Gm.SOUND.sePlay("cancel");
			}
			else{
				//冒険者の名前の設定
				StringBuffer SB = new StringBuffer(Str);
				while(strCount(SB.toString()) > 20){				//20を超える場合は末尾を削る
					int PrevMax = SB.length();
					SB.delete(PrevMax-1,PrevMax);
				}
				String Name = SB.toString();
		
				//名前に同じものがないか確認
				boolean CheckFlag = true;
				int PcMax = Gm.getPcMax();
				for(int cnt=0;cnt<PcMax;cnt++){
					if(Name.equals(Gm.PC[Gm.getPcNum(cnt)].getName())){
						CheckFlag = false;
						break;
					}
				}
				if(CheckFlag){
					Gm.PC[Gm.getPcNum(F.getValue("targetNum"))].setName(Name);
					Gm.TOWN.selectAction("training,3,0,0");
				}
				else{
					set("text",Gm.DEFAULT_MESAGE.get("SAME_NAME")+"<>center<>5<>-1");
					set("keyInputWait","town<>trainingChangeName,"+F.getValue("targetNum")+",0,0");
					paintRepaint();
				}
				Gm.SOUND.sePlay("enter");
			}
		}
		//デバックコマンドの実行
		else if(Gm.getValueBoolean("debugCommand")){
			F.setValue("textMemoryNum",-1);
			
			int activeParty = Gm.getActiveParty();
			if(activeParty > -1){
				if(Gm.PARTY[activeParty].getMemberNum() == 0) activeParty = -1;
			}
			Str = F.TXT.getText();
			F.TXT.setText("");
			Str = Gm.h_kanaToZ_kana(Str);	//半角カナを全角カナに
			Str = Gm.replaceStr(Str,"<br>","");
			if(Str.matches("^ *(flagControl).*")){
				Str = Gm.replaceStr(Str,"<>","+");
				Str = Gm.replaceStr(Str,"\\[","*");
				Str = Gm.replaceStr(Str,"\\]","/");
			}
			Str = Gm.replaceStr(Str,"<>","");
			if(! Str.matches("^ *(flagControl).*"))	F.setTextMemory(Str);	//flagControl命令以外の場合のみ履歴記録
			String[] StrAry;

			//括弧の変換
			Str = Gm.replaceBrackets("en",Str);
			if(! Str.matches("^ *(cal|calPc).*") && Str.matches("(.*)(\\[.*\\])(.*)")){
				//[ ]の前後は空白を除き、[ ]の内部はそのまま残す
				String Str1 = Gm.replaceStr(Str,"(.*)(\\[.*\\])(.*)","$1");
				Str1 = Gm.replaceStr(Str1," ","");
				String Bracket = Gm.replaceStr(Str,"(.*)(\\[.*\\])(.*)","$2");
				String Str2 = Gm.replaceStr(Str,"(.*)(\\[.*\\])(.*)","$3");
				Str2 = Gm.replaceStr(Str2," ","");
				Str = Str1+" "+Bracket+" "+Str2;
			}
			else if(Str.matches("^ *(cal|calPc|calMon|calSum).*")){
				//(cal|calPc|calMon|calSum)命令の場合
				while(Str.matches(".*(Title\\[.*) (.*\\]).*")){	//Title[内部の空白を置き換え
					Str = Gm.replaceStr(Str,"(Title\\[.*) (.*\\])","$1<substitution>$2");
				}
				while(Str.matches(".*(TitleIn\\[.*) (.*\\]).*")){	//TitleIn[内部の空白を置き換え
					Str = Gm.replaceStr(Str,"(TitleIn\\[.*) (.*\\])","$1<substitution>$2");
				}
				Str = Gm.replaceStr(Str,"  +"," ");
			}
			else Str = Gm.replaceStr(Str,"  +"," ");
			
			Str = Gm.replaceStr(Str,"^ +","");
			Str = Gm.replaceStr(Str," +$","");
			StrAry = Str.split(" ");
			
			String[] Ary = new String[3];		//コマンドの実行用に3つの文字列に変換・ただし、[]内部にスペースがある文字列は分割しない
			l1:for(int cnt=0,max=Ary.length;cnt<max;cnt++){
				if(cnt>=StrAry.length){
					Ary[cnt] = "";
				}
				else if(StrAry[cnt].indexOf("[") > -1){
					Ary[cnt] = StrAry[cnt];
					for(int c=cnt+1;c<StrAry.length;c++){
						Ary[cnt] += " "+StrAry[c];
						if(StrAry[c].indexOf("]") > -1) continue l1;
					}
				}
				else{
					Ary[cnt] = StrAry[cnt];
				}
			}
			
			//数値の桁数を制限する
			if(Ary[0].matches("gold|exp|marks")){
				if(Ary[1].matches("[0-9]+")) Ary[1] = strCut(Ary[1],12);
			}
			else{
				if(Ary[1].matches("[0-9]+")) Ary[1] = strCut(Ary[1],9);
			}
			if(Ary[2].matches("[0-9]+")) Ary[2] = strCut(Ary[2],9);
			
			if(Str.equals("")){
				F.TXT.setEnabled(false);
				F.TXT.setVisible(false);
				F.requestFocusInWindow();
				Gm.setValueBoolean("debugCommand",false);
				if(! getValueStr("partyStatus").equals("")){
					if(activeParty > -1)	Gm.PARTY[activeParty].statusSet();
				}
				paintRepaint();
			}
			//testコマンドは何もしない
			else if(Ary[0].equals("test")){
			}
			//計算コマンドによる計算結果の表示
			else if(Ary[0].equals("cal")){
				Str = Gm.replaceStr(Str,"^cal ","");
				Str = Gm.replaceStr(Str,"<substitution>"," ");
				System.out.println("Calculation result: " + Gm.strCalculation(Str));
			}
			//pcCalculationの計算コマンドによる計算結果の表示
			else if(Ary[0].equals("calPc")){
				if(activeParty > -1){
					Str = Gm.replaceStr(Str,"^calPc ","");
					Str = Gm.replaceStr(Str,"<substitution>"," ");
					System.out.println("Calculation result: " + Gm.pcCalculation(Str,Gm.PARTY[activeParty].getMember(0),0));
				}
			}
			//monsterCalculationの計算コマンドによる計算結果の表示
			else if(Ary[0].equals("calMon")){
				Str = Gm.replaceStr(Str,"^calMon ","");
				Str = Gm.replaceStr(Str,"<substitution>"," ");
				System.out.println("Calculation result: " + Gm.monsterCalculation(Str,0));
			}
			//monsterCalculationの計算コマンド(総数)による計算結果の表示
			else if(Ary[0].equals("calSum")){
				Str = Gm.replaceStr(Str,"^calSum ","");
				Str = Gm.replaceStr(Str,"<substitution>"," ");
				System.out.println("Calculation result: " + Gm.monsterCalculation(Str,50));
			}
			//メモリーの表示
			else if(Ary[0].equals("memory")){
				System.out.println(Gm.getMemoryInfo());
			}
			//効果音を鳴らす
			else if(Ary[0].equals("sound")){
				Gm.SOUND.sePlay(Ary[1]);
			}
			//ダンジョンBGMの設定を初期値に戻す
			else if(Ary[0].equals("musicClear")){
				//各ダンジョンの各階のBGM設定をすべて消す
				for(int cnt=0;cnt<Gm.DUNGEON_MAX;cnt++){
					//フロアの差を取る
					int length = Gm.Dd.FloorMinMax[cnt][1] - Gm.Dd.FloorMinMax[cnt][0];
					//フロア区間の階を求める
					length++;
					//B0があれば減らす
					if(Gm.Dd.FloorMinMax[cnt][0] < 0 && Gm.Dd.FloorMinMax[cnt][1] > 0) length--;
					
					for(int cnt2=0;cnt2<length;cnt2++){
						Gm.setValueStr("dungeonNewMusic",cnt,cnt2,"");
					}
				}
				//パーティごとのBGMを消す
				for(int cnt=0;cnt<Gm.PARTY.length;cnt++){
					Gm.PARTY[cnt].setValueStr("dungeonMusic","");
				}
			}
			//マップの踏破状態を一括設定
			else if(Ary[0].equals("map")){
				if(Ary[1].equals("on")){
					for(int c1=0;c1<10;c1++){
						for(int c2=0;c2<16;c2++){
							for(int c3=0;c3<20;c3++){
								for(int c4=0;c4<20;c4++){
									Gm.DUNGEON.setCheckedSpace(c1,c2,c3,c4,true);
								}
							}
						}
					}
				}
				else if(Ary[1].equals("off")){
					for(int c1=0;c1<10;c1++){
						for(int c2=0;c2<16;c2++){
							for(int c3=0;c3<20;c3++){
								for(int c4=0;c4<20;c4++){
									Gm.DUNGEON.setCheckedSpace(c1,c2,c3,c4,false);
								}
							}
						}
					}
				}
			}
			//フラグの制御
			else if(Ary[0].equals("flagControl")){
				//+を<>に、*を[に、/を]に戻す
				Ary[1] = Gm.replaceStr(Ary[1],"\\+","<>");
				Ary[1] = Gm.replaceStr(Ary[1],"\\*","[");
				Ary[1] = Gm.replaceStr(Ary[1],"\\/","]");
				Ary[1] = Gm.textOrder(Ary[1],"text_zh_flag");
				F.setTextMemory("flagControl "+Ary[1]);
				Gm.controlFlag(Ary[1]);
			}
			//gameFlagS
			else if(Ary[0].equals("flagS")){
				if(Ary[1].matches("[0-9]+")){
					int flagN = Integer.parseInt(Ary[1]);
					int flagLength = Gm.getLength("gameFlagS");
					if(flagN>-1 && flagN<flagLength){
						StringBuffer SB = new StringBuffer("FlagS[");
						SB.append(String.valueOf(flagN));
						SB.append("]: ");
						SB.append(String.valueOf(Gm.getValueBoolean("gameFlagS",flagN)));
						System.out.println(SB.toString());
					}
				}
				else{
					StringBuffer SB = new StringBuffer("FlagS whose value is true: ");
					int c = 0;
					int flagLength = Gm.getLength("gameFlagS");
					for(int cnt=0;cnt<flagLength;cnt++){
						if(Gm.getValueBoolean("gameFlagS",cnt)){
							if(c>0) SB.append(",");
							SB.append(String.valueOf(cnt));
							c++;
						}
					}
					if(c==0) SB.append("none");
					System.out.println(SB.toString());
				}
			}
			//gameFlag
			else if(Ary[0].equals("flag")){
				if(Ary[1].matches("[0-9]+")){
					int flagN = Integer.parseInt(Ary[1]);
					int flagLength = Gm.getLength("gameFlag");
					if(flagN>-1 && flagN<flagLength){
						StringBuffer SB = new StringBuffer("Flag[");
						SB.append(String.valueOf(flagN));
						SB.append("]: ");
						SB.append(String.valueOf(Gm.getValueBoolean("gameFlag",flagN)));						
						System.out.println(SB.toString());
					}
				}
				else{
					StringBuffer SB = new StringBuffer("Flag whose value is true: ");
					int c = 0;
					int flagLength = Gm.getLength("gameFlag");
					for(int cnt=0;cnt<flagLength;cnt++){
						if(Gm.getValueBoolean("gameFlag",cnt)){
							if(c>0) SB.append(",");
							SB.append(String.valueOf(cnt));
							c++;
						}
					}
					if(c==0) SB.append("none");
					System.out.println(SB.toString());
				}
			}
			//モンスターフラグ
			else if(Ary[0].equals("monsterFlag")){
				if(Ary[1].matches("[0-9]+") && Ary[2].matches("[012]")){
					int monsterN = Integer.parseInt(Ary[1]);
					int monsterLength = Gm.MONSTER_DATA.length;
					if(monsterN>-1 && monsterN<monsterLength){
						boolean Val;
						int num = Integer.parseInt(Ary[2]);
						if(num == 0) Val = false;
						else if(num == 1) Val = true;
						else {
							if(Gm.getValueBoolean("monsterFlag",monsterN) == false) Val = true;
							else Val = false;
						}
						Gm.setValueBoolean("monsterFlag",monsterN,Val);
					}
				}
				else if(Ary[1].matches("all") && Ary[2].matches("[012]")){
					int monsterLength = Gm.MONSTER_DATA.length;
					for(int cnt=0;cnt<monsterLength;cnt++){
						boolean Val;
						int num = Integer.parseInt(Ary[2]);
						if(num == 0) Val = false;
						else if(num == 1) Val = true;
						else {
							if(Gm.getValueBoolean("monsterFlag",cnt) == false) Val = true;
							else Val = false;
						}
						Gm.setValueBoolean("monsterFlag",cnt,Val);
					}						
				}
			}
			//アイテムフラグ
			else if(Ary[0].equals("itemFlag")){
				if(Ary[1].matches("[0-9]+") && Ary[2].matches("[012]")){
					int itemN = Integer.parseInt(Ary[1]);
					int itemLength = Gm.ITEM.length;
					if(itemN>-1 && itemN<itemLength){
						boolean Val;
						int num = Integer.parseInt(Ary[2]);
						if(num == 0) Val = false;
						else if(num == 1) Val = true;
						else {
							if(Gm.getValueBoolean("itemFlag",itemN) == false) Val = true;
							else Val = false;
						}
						Gm.setValueBoolean("itemFlag",itemN,Val);
					}
				}
				else if(Ary[1].matches("all") && Ary[2].matches("[012]")){
					int itemLength = Gm.ITEM.length;
					for(int cnt=0;cnt<itemLength;cnt++){
						boolean Val;
						int num = Integer.parseInt(Ary[2]);
						if(num == 0) Val = false;
						else if(num == 1) Val = true;
						else {
							if(Gm.getValueBoolean("itemFlag",cnt) == false) Val = true;
							else Val = false;
						}
						Gm.setValueBoolean("itemFlag",cnt,Val);
					}
				}
			}
			//viewをonやoffに
			else if(Ary[0].equals("view")){
				String printStr;
				if(F.DebugView){
					F.DebugView = false;
					printStr = "[View: OFF]";
				}
				else {
					F.DebugView = true;
					printStr = "[View: ON]";
				}
				System.out.println(printStr);
			}
			//全アイテムのリストを表示
			else if(Ary[0].equals("itemList")){
				int[] range = numScope(Ary[1],Gm.ITEM.length);
				StringBuffer SB = new StringBuffer("[Item List]");
				for(int cnt=range[0];cnt<range[1];cnt++){
					SB.append("\n"+Gm.digitMatchZero(cnt,4)+": ");
					SB.append(Gm.ITEM[cnt].NAME+" (");
					SB.append(Gm.ITEM[cnt].NAME_UNDECIDED+")");
				}
				System.out.println(SB.toString());
			}
			//入手済みのアイテム
			else if(Ary[0].equals("itemFlagList")){
				int[] range = numScope(Ary[1],Gm.ITEM.length);
				StringBuffer SB = new StringBuffer("[Item Flag List]");
				for(int cnt=range[0];cnt<range[1];cnt++){
					SB.append("\n"+Gm.digitMatchZero(cnt,4)+": ");
					if(Gm.getValueBoolean("itemFlag",cnt)){
						SB.append(Gm.ITEM[cnt].NAME+" (");
						SB.append(Gm.ITEM[cnt].NAME_UNDECIDED+")");
					}
				}
				System.out.println(SB.toString());
			}
			//全モンスターのリストを表示
			else if(Ary[0].equals("monsterList")){
				int[] range = numScope(Ary[1],Gm.MONSTER_DATA.length);
				StringBuffer SB = new StringBuffer("[Monster List]");
				for(int cnt=range[0];cnt<range[1];cnt++){
					SB.append("\n"+Gm.digitMatchZero(cnt,4)+": ");
					SB.append(Gm.MONSTER_DATA[cnt].NAME[1]+" (");
					SB.append(Gm.MONSTER_DATA[cnt].NAME[0]+")");
				}
				System.out.println(SB.toString());
			}
			//遭遇済みのモンスター
			else if(Ary[0].equals("monsterFlagList")){
				int[] range = numScope(Ary[1],Gm.MONSTER_DATA.length);
				StringBuffer SB = new StringBuffer("[Monster Flag List]");
				for(int cnt=range[0];cnt<range[1];cnt++){
					SB.append("\n"+Gm.digitMatchZero(cnt,4)+": ");
					if(Gm.getValueBoolean("monsterFlag",cnt)){
						SB.append(Gm.MONSTER_DATA[cnt].NAME[1]+" (");
						SB.append(Gm.MONSTER_DATA[cnt].NAME[0]+")");
					}
				}
				System.out.println(SB.toString());
			}
			//種族リストを表示
			else if(Ary[0].equals("raceList")){
				StringBuffer SB = new StringBuffer("[Race List]");
				int length = Gm.RACE.length;
				for(int cnt=0;cnt<length;cnt++){
					SB.append("\n"+Gm.digitMatchZero(cnt,2)+": ");
					SB.append(Gm.RACE[cnt]+" (");
					SB.append(Gm.RACE_ABBR[cnt]+")");
				}
				System.out.println(SB.toString());
			}
			//クラスリストを表示
			else if(Ary[0].equals("classList")){
				StringBuffer SB = new StringBuffer("[Class List]");
				int length = Gm.PC_CLASS.length;
				for(int cnt=0;cnt<length;cnt++){
					SB.append("\n"+Gm.digitMatchZero(cnt,2)+": ");
					SB.append(Gm.PC_CLASS[cnt]+" (");
					SB.append(Gm.PC_CLASS_ABBR[cnt]+")");
				}
				System.out.println(SB.toString());
			}
			//ショップの在庫を設定
			else if(Ary[0].equals("stock")){
				int stock;
				int[] range = numScope(Ary[2],Gm.ITEM.length);
				for(int cnt=range[0];cnt<range[1];cnt++){
					//在庫を扱うアイテムだけが対象
					if(Ary[1].matches("initialize|init|reset")){
						if(Gm.ITEM[cnt].STOCK_OK) Gm.ITEM[cnt].setValue("stock",Gm.ITEM[cnt].FIRST_STOCK);
					}
					else if(Ary[1].equals("full")){
						if(Gm.ITEM[cnt].STOCK_OK) Gm.ITEM[cnt].setValue("stock",(byte)120);
					}
					else if(Ary[1].matches("[0-9]+")){
						if(Gm.ITEM[cnt].STOCK_OK){
							stock = Integer.parseInt(Ary[1]);
							if(stock<0) stock = 0;
							else if(stock>99) stock = 99;
							Gm.ITEM[cnt].setValue("stock",(byte)stock);
						}
					}
				}
			}
			//アクティブ以外のダンジョン内のパーティを解散する
			else if(Ary[0].equals("collect")){
				for(int cnt=0;cnt<Gm.PARTY.length;cnt++){
					if(cnt != activeParty && Gm.PARTY[cnt].getValue("dungeonNumber")>=0){
						Gm.partyDissolution(cnt);
					}
				}
			}
			//全PCの全回復
			else if(Ary[0].equals("healAll")){
				int PcMax = Gm.getPcMax();
				for(int cnt=0;cnt<PcMax;cnt++){
					int num = Gm.getPcNum(cnt);
					if(Gm.PC[num].getValue("state") > 3) Gm.PC[num].setValue("hp",1);
					Gm.PC[num].setValue("state",0);
					Gm.PC[num].setValue("poison",0);
					Gm.PC[num].setValueBoolean("sealSpell",false);
					Gm.PC[num].setValue("sealSpellInt",0);
					Gm.PC[num].setValue("asleep",0);
					Gm.PC[num].setValue("silence",0);
					Gm.PC[num].setValue("noBreath",0);
					for(int c1=0;c1<Gm.SPELL_KIND;c1++){
						for(int c2=0;c2<Gm.SPELL_LVMAX;c2++){
							Gm.PC[num].setValue("mp",c1,c2,Gm.PC[num].getValue("mpMax",c1,c2));
						}
					}
					Gm.PC[num].hpPlus(99999);
					Gm.PC[num].check();
				}
			}
			//経験値の倍率
			else if(Ary[0].equals("expGained")){
				if(Ary[1].matches("[0-9]+(\\.[0-9]+)?")) Gm.ExpGained = Double.parseDouble(Ary[1]);
				System.out.println("ExpGained " + String.valueOf(Gm.ExpGained));
			}
			//ドロップの倍率
			else if(Ary[0].equals("dropGained")){
				if(Ary[1].matches("[0-9]+(\\.[0-9]+)?")) Gm.DropGained = Double.parseDouble(Ary[1]);
				System.out.println("DropGained " + String.valueOf(Gm.DropGained));
			}
			
			//ここから先は、PCを操作するコマンドなので、アクティブのパーティーを必要とする
			else if(activeParty>-1){
				int memberNum = Gm.PARTY[activeParty].getMemberNum();
				//アイテム入手。第1引数がアイテム番号、第2引数が0ならその値、それ以外は1で渡す
				if(Ary[0].equals("item")){
					if(Ary[1].matches("[0-9]+")){
						int itemNum = Integer.parseInt(Ary[1]);
						if(itemNum < Gm.ITEM.length){
							int itemState;
							if(Ary[2].matches("[0-9]")) itemState = Integer.parseInt(Ary[2]);
							else itemState = 1;
							if(itemState > 0) itemState = 1;
							Gm.PARTY[activeParty].putItem(itemNum,itemState);
							if(itemState == 1) Gm.setValueBoolean("itemFlag",itemNum,true);
						}
					}
					Gm.PARTY[activeParty].check();
				}
				//呪文効果の解除
				else if(Ary[0].equals("spellClear")){
					Gm.PARTY[activeParty].spellEffectClear(false);
				}
				//PCのパラメータ操作
				else if(Ary[0].matches("heal|hp|hpMax|mp|mpMax|lv|abi|abi(|[0-1])View|age|gold|exp|rip|marks|title|race|class|sex|ali|state|poison|dispell|sleep|spell|silence|restraint")){
					
					//第2引数を対象のパーティの順番に、ただし範囲外は全体
					int StartN,EndN;
					//heal・dispell・abiViewは第1引数でも対象を指定できる
					if(Ary[0].matches("heal|dispell|abi(|[0-1])View") && Ary[1].matches("[0-5]")){
						StartN = Integer.parseInt(Ary[1]);
						EndN = StartN + 1;
					}
					else if(Ary[2].matches("[0-5]")){
						StartN = Integer.parseInt(Ary[2]);
						EndN = StartN + 1;
					}
					else{
						StartN = 0;
						EndN = memberNum;
					}
					
					//全回復
					if(Ary[0].equals("heal")){
						for(int cnt=StartN;cnt<EndN;cnt++){
							int num = Gm.PARTY[activeParty].getMember(cnt);
							int PrevState = -1;
							if(Ary[1].equals("hp")) PrevState = 2;
							else if(Ary[1].equals("mp")) PrevState = 1;
							else if(Ary[1].equals("state")) PrevState = 0;
							
							//状態回復
							if(PrevState == 0 || PrevState < 0){
								//state
								if(Gm.PC[num].getValue("state") > 3) Gm.PC[num].setValue("hp",1);
								Gm.PC[num].setValue("state",0);
								//毒
								Gm.PC[num].setValue("poison",0);
								//呪い
								Gm.PC[num].setValueBoolean("sealSpell",false);
								Gm.PC[num].setValue("sealSpellInt",0);
								
								//状態異常関係
								if(Gm.BATTLE.getValueBoolean("battleMode")){
									//眠り
									Gm.PC[num].setValue("asleep",0);
									//黙り
									Gm.PC[num].setValue("silence",0);
									//息止め
									Gm.PC[num].setValue("noBreath",0);
								}
							}
							//mp回復
							if(PrevState == 1 || PrevState < 0){
								if(Gm.PC[num].getValue("state") < 4){
									for(int c1=0;c1<Gm.SPELL_KIND;c1++){
										for(int c2=0;c2<Gm.SPELL_LVMAX;c2++){
											Gm.PC[num].setValue("mp",c1,c2,Gm.PC[num].getValue("mpMax",c1,c2));
										}
									}
								}
							}
							//hp回復
							if(PrevState == 2 || PrevState < 0){
								int MaxHp = 99999;
								Gm.PC[num].hpPlus(MaxHp);
							}
							
							Gm.PC[num].check();
						}
					}
					//自身のアビリティ表示
					//abiView 0 0
					//数字と:は半角で
					else if(Ary[0].matches("abi(|[0-1])View")){
						for(int cnt=StartN;cnt<EndN;cnt++){
							int num = Gm.PARTY[activeParty].getMember(cnt);
							String Str2 = "["+Gm.PC[num].getName()+"] ";
							if(Ary[0].equals("abi0View")) Str2 += "abi0";
							else if(Ary[0].equals("abi1View")) Str2 += "abi1";
							else Str2 += "abi";
							System.out.println(Str2);
							
							Str2 = "";
							for(int abi=0;abi<Gm.ABILITY.length;abi++){
								if(abi != 0 && abi%9 == 0) Str2 += "\n";
								Str2 += Gm.ABILITY_ABBR[abi]+":";
								if(Ary[0].equals("abi0View")) Str2 += Gm.PC[num].getValue("ability0",abi);
								else if(Ary[0].equals("abi1View")) Str2 += Gm.PC[num].getValue("ability1",abi);
								else Str2 += Gm.PC[num].getValue("ability",abi);
								Str2+=" ";
							}
							System.out.println(Str2);
						}
					}
					//睡眠値操作
					//sleep 0 0 
					else if(Ary[0].equals("sleep")){
						if(! Gm.BATTLE.getValueBoolean("battleMode")) return;
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								if(amount == 0) Gm.PC[num].setValue("asleep",0);
								else{
									int newAsleep = Gm.PC[num].getValue("asleep") + amount;
									Gm.PC[num].setValue("asleep",newAsleep);
								}
								Gm.PC[num].check();
							}
						}
					}
					//黙り値操作
					//silence 0 0 
					else if(Ary[0].equals("silence")){
						if(! Gm.BATTLE.getValueBoolean("battleMode")) return;
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								if(amount == 0) Gm.PC[num].setValue("silence",0);
								else{
									int newSilence = Gm.PC[num].getValue("silence") + amount;
									Gm.PC[num].setValue("silence",newSilence);
								}
								Gm.PC[num].check();
							}
						}
					}
					//息止め値操作
					//restraint 0 0 
					else if(Ary[0].equals("restraint")){
						if(! Gm.BATTLE.getValueBoolean("battleMode")) return;
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								if(amount == 0) Gm.PC[num].setValue("noBreath",0);
								else{
									int newNoBreath = Gm.PC[num].getValue("noBreath") + amount;
									if(newNoBreath < 0) newNoBreath = 0;
									Gm.PC[num].setValue("noBreath",newNoBreath);
								}
								Gm.PC[num].check();
							}
						}
					}
					//hp操作
					//hp 100 0 
					else if(Ary[0].equals("hp")){
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].hpPlus(amount);
								Gm.PC[num].check();
							}
						}
					}
					//hpMax操作
					//hpMax 100 0
					else if(Ary[0].equals("hpMax")){
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].setValue("hpMax0",Gm.PC[num].getValue("hpMax0")+amount);
								Gm.PC[num].check();
							}
						}
					}
					//mp操作
					//mp 1000 0
					else if(Ary[0].equals("mp")){
						if(Ary[1].matches("([0-9]+,)?-?[0-9]+")){
							int amount;
							int Cstart = 0;
							int Cmax = Gm.SPELL_KIND;
							int Lstart = 0;
							int Lmax = Gm.SPELL_LVMAX;
							if(Ary[1].indexOf(",") > -1){			//指定したスペルレベルの操作
								String[] Ary2 = Ary[1].split(",");
								
								Str = Ary2[0];
								Cstart = Integer.parseInt(String.valueOf(Str.charAt(0)));
								if(Cstart >= Cmax) Cstart = Cmax-1;
								Cmax = Cstart + 1;
								if(Str.length() > 1){
									Lstart = Integer.parseInt(String.valueOf(Str.charAt(1)));
									if(Lstart >= Lmax) Lstart = Lmax-1;
									Lmax = Lstart + 1;
								}
								
								amount = Integer.parseInt(Ary2[1]);
							}
							else amount = Integer.parseInt(Ary[1]);
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								for(int c1=Cstart;c1<Cmax;c1++){
									for(int c2=Lstart;c2<Lmax;c2++){
										Gm.PC[num].setValue("mp",c1,c2,Gm.PC[num].getValue("mp",c1,c2)+amount);
									}
								}
								Gm.PC[num].check();
							}
						}
					}
					//mpMax操作
					//mpMax 1000 0
					else if(Ary[0].equals("mpMax")){
						if(Ary[1].matches("([0-9]+,)?-?[0-9]+")){
							int amount;
							int Cstart = 0;
							int Cmax = Gm.SPELL_KIND;
							int Lstart = 0;
							int Lmax = Gm.SPELL_LVMAX;
							if(Ary[1].indexOf(",") > -1){			//指定したスペルレベルの操作
								String[] Ary2 = Ary[1].split(",");
								
								Str = Ary2[0];
								Cstart = Integer.parseInt(String.valueOf(Str.charAt(0)));
								if(Cstart >= Cmax) Cstart = Cmax-1;
								Cmax = Cstart + 1;
								if(Str.length() > 1){
									Lstart = Integer.parseInt(String.valueOf(Str.charAt(1)));
									if(Lstart >= Lmax) Lstart = Lmax-1;
									Lmax = Lstart + 1;
								}
								
								amount = Integer.parseInt(Ary2[1]);
							}
							else amount = Integer.parseInt(Ary[1]);
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								for(int c1=Cstart;c1<Cmax;c1++){
									for(int c2=Lstart;c2<Lmax;c2++){
										Gm.PC[num].setValue("mpMax",c1,c2,Gm.PC[num].getValue("mpMax",c1,c2)+amount);
									}
								}
								Gm.PC[num].check();
							}
						}
					}
					//スペルを習得
					//spell 34,1 0・1で習得、0で未習得に
					else if(Ary[0].equals("spell")){
						if(Ary[1].matches("([0-9]+,)?[01]")){
							boolean Flag = false;
							int Cstart = 0;
							int Cmax = Gm.SPELL_KIND;
							int Lstart = 0;
							int Lmax = Gm.SPELL_LVMAX;
							int Sstart = 0;
							int Smax = 6;
							
							if(Ary[1].indexOf(",") > -1){			//指定したスペルレベルの操作
								String[] Ary2 = Ary[1].split(",");
								
								Str = Ary2[0];
								Cstart = Integer.parseInt(String.valueOf(Str.charAt(0)));
								if(Cstart >= Cmax) Cstart = Cmax-1;
								Cmax = Cstart + 1;
								if(Str.length() > 1){
									Lstart = Integer.parseInt(String.valueOf(Str.charAt(1)));
									if(Lstart >= Lmax) Lstart = Lmax-1;
									Lmax = Lstart + 1;
								}
								if(Str.length() > 2){
									Sstart = Integer.parseInt(String.valueOf(Str.charAt(2)));
									if(Sstart >= Smax) Sstart = Smax-1;
									Smax = Sstart + 1;
								}
								
								if(Ary2[1].equals("1")) Flag = true;
							}
							else{
								if(Ary[1].equals("1")) Flag = true;
							}
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								for(int c1=Cstart;c1<Cmax;c1++){
									for(int c2=Lstart;c2<Lmax;c2++){
										for(int c3=Sstart;c3<Smax;c3++){
											if(Gm.SPELL[c1][c2][c3].equals("")) continue;
											Gm.PC[num].setSpell(c1,c2,c3,Flag);
										}
									}
								}
								Gm.PC[num].check();
							}
						}
					}
					//レベル操作
					//lv 8 0
					else if(Ary[0].equals("lv")){
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							if(amount > 999) amount = 1000;
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								if(amount > 0){				//レベルが上昇したとき。levelUpメソッドには目標のレベルを与える
									int newLevel = Gm.PC[num].getValue("level") + amount;
									Gm.PC[num].levelUp(newLevel);
								}
								else if(amount < 0){			//レベルが減少したとき
									int prevLevel = Gm.PC[num].getValue("level");
									if(prevLevel + amount < 1){
										Gm.PC[num].setValue("level",1);
									}
									else{
										Gm.PC[num].setValue("level",prevLevel + amount);
									}
									Gm.PC[num].drainCheck(prevLevel);
								}

								//レベルダウンでの死体の状態の可能性
								if(Gm.PC[num].getValue("state") > 3) Gm.PC[num].setValue("hp",0);
								Gm.PC[num].check();
							}
						}
					}
					//金操作
					//gold 1000 0
					else if(Ary[0].equals("gold")){
						if(Ary[1].matches("-?[0-9]+")){
							long amount = Long.parseLong(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								long newGold;
								int num = Gm.PARTY[activeParty].getMember(cnt);
								newGold = Gm.PC[num].getValueLong("gold") + amount;
								Gm.PC[num].setValueLong("gold",newGold);
								Gm.PC[num].check();
							}
						}
					}
					//経験値操作
					//exp 1000 0
					else if(Ary[0].equals("exp")){
						if(Ary[1].matches("[0-9]+")){
							long amount = Long.parseLong(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								long newExp;
								int num = Gm.PARTY[activeParty].getMember(cnt);
								newExp = Gm.PC[num].getValueLong("exp") + amount;
								Gm.PC[num].setValueLong("exp",newExp);
								Gm.PC[num].check();
							}
						}
					}
					//年齢操作
					//age 10 0
					else if(Ary[0].equals("age")){
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								int newAge = Gm.PC[num].getValue("age") + amount;
								Gm.PC[num].setValue("age",newAge);
								Gm.PC[num].check();
							}
						}
					}
					//rip操作
					//rip -1 0
					else if(Ary[0].equals("rip")){
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								int newRip = Gm.PC[num].getValue("rip") + amount;
								Gm.PC[num].setValue("rip",newRip);
								Gm.PC[num].check();
							}
						}
					}
					//マーク操作
					//marks 10 0
					else if(Ary[0].equals("marks")){
						if(Ary[1].matches("-?[0-9]+")){
							long newVal;
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								newVal = Integer.parseInt(Ary[1]) + Gm.PC[num].getValueLong("marks");
								Gm.PC[num].setValueLong("marks",newVal);
								Gm.PC[num].check();
							}
						}
					}
					//プレイヤーの肩書きの設定
					//title [肩書き] 0
					else if(Ary[0].equals("title")){
						if(Ary[1].matches(".*\\[.*\\].*")){
							Str = Gm.replaceStr(Ary[1],"^.*\\[(.*)\\].*$","$1");
							
							//,と<>を削除
							Str = Gm.replaceStr(Str,"(,|<>)","");
							
							//6文字分に切り詰める
							Str = strCut(Str,6);
							Str = Gm.replaceStr(Str," +$","");
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].setValueStr("title",Str);
							}
						}
					}
					//アビリティの設定
					//abi 34,2 0・abi 15 0
					else if(Ary[0].equals("abi")){
						String[] abiAry;
						//34,2の様に二つの値をとるときは34のアビリティを2だけ上昇
						if(Ary[1].matches("[0-9]+,-?[0-9]+")){
							abiAry = Ary[1].split(",");
							int abiNum = Integer.parseInt(abiAry[0]);
							if(abiNum >= Gm.ABILITY.length) abiNum = 0;
							int newAmount = Integer.parseInt(abiAry[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].setValue("ability0",abiNum,newAmount+Gm.PC[num].getValue("ability0",abiNum));
								Gm.PC[num].check();
							}
						}
						//abi 15 0
						else if(Ary[1].matches("-?[0-9]+")){
							int newAmount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								for(int abiN=0,abiMax=Gm.ABILITY.length;abiN<abiMax;abiN++){
									Gm.PC[num].setValue("ability0",abiN,newAmount+Gm.PC[num].getValue("ability0",abiN));
								}
								Gm.PC[num].check();
							}
						}
						//abi max 0・abi min 0 アビリティを最大値・最小値に
						else if(Ary[1].equals("max") || Ary[1].equals("min")){
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								for(int abiN=0,abiMax=Gm.ABILITY.length;abiN<abiMax;abiN++){
								
									int abiCalcResult;
									if(Ary[1].equals("max")){
										if(Gm.ABILITY_FIX == 0) abiCalcResult = Gm.ABILITY_MAX;
										else if(Gm.ABILITY_FIX == 1){
											abiCalcResult  = Gm.RACE_ABI[Gm.PC[num].getValue("race")][abiN];
											abiCalcResult += Gm.ABILITY_SEX[Gm.PC[num].getValue("sex")][abiN];
											abiCalcResult += Gm.ABILITY_MAX;
										}
										else{
											Str = Gm.replaceAbi(abiN,Gm.ABILITY_INDIVIDUAL[abiN],Gm.PC[num].getValue("race"),Gm.PC[num].getValue("sex"));
											abiCalcResult = (int)Gm.strCalculation(Str,true);
											
											if(Gm.ABILITY_INDIVIDUAL_SEX[abiN]) abiCalcResult += Gm.ABILITY_SEX[Gm.PC[num].getValue("sex")][abiN];
										}
									}
									else{
										abiCalcResult  = Gm.RACE_ABI[Gm.PC[num].getValue("race")][abiN];
										abiCalcResult += Gm.ABILITY_SEX[Gm.PC[num].getValue("sex")][abiN];
									}
									
									//0～999に収める
									if(abiCalcResult < 0){
										abiCalcResult = 0;
									}
									else if(abiCalcResult > 999){
										abiCalcResult = 999;
									}

									Gm.PC[num].setValue("ability0",abiN,abiCalcResult);
								}
								Gm.PC[num].check();
							}
						}
					}
					//種族
					//race 0 0
					else if(Ary[0].equals("race")){
						if(Ary[1].matches("[0-9]+")){
							int raceNum = Integer.parseInt(Ary[1]);
							if(raceNum >= Gm.RACE.length) return;
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].setValue("race",raceNum);
								//次のレベルアップに必要な経験値をリセットする
								Gm.PC[num].setValueLong("nextUpExp",-1);
								Gm.PC[num].check();
							}
						}
					}
					//クラス
					//class 0 0
					else if(Ary[0].equals("class")){
						if(Ary[1].matches("[0-9]+")){
							int classNum = Integer.parseInt(Ary[1]);
							if(classNum >= Gm.PC_CLASS.length) return;
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].setValue("pcClass",classNum);
								//次のレベルアップに必要な経験値をリセットする
								Gm.PC[num].setValueLong("nextUpExp",-1);
								Gm.PC[num].check();
							}
						}
					}
					//性別
					//sex 0 0
					else if(Ary[0].equals("sex")){
						if(Ary[1].matches("[MFBNmfbn0123]")){
							Ary[1] = Gm.replaceStr(Ary[1],"[Mm]","0");
							Ary[1] = Gm.replaceStr(Ary[1],"[Ff]","1");
							Ary[1] = Gm.replaceStr(Ary[1],"[Bb]","2");
							Ary[1] = Gm.replaceStr(Ary[1],"[Nn]","3");
							int sexNum = Integer.parseInt(Ary[1]);
							
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								int raceNum = Gm.PC[num].getValue("race");
								if(Gm.RACE_SEX_INSIDE[raceNum] <= -1 && Gm.RACE_SEX[raceNum].indexOf(String.valueOf(sexNum)) > -1){
									Gm.PC[num].setValue("sex",sexNum);
									Gm.PC[num].check();
								}
							}
						}
					}
					//ALI
					//ali G 0
					else if(Ary[0].equals("ali")){
						if(Ary[1].matches("[GNEgne012]")){
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								
								if(Ary[1].matches("[Gg0]")){			//善
									Gm.PC[num].setValue("alignment",0);
								}
								else if(Ary[1].matches("[Nn1]")){		//中立
									Gm.PC[num].setValue("alignment",1);
								}
								else{									//悪
									Gm.PC[num].setValue("alignment",2);
								}
								Gm.PC[num].check();
							}
						}
					}
					//状態
					//state 0 0
					else if(Ary[0].equals("state")){
						if(Ary[1].matches("[0-6]")){
							int stateNum = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								Gm.PC[num].setValue("state",stateNum);
								
								//死亡系の状態にした場合は、hpを0に
								if(stateNum > 3){
									Gm.PC[num].setValue("hp",0);
									
									//毒
									Gm.PC[num].setValue("poison",0);
								}
								//生き返らせたケースではhpと最大HPを立て直す
								if(Gm.PC[num].getValue("state") < 4){
									if(Gm.PC[num].getValue("hpMax") < 1) Gm.PC[num].setValue("hpMax",1);
									if(Gm.PC[num].getValue("hp") < 1) Gm.PC[num].setValue("hp",1);
								}
								
								Gm.PC[num].check();
							}
						}
					}
					//毒
					//poison 3 0
					else if(Ary[0].equals("poison")){
						if(Ary[1].matches("-?[0-9]+")){
							int amount = Integer.parseInt(Ary[1]);
							for(int cnt=StartN;cnt<EndN;cnt++){
								int num = Gm.PARTY[activeParty].getMember(cnt);
								
								//死んでいると毒は操作しない
								if(Gm.PC[num].getValue("state") < 4){
									if(amount == 0) Gm.PC[num].setValue("poison",0);
									else{
										int newPoison = Gm.PC[num].getValue("poison") + amount;
										Gm.PC[num].setValue("poison",newPoison);
									}
									Gm.PC[num].check();
								}
							}
						}
					}
					//ディスペル
					//dispell 0
					else if(Ary[0].equals("dispell")){
						for(int cnt=StartN;cnt<EndN;cnt++){
							int num = Gm.PARTY[activeParty].getMember(cnt);
							int itemMaxNum = Gm.PC[num].getValue("itemMaxNum");
							for(int equip=0;equip<itemMaxNum;equip++){
								if(Gm.PC[num].getValue("item",equip) < 0) break;
								//2の呪い状態装備中ならそれを0にして何もない状態に
								if(Gm.PC[num].getValue("equip",equip) == 2){
									Gm.PC[num].setValue("equip",equip,0);
								}
							}
							Gm.PC[num].check();
						}
					}
				}
				//自パーティのステータス変更を加えたら、表示状態も変更
				if(! getValueStr("partyStatus").equals("")){
					Gm.PARTY[activeParty].statusSet();
				}
				paintRepaint();
			}
		}
	}

	private int[] numScope(String argStr,int lengthMax){

		int numOne,numTwo;
		//数値範囲
		if(argStr.matches("[0-9]+-[0-9]+")){
			numOne = Integer.parseInt(Gm.replaceStr(argStr,"([0-9]+)-[0-9]+","$1"));
			if(numOne < 0) numOne = 0;
			else if(numOne >= lengthMax) numOne = lengthMax-1;
		
			numTwo = Integer.parseInt(Gm.replaceStr(argStr,"[0-9]+-([0-9]+)","$1"));
			if(numTwo < 0) numTwo = 0;
			else if(numTwo >= lengthMax) numTwo = lengthMax-1;
			numTwo++;
		}
		else if(argStr.matches("[0-9]+-")){
			numOne = Integer.parseInt(Gm.replaceStr(argStr,"([0-9]+)-","$1"));
			if(numOne < 0) numOne = 0;
			else if(numOne >= lengthMax) numOne = lengthMax-1;
		
			numTwo = lengthMax;
		}
		else if(argStr.matches("-[0-9]+")){
			numOne = 0;
			
			numTwo = Integer.parseInt(Gm.replaceStr(argStr,"-([0-9]+)","$1"));
			if(numTwo < 0) numTwo = 0;
			else if(numTwo >= lengthMax) numTwo = lengthMax-1;
			numTwo++;
		}
		else if(argStr.matches("[0-9]+")){
			numOne = Integer.parseInt(argStr);
			if(numOne < 0) numOne = 0;
			else if(numOne >= lengthMax) numOne = lengthMax-1;
			numTwo = numOne+1;
		}
		else{
			numOne = 0;
			numTwo = lengthMax;
		}
		
		int[] ans = {numOne, numTwo};
		return(ans);
	}
	
}
