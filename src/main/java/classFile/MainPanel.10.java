package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.regex.Pattern;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener{

	//================================================================================
	// 定数宣言
	//================================================================================

	public final Pattern H_StrPattern = Pattern.compile("[ -~｡-ﾟ]+");
	
	private GameMode Gm;
	//================================================================================
	// 状態記憶系の変数宣言
	//================================================================================

	
	private boolean Alias = true;	//アンチエイリアスを掛ける		// マップやらイベントやら
	private boolean TextAlias = false;	//アンチエイリアスを掛ける	//文字周り

	private boolean Rendering = false;	// ダンジョン表示用レンダリングヒントの設定

	private boolean[][] MapChecked = new boolean[20][20];	// マップ上のチェック済み
	private byte MapWidth = 0;		//マップの横幅
	private byte MapHeight = 0;		//マップの縦幅
	private byte MapFloor = 0;		//フロア階数

	private int[] Wall = new int[28];

	private int[] Space = new int[16];

	//メイン画面
	private double[] MainWin = new double[6];

	// マップ上の壁情報
	private String[][] MapWest = new String[20][20];
    private String[][] MapSouth = new String[20][20];
    private String[][] MapSpace = new String[20][20];

	// ダンジョンの壁・空間表示情報を取得
	private int[] setDarkZonePolyValue(int num, String flag, double dashMove){

		int[] polyTest = new int[6];

		// 表示方向が横
		if(flag.indexOf("x") > -1){
			
			// 前方左上
			if(num == 0){
				polyTest[0] = (int)(MainWin[0]*dashMove);
				polyTest[1] = (int)((MainWin[0]+34.7)*dashMove);
				polyTest[2] = (int)((MainWin[0]+67.7)*dashMove);
				polyTest[3] = (int)((MainWin[0]+67.7)*dashMove);
				polyTest[4] = (int)((MainWin[0]+34.7)*dashMove);
				polyTest[5] = (int)(MainWin[0]*dashMove);
			}

			// 前方右上(最右)
			else if(num == 1){
				polyTest[0] = (int)(MainWin[2]*dashMove);
				polyTest[1] = (int)((MainWin[2]-34.5)*dashMove);
				polyTest[2] = (int)((MainWin[2]-67.5)*dashMove);
				polyTest[3] = (int)((MainWin[2]-67.5)*dashMove);
				polyTest[4] = (int)((MainWin[2]-34.5)*dashMove);
				polyTest[5] = (int)(MainWin[2]*dashMove);
			}

			// 前方2左上
			else if(num == 2){
				polyTest[0] = (int)((MainWin[0]+34.7)*dashMove);
				polyTest[1] = (int)((MainWin[0]+85.0)*dashMove);
				polyTest[2] = (int)((MainWin[0]+96.0)*dashMove);
				polyTest[3] = (int)((MainWin[0]+96.0)*dashMove);
				polyTest[4] = (int)((MainWin[0]+85.0)*dashMove);
				polyTest[5] = (int)((MainWin[0]+34.7)*dashMove);
			}

			// 前方2右上
			else if(num == 3){
				polyTest[0] = (int)((MainWin[2]-34.5)*dashMove);
				polyTest[1] = (int)((MainWin[2]-85.0)*dashMove);
				polyTest[2] = (int)((MainWin[2]-96.0)*dashMove);
				polyTest[3] = (int)((MainWin[2]-96.0)*dashMove);
				polyTest[4] = (int)((MainWin[2]-85.0)*dashMove);
				polyTest[5] = (int)((MainWin[2]-34.5)*dashMove);
			}

			// 前方3左上
			else if(num == 4){
				polyTest[0] = (int)(MainWin[0]*dashMove);
				polyTest[1] = (int)((MainWin[0]+66.0)*dashMove);
				polyTest[2] = (int)((MainWin[0]+85.5)*dashMove);
				polyTest[3] = (int)((MainWin[0]+85.5)*dashMove);
				polyTest[4] = (int)((MainWin[0]+66.0)*dashMove);
				polyTest[5] = (int)(MainWin[0]*dashMove);
			}

			// 前方3右上
			else if(num == 5){
				polyTest[0] = (int)(MainWin[2]*dashMove);
				polyTest[1] = (int)((MainWin[2]-66.0)*dashMove);
				polyTest[2] = (int)((MainWin[2]-85.5)*dashMove);
				polyTest[3] = (int)((MainWin[2]-85.5)*dashMove);
				polyTest[4] = (int)((MainWin[2]-66.0)*dashMove);
				polyTest[5] = (int)(MainWin[2]*dashMove);
			}

			// 前方4左上
			else if(num == 6){
				polyTest[0] = (int)(MainWin[0]*dashMove);
				polyTest[1] = (int)((MainWin[0]+33.3)*dashMove);
				polyTest[2] = (int)((MainWin[0]+67.0)*dashMove);
				polyTest[3] = (int)((MainWin[0]+67.0)*dashMove);
				polyTest[4] = (int)((MainWin[0]+33.3)*dashMove);
				polyTest[5] = (int)(MainWin[0]*dashMove);
			}

			// 前方4右上
			else if(num == 7){
				polyTest[0] = (int)(MainWin[2]*dashMove);
				polyTest[1] = (int)((MainWin[2]-33.5)*dashMove);
				polyTest[2] = (int)((MainWin[2]-67.0)*dashMove);
				polyTest[3] = (int)((MainWin[2]-67.0)*dashMove);
				polyTest[4] = (int)((MainWin[2]-33.5)*dashMove);
				polyTest[5] = (int)(MainWin[2]*dashMove);
			}

			// 前方壁左上
			else if(num == 8){
				polyTest[0] = (int)(MainWin[0]*dashMove);
				polyTest[1] = (int)(MainWin[0]*dashMove);
				polyTest[2] = (int)((MainWin[0]+35.0)*dashMove);
				polyTest[3] = (int)((MainWin[0]+35.0)*dashMove);
				polyTest[4] = (int)(MainWin[0]*dashMove);
				polyTest[5] = (int)(MainWin[0]*dashMove);
			}
			
			// 前方壁右上
			else if(num == 9){
				polyTest[0] = (int)(MainWin[2]*dashMove);
				polyTest[1] = (int)(MainWin[2]*dashMove);
				polyTest[2] = (int)((MainWin[2]-34.0)*dashMove);
				polyTest[3] = (int)((MainWin[2]-34.0)*dashMove);
				polyTest[4] = (int)(MainWin[2]*dashMove);
				polyTest[5] = (int)(MainWin[2]*dashMove);
			}
			
			// 前方壁左下
			else if(num == 10){
				polyTest[0] = (int)(MainWin[0]*dashMove);
				polyTest[1] = (int)(MainWin[0]*dashMove);
				polyTest[2] = (int)((MainWin[0]+33.5)*dashMove);
				polyTest[3] = (int)((MainWin[0]+33.5)*dashMove);
				polyTest[4] = (int)(MainWin[0]*dashMove);
				polyTest[5] = (int)(MainWin[0]*dashMove);
			}
			
			// 前方壁右下
			else if(num == 11){
				polyTest[0] = (int)(MainWin[2]*dashMove);
				polyTest[1] = (int)(MainWin[2]*dashMove);
				polyTest[2] = (int)((MainWin[2]-33.5)*dashMove);
				polyTest[3] = (int)((MainWin[2]-33.5)*dashMove);
				polyTest[4] = (int)(MainWin[2]*dashMove);
				polyTest[5] = (int)(MainWin[2]*dashMove);
			}
		}

		// 表示方向が縦
		else{

			if(num == 0 || num == 1){
				polyTest[0] = (int)((MainWin[1]+81.0)*dashMove);
				polyTest[1] = (int)((MainWin[1]+81.0)*dashMove);
				polyTest[2] = (int)((MainWin[1]+91.5)*dashMove);
				polyTest[3] = (int)((MainWin[3]-91.5)*dashMove);
				polyTest[4] = (int)((MainWin[3]-81.0)*dashMove);
				polyTest[5] = (int)((MainWin[3]-81.0)*dashMove);
			}

			else if(num == 2 || num == 3){
				polyTest[0] = (int)((MainWin[1]+81.0)*dashMove);
				polyTest[1] = (int)((MainWin[1]+81.0)*dashMove);
				polyTest[2] = (int)((MainWin[1]+91.5)*dashMove);
				polyTest[3] = (int)((MainWin[3]-91.5)*dashMove);
				polyTest[4] = (int)((MainWin[3]-81.0)*dashMove);
				polyTest[5] = (int)((MainWin[3]-81.0)*dashMove);
			}
			
			else if(num == 4 || num == 5){
				polyTest[0] = (int)((MainWin[1]+63.0)*dashMove);
				polyTest[1] = (int)((MainWin[1]+63.0)*dashMove);
				polyTest[2] = (int)((MainWin[1]+81.7)*dashMove);
				polyTest[3] = (int)((MainWin[3]-81.3)*dashMove);
				polyTest[4] = (int)((MainWin[3]-63.0)*dashMove);
				polyTest[5] = (int)((MainWin[3]-63.0)*dashMove);
			}
			
			else if(num == 6 || num == 7){
				polyTest[0] = (int)((MainWin[1]+31.5)*dashMove);
				polyTest[1] = (int)((MainWin[1]+31.5)*dashMove);
				polyTest[2] = (int)((MainWin[1]+64.3)*dashMove);
				polyTest[3] = (int)((MainWin[3]-64.0)*dashMove);
				polyTest[4] = (int)((MainWin[3]-31.5)*dashMove);
				polyTest[5] = (int)((MainWin[3]-31.5)*dashMove);
			}
			
			else if(num == 8 || num == 9){
				polyTest[0] = (int)((MainWin[1]+70.0)*dashMove);
				polyTest[1] = (int)((MainWin[1]+70.0)*dashMove);
				polyTest[2] = (int)((MainWin[1]+81.0)*dashMove);
				polyTest[3] = (int)((MainWin[3]-81.0)*dashMove);
				polyTest[4] = (int)((MainWin[3]-70.0)*dashMove);
				polyTest[5] = (int)((MainWin[3]-70.0)*dashMove);
			}
			
			else if(num == 10 || num == 11){
				polyTest[0] = (int)((MainWin[1]-1.0)*dashMove);
				polyTest[1] = (int)((MainWin[1]-1.0)*dashMove);
				polyTest[2] = (int)((MainWin[1]+31.5)*dashMove);
				polyTest[3] = (int)((MainWin[3]-31.5)*dashMove);
				polyTest[4] = (int)((MainWin[3]+1.0)*dashMove);
				polyTest[5] = (int)((MainWin[3]+1.0)*dashMove);
			}
			
		}

		return polyTest;

	}

	// 指定番号の壁が存在しているかチェック
	private boolean wallCheck(int num){

		boolean search = false;

		// [正面][左][右]
		if(num == 0 || num == 1 || num == 2){
			if(Space[0] != 1){
				search = true;
			}
		}

		// [左][左1前/左1後ろ]
		else if(num == 3){
			if(Wall[1] == 0){
				if(Space[0] != 1 && Space[1] != 1){
					search = true;
				}
			}
		}

		// [右][右1前/右1後ろ]
		else if(num == 4){
			if(Wall[2] == 0){
				if(Space[0] != 1 && Space[2] != 1){
					search = true;
				}
			}
		}

		// [左1前][左2前]
		else if(num == 5 || num == 6 || num == 7){
			if(Wall[0] == 0 && Space[0] != 1 && Space[4] != 1){
				search = true;
			}
		}

		// [右1前][右2前]
		else if(num == 10 || num == 12 || num == 13){
			if(Wall[0] == 0 && Wall[5] == 0 && Space[0] != 1 && Space[4] != 1 && Space[8] != 1){
				search = true;
			}
		}

		// [左2前][左3前]
		else if(num == 19 || num == 21 || num == 22){
			if(Wall[0] == 0 && Wall[5] == 0 && Wall[10] == 0 && Space[0] != 1 && Space[4] != 1 && Space[8] != 1 && Space[13] != 1){
				search = true;
			}
		}

		// [左1前/左2後ろ][左1前カド]
		else if(num == 8 || num == 11 || num == 15){
			if((Wall[0] == 0 && Wall[6] == 0 && Space[4] != 1 || Wall[1] == 0 && Wall[3] == 0 && Space[1] != 1) && Space[0] != 1 && Space[3] != 1){
				// 奥の番号ほど手前の壁・空間が無いことも必要
				if(num == 8){
					search = true;
				}
				else if(Wall[8] == 0 && Space[7] != 1){
					if(num == 11 || Wall[11] == 0 && Space[6] != 1){
						search = true;
					}
				}
			}
		}

		// [右1前/右2後ろ][右1前カド]
		else if(num == 9 || num == 14 || num == 18){
			if((Wall[0] == 0 && Wall[7] == 0 && Space[4] != 1 || Wall[2] == 0 && Wall[4] == 0 && Space[2] != 1) && Space[0] != 1 && Space[5] != 1){
				if(num == 9){
					search = true;
				}
				else if(Wall[9] == 0 && Space[9] != 1){
					if(num == 14 || Wall[14] == 0 && Space[10] != 1){
						search = true;
					}
				}
			}
		}

		// [左2前/左4後ろ][左2前カド]
		else if(num == 16 || num == 20 || num == 24){
			if(Wall[0] == 0 && (Wall[5] == 0 && Wall[12] == 0 && Space[8] != 1 || Wall[6] == 0 && Wall[8] == 0 && Space[3] != 1) && Space[0] != 1 && Space[4] != 1 && Space[7] != 1){
				if(num == 16){
					search = true;
				}
				else if(Wall[16] == 0 && Space[12] != 1){
					if(num == 20 || Wall[20] == 0 && Space[11] != 1){
						search = true;
					}
				}
			}
		}

		// [右2前/右4後ろ][右2前カド]
		else if(num == 17 || num == 23 || num == 27){
			if(Wall[0] == 0 && (Wall[5] == 0 && Wall[13] == 0 && Space[8] != 1 || Wall[7] == 0 && Wall[9] == 0 && Space[5] != 1) && Space[0] != 1 && Space[4] != 1 && Space[9] != 1){
				if(num == 17){
					search = true;
				}
				else if(Wall[17] == 0 && Space[14] != 1){
					if(num == 23 || Wall[23] == 0 && Space[15] != 1){
						search = true;
					}
				}
			}
		}

		// [左3前カド]
		else if(num == 25){
			if(Wall[0] == 0 && Wall[5] == 0 && (Wall[10] == 0 && Wall[21] == 0 && Space[13] != 1 || Wall[12] == 0 && Wall[16] == 0 && Space[7] != 1) && Space[0] != 1 && Space[4] != 1 && Space[8] != 1 && Space[12] != 1){
				search = true;
			}
		}

		// [右3前カド]
		else if(num == 26){
			if(Wall[0] == 0 && Wall[5] == 0 && (Wall[10] == 0 && Wall[22] == 0 && Space[13] != 1 || Wall[13] == 0 && Wall[17] == 0 && Space[9] != 1) && Space[0] != 1 && Space[4] != 1 && Space[8] != 1 && Space[14] != 1){
				search = true;
			}
		}

		return search;

	}

	// 指定番号に空間が表示されているかチェック
	private boolean spaceCheck(int num){

		boolean search = false;

		// [左]
		if(num == 1){
			if(Wall[1] == 0 && Space[0] != 1){
				search = true;
			}
		}

		// [右]
		else if(num == 2){
			if(Wall[2] == 0 && Space[0] != 1){
				search = true;
			}
		}

		// [左1前カド]
		else if(num == 3){
			if((Wall[0] == 0 && Wall[6] == 0 && Space[4] != 1 || Wall[1] == 0 && Wall[3] == 0 && Space[1] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [正面]
		else if(num == 4){
			if(Wall[0] == 0 && Space[0] != 1){
				search = true;
			}
		}

		// [右1前カド]
		else if(num == 5){
			if((Wall[0] == 0 && Wall[7] == 0 && Space[4] != 1 || Wall[2] == 0 && Wall[4] == 0 && Space[2] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [左2前カド]
		else if(num == 6){
			if(Wall[11] == 0 && Wall[8] == 0 && Space[7] != 1 && Space[0] != 1){
				search = true;
			}
		}

		// [左1前]
		else if(num == 7){
			if((Wall[5] == 0 && Wall[12] == 0 && Space[8] != 1 || Wall[8] == 0 && Space[3] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [正面カド]
		else if(num == 8){
			if(Wall[0] == 0 && Wall[5] == 0 && Space[0] != 1 && Space[4] != 1){
				search = true;
			}
		}

		// [右1前]
		else if(num == 9){
			if((Wall[5] == 0 && Wall[13] == 0 && Space[8] != 1 || Wall[9] == 0 && Space[5] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [右2前カド]
		else if(num == 10){
			if(Wall[14] == 0 && Wall[9] == 0 && Space[9] != 1 && Space[0] != 1){
				search = true;
			}
		}

		// [左3前カド]
		else if(num == 11){
			if((Wall[16] == 0 && Wall[20] == 0 && Space[12] != 1 || Wall[15] == 0 && Space[6] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [左2前]
		else if(num == 12){
			if((Wall[10] == 0 && Wall[21] == 0 && Space[13] != 1 || Wall[16] == 0 && Space[7] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [右2前]
		else if(num == 14){
			if((Wall[10] == 0 && Wall[22] == 0 && Space[13] != 1 || Wall[17] == 0 && Space[9] != 1) && Space[0] != 1){
				search = true;
			}
		}

		// [右3前カド]
		else if(num == 15){
			if((Wall[17] == 0 && Wall[23] == 0 && Space[14] != 1 || Wall[18] == 0 && Space[10] != 1) && Space[0] != 1){
				search = true;
			}
		}

		return search;

	}

	// マップ情報を設定(渡された配列の範囲外は空で埋める)
	public void mapSet(int floor, int x, int y, boolean[][] c, String[][] vw, String[][] hs, String[][] v){

		MapFloor = (byte)floor;
		
		MapWidth = (byte)x;
		MapHeight = (byte)y;

		String strBuf = "";
		for(int i=0; i<MapWidth; i++){
			for(int j=0; j<MapHeight; j++){
				if(i >= c.length || j >= c[i].length){
					MapWest[i][j] = "";
					MapSouth[i][j] = "";
					MapSpace[i][j] = "";
					MapChecked[i][j] = false;
				}else{
					strBuf = vw[i][j];
					MapWest[i][j] = strBuf;
					strBuf = hs[i][j];
					MapSouth[i][j] = strBuf;
					strBuf = v[i][j];
					MapSpace[i][j] = strBuf;
					MapChecked[i][j] = c[i][j];
				}
			}
		}

	}

	//ラビリンス画面での配列外チェック　横
	private int widthCheck(int value, int wallBaseLnv){
		if (value >= wallBaseLnv) {
		    value -= wallBaseLnv;
		} else if (value < 0) {
		    value += wallBaseLnv;
		}
		
		return value;
	}

	//ラビリンス画面での配列外チェック　縦
	private int heightCheck(int value, int wallBaseLnv){
		if (value >= wallBaseLnv) {
		    value -= wallBaseLnv;
		} else if (value < 0) {
		    value += wallBaseLnv;
		}
		
		return value;
	}

	//SpaceとWallの値を設定
	public void spaceSet(byte[] s){
		int l = s.length;
		for(int i=0; i<l; i++){
			Space[i] = s[i];
		}
	}

	public void wallSet(byte[] w){
		int l = w.length;
		for(int i=0; i<l; i++){
			Wall[i] = w[i];
		}
	}
	public void noneViewSet(){
		int l = Space.length;
		for(int i=0; i<l; i++){
			Space[i] = 1;
		}
	}

	//アンチエイリアス関連
	public void aliasSet(boolean x){Alias = x;}
	public void textAliasSet(boolean x){TextAlias = x;}
	public void renderSet(boolean x){Rendering = x;}

	//半角文字を1,全角を2として文字列の長さをカウントして返す
	public int strCount(String s){
		int cnt = 0;
		int l = s.length();
		for(int i=0; i<l; i++){
			if(hStrCheck(String.valueOf(s.charAt(i)))){
				cnt++;
			}else{
				cnt += 2;
			}
		}
		return cnt;
	}

	public int strCount(StringBuffer s){
		int cnt = 0;
		int l = s.length();
		for(int i=0; i<l; i++){
			if(hStrCheck(String.valueOf(s.charAt(i)))){
				cnt++;
			}else{
				cnt += 2;
			}
		}
		return cnt;
	}
	
	//改行を識別して改行コードを挟む
	public String changeLine(String s, int nc, int nl, String nr){

		nc = nc-2;
		StringBuffer ans = new StringBuffer();

		// 空白行用の処理
		s = Gm.replaceStr(s, "<br><p><br>", "<p>");

		// <p>がある場合の処理
		String[] ts = s.split("<p>");
		int tl = ts.length;
		for(int i=0; i<tl; i++){
			if(i > 0){
				ans.append("<p>");
			}

			// 改行処理(文字数)
			ArrayList<String> ss = new ArrayList<>();
			String[] tss = ts[i].split("<br>");
			int tsl = tss.length;
			for(int j=0; j<tsl; j++){

				// 半角カナを全角カナに
				tss[j] = Gm.h_kanaToZ_kana(tss[j]);

				int limit = strLimitCheck(tss[j], nc);
				while (limit != 0 && limit != tss[j].length() - 1 && ! tss[j].matches("<img *src=\"[^>]*\" *>")){
					ss.add("" + tss[j].substring(0, limit+1));
					tss[j] = "" + tss[j].substring(limit+1);
					limit = strLimitCheck(tss[j], nc);
				}
				ss.add(tss[j]);
			}

			// 改行処理(行数)
			int line = 1;
			int sl = ss.size();
			for(int j=0; j<sl; j++){
				String br = "<br>";
				if(line > nl){
					br = "<p>";
					line = 1;
				}

				// 改行後の文字列
				String strBuf = "" + ss.get(j);

				// 左右揃え、センタリング
				if(nr.equals("none") || strCount(strBuf) >= nc){
					// 何もしない
				}
				else if(nr.equals("right")){
					strBuf = strLengthFit(strBuf, nc);
				}
				else if(nr.equals("center")){
					strBuf = strLengthFitCenter(strBuf, nc);
				}
				else if(line == 1){
                    strBuf = strLengthFitBack(strBuf, nc);
				}

				if(j > 0){
					ans.append(br);
				}
				ans.append(strBuf);

				line++;

			}

		}

		return ans.toString();

	}

	//指定の文字列が指定のバイト数を超えているか調べて超えている場合はその文字番号を返す
	public int strLimitCheck(String s, int limit){
		int cnt = 0;
		int ans = 0;
		int l = s.length();
		for(int i=0; i<l; i++){
			if(hStrCheck(s.charAt(i)+"")){
				cnt++;
			}else{
				cnt += 2;
			}
			if(cnt > limit){
				ans = i - 1;
				break;
			}
		}

        if (0 < ans && Gm.NO_BEGIN.matcher(String.valueOf(s.charAt(ans+1))).matches()) {
            if (ans + 2 < s.length()) {
                if (Gm.NO_BEGIN.matcher(String.valueOf(s.charAt(ans+2))).matches()) {
                    ans = ans - 1;
                } else {
                    ans = ans + 1;
                }
            } else {
                ans = ans + 1;
            }
        }
		return ans;
	}   
     
	//半角文字はtrue,全角はfalseを返す
	public boolean hStrCheck(String s){
		if(H_StrPattern.matcher(s).matches()){
			return true;
		}else{
			return false;
		}
	}
}
