package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {
	private GameMode Gm;
	private boolean Alias = true;	// 描画志向.
	private boolean TextAlias = false;	// テキスト描画.
	private boolean Rendering = false;	// 描画志向.
	private boolean[] CgTransparent;	// 画像の透明化処理.
	private boolean[] CgView;	// 画像の表示.
	private int FontWidthAry[];	// デバック用フォント幅.
	private int FontHeightAry[];	// デバック用フォント高さ.
	private int CgX[];	// 画像左上.
	private int CgY[];
	private int CgXT[];
	private int CgYT[];
	private int[] MozaicImage;	// モザイク処理した画像のindex.
	private int[][][] ReadImageAlpha;	// ピクセル毎のアルファ値.
	private double MainWinWidth;	// 空白画像サイズ.
	private double MainWinHeight;
	private double[] MainWin = new double[6];	// メインウィンドウ.
	private double[][] ViewFr = new double[8][6];	// 視点窓.
	private double[][] DunFr= new double[8][6];	// 奥.
	private double[][] GroundFrX = new double[14][4];	//床パーツ（x,y）.
	private double[][] GroundFrY = new double[14][4];
	private double[][] RoofFrX = new double[14][4];	//天井パーツ（x,y）.
	private double[][] RoofFrY = new double[14][4];
	private double[][] DoorFrX = new double[26][4];	//扉パーツ（x,y）.
	private double[][] DoorFrY = new double[26][4];
	private String[] ReadImageName;
	private BufferedImage[] ReadImage;
	private BufferedImage[] DungeonImage;
	// コンストラク.
	MainPanel(GameMode mode, boolean alias, boolean textAlias, boolean rendering) {
		int fsize;
		int length, i;

		Gm = mode;
		if(alias == false) {
			Alias = false;
		}
		if(textAlias == true) {
			TextAlias = true;
		}
		if(rendering == true) {
			Rendering = true;
		}
		cursorSet("default");
		addMouseMotionListener(this);
		ReadImageName =  new String[6];
		ReadImage = new BufferedImage[6];
		ReadImageAlpha = new int[6][][];
		CgX = new int[6];
		CgY = new int[6];
		CgXT = new int[6];
		CgYT = new int[6];
		CgTransparent = new boolean[6];
		MozaicImage = new int[6];
		CgView = new boolean[6];
		length = ReadImage.length;
		for(i=0; i<length; i++) {
			ReadImageName[i] = "";
			ReadImage[i] = null;
			CgX[i] = 0;
			CgY[i] = 0;
			CgXT[i] = 0;
			CgYT[i] = 0;
			CgTransparent[i] = false;
			CgView[i] = true;
		}
		DungeonImage = new BufferedImage[41];
		MainWinWidth = 300.0;
		MainWinHeight = 300.0;
		length = 72;
		// フォントサイズ4～72（2刻み）の個数を数える.
		for(i=4, fsize=0; i<=length; i+=2, fsize++);
		FontWidthAry = new int[fsize];
		FontHeightAry = new int[fsize];
		for(i=0; i<FontWidthAry.length; i++) {
			FontWidthAry[i] = 0;
			FontHeightAry[i] = 0;
		}
		// 視点枠の座標設定.
		MainWin[0] = 40;
		MainWin[1] = 15;
		MainWin[2] = 260;
		MainWin[3] = 225;
		MainWin[4] = MainWin[2] - MainWin[0];	//横幅.
		MainWin[5] = MainWin[3] - MainWin[1];	//高さ.
		// 視点座標設定(Left, Right, Front).
		// (x1,y1) (x2,y2).
		// Front.
		ViewFr[0][0] = MainWin[0] +MainWin[4]/24;
		ViewFr[0][1] = MainWin[1];
		ViewFr[0][2] = MainWin[2] -MainWin[4]/24;
		ViewFr[0][3] = MainWin[3];
		ViewFr[0][4] = ViewFr[0][2] -ViewFr[0][0];	//横幅.
		ViewFr[0][5] = ViewFr[0][3] -ViewFr[0][1];	//高さ.
		// Left.
		ViewFr[1][0] = MainWin[0];
		ViewFr[1][1] = MainWin[1] +MainWin[5]/3.15;
		ViewFr[1][2] = MainWin[2];
		ViewFr[1][3] = MainWin[3] -MainWin[5]/3.15;
		ViewFr[1][4] = ViewFr[1][2] -ViewFr[1][0];
		ViewFr[1][5] = ViewFr[1][3] -ViewFr[1][1];
		// Right.
		ViewFr[2][0] = MainWin[0];
		ViewFr[2][1] = MainWin[1] -MainWin[5]/24;
		ViewFr[2][2] = MainWin[2];
		ViewFr[2][3] = MainWin[3] +MainWin[5]/24;
		ViewFr[2][4] = ViewFr[2][2] -ViewFr[2][0];
		ViewFr[2][5] = ViewFr[2][3] -ViewFr[2][1];
		// Deep.
		ViewFr[3][0] = MainWin[0] -MainWin[4]/9;
		ViewFr[3][1] = MainWin[1] -MainWin[5]/6;
		ViewFr[3][2] = MainWin[2] +MainWin[4]/9;
		ViewFr[3][3] = MainWin[3] +MainWin[5]/6;
		ViewFr[3][4] = ViewFr[3][2] -ViewFr[3][0];
		ViewFr[3][5] = ViewFr[3][3] -ViewFr[3][1];
		// Left.
		ViewFr[4][0] = ViewFr[3][0] -ViewFr[3][4];
		ViewFr[4][1] = ViewFr[3][1];
		ViewFr[4][2] = ViewFr[3][2] +ViewFr[3][4];
		ViewFr[4][3] = ViewFr[3][3];
		ViewFr[4][4] = ViewFr[4][2] -ViewFr[4][0];
		ViewFr[4][5] = ViewFr[4][3] -ViewFr[4][1];
		// １マスの枠の座標設定.
		DunFr[0][0] = ViewFr[0][0] +ViewFr[0][4]/9.2;	//x1(Left).
		DunFr[0][1] = ViewFr[0][1] +ViewFr[0][5]/9.2;	//y1.
		DunFr[0][2] = ViewFr[0][2] -ViewFr[0][4]/9.2;	//x2(Right).
		DunFr[0][3] = ViewFr[0][3] -ViewFr[0][5]/9.2;	//y2.
		DunFr[0][4] = DunFr[0][2] -DunFr[0][0];		//幅.
		DunFr[0][5] = DunFr[0][3] -DunFr[0][1];		//高さ.
		DunFr[1][0] = ViewFr[0][0] +ViewFr[0][4]/3.6;
		DunFr[1][1] = ViewFr[0][1] +ViewFr[0][5]/3.6;;
		DunFr[1][2] = ViewFr[0][2] -ViewFr[0][4]/3.6;
		DunFr[1][3] = ViewFr[0][3] -ViewFr[0][5]/3.6;
		DunFr[1][4] = DunFr[1][2] -DunFr[1][0];
		DunFr[1][5] = DunFr[1][3] -DunFr[1][1];
		DunFr[2][0] = ViewFr[0][0] +ViewFr[0][4]/2.6;
		DunFr[2][1] = ViewFr[0][1] +ViewFr[0][5]/2.6;;
		DunFr[2][2] = ViewFr[0][2] -ViewFr[0][4]/2.6;
		DunFr[2][3] = ViewFr[0][3] -ViewFr[0][5]/2.6;
		DunFr[2][4] = DunFr[2][2] -DunFr[2][0];
		DunFr[2][5] = DunFr[2][3] -DunFr[2][1];
		DunFr[3][0] = ViewFr[0][0] +ViewFr[0][4]/2.25;
		DunFr[3][1] = ViewFr[0][1] +ViewFr[0][5]/2.25;;
		DunFr[3][2] = ViewFr[0][2] -ViewFr[0][4]/2.25;
		DunFr[3][3] = ViewFr[0][3] -ViewFr[0][5]/2.25;
		DunFr[3][4] = DunFr[3][2] -DunFr[3][0];
		DunFr[3][5] = DunFr[3][3] -DunFr[3][1];
		DunFr[4][0] = DunFr[2][0] -DunFr[2][4];
		DunFr[4][1] = DunFr[2][1];
		DunFr[4][2] = DunFr[2][0];
		DunFr[4][3] = DunFr[2][3];
		DunFr[4][4] = DunFr[2][4];
		DunFr[4][5] = DunFr[2][5];
		DunFr[5][0] = DunFr[2][2];
		DunFr[5][1] = DunFr[2][1];
		DunFr[5][2] = DunFr[2][2] +DunFr[2][4];
		DunFr[5][3] = DunFr[2][3];
		DunFr[5][4] = DunFr[2][4];
		DunFr[5][5] = DunFr[2][5];
		DunFr[6][0] = DunFr[3][0] -DunFr[3][4]*2;
		DunFr[6][1] = DunFr[3][1];
		DunFr[6][2] = DunFr[3][0] -DunFr[3][4];
		DunFr[6][3] = DunFr[3][3];
		DunFr[6][4] = DunFr[3][4];
		DunFr[6][5] = DunFr[3][5];
		DunFr[7][0] = DunFr[3][2] +DunFr[3][4];
		DunFr[7][1] = DunFr[3][1];
		DunFr[7][2] = DunFr[3][2] +DunFr[3][4]*2;
		DunFr[7][3] = DunFr[3][3];
		DunFr[7][4] = DunFr[3][4];
		DunFr[7][5] = DunFr[3][5];
		// 扉枠の座標設定（床1.5マス分）.　※開いた扉の時はx座標を逆にすればよい.
		// Forward1（1マス*1.5→x=0.5のポジ）.
		// UpLeftx, LowLeftx, LowRightx, UpRightx.
		// UpLefty, LowLefty, LowRighty, UpRighty.
		// 扉1マス目前.
		DoorFrX[0][0] = DunFr[1][0];
		DoorFrX[0][1] = DunFr[1][2];
		DoorFrX[0][2] = DunFr[1][2];
		DoorFrX[0][3] = DunFr[1][0];
		DoorFrY[0][0] = DunFr[1][1];
		DoorFrY[0][1] = DunFr[1][1];
		DoorFrY[0][2] = DunFr[0][3];
		DoorFrY[0][3] = DunFr[0][3];
		// 扉2マス目前.
		DoorFrX[1][0] = DunFr[2][0];
		DoorFrX[1][1] = DunFr[2][2];
		DoorFrX[1][2] = DunFr[2][2];
		DoorFrX[1][3] = DunFr[2][0];
		DoorFrY[1][0] = DunFr[2][1];
		DoorFrY[1][1] = DunFr[2][1];
		DoorFrY[1][2] = DunFr[1][3];
		DoorFrY[1][3] = DunFr[1][3];
		// 扉3マス目前.
		DoorFrX[2][0] = DunFr[3][0];
		DoorFrX[2][1] = DunFr[3][2];
		DoorFrX[2][2] = DunFr[3][2];
		DoorFrX[2][3] = DunFr[3][0];
		DoorFrY[2][0] = DunFr[3][1];
		DoorFrY[2][1] = DunFr[3][1];
		DoorFrY[2][2] = DunFr[2][3];
		DoorFrY[2][3] = DunFr[2][3];
		// 扉4マス目前.
		DoorFrX[3][0] = DunFr[3][0] +DunFr[3][4]/4;		//DunFr[i][0]基準のDoorFrX/DunFr[i][4](幅)/4の加算値.
		DoorFrX[3][1] = DunFr[3][2] -DunFr[3][4]/4;
		DoorFrX[3][2] = DoorFrX[3][1];
		DoorFrX[3][3] = DoorFrX[3][0];
		DoorFrY[3][0] = DunFr[3][1] +DunFr[3][5]/4;	//DunFr[i][1]基準のDoorFrY/DunFr[i][5](高さ)/4の加算値.
		DoorFrY[3][1] = DoorFrY[3][0];
		DoorFrY[3][2] = DunFr[3][3];
		DoorFrY[3][3] = DoorFrY[3][2];
		// 扉パターン①前（手前の扉と奥の扉が同じ開き方の場合）.
		DoorFrX[4][0] = MainWin[0];
		//左開き.
		DoorFrX[4][1] = DunFr[1][0] -(DunFr[2][0] -DunFr[1][0]);
		DoorFrX[4][2] = DoorFrX[4][1];
		DoorFrX[4][3] = DoorFrX[4][0];
		DoorFrY[4][0] = DunFr[4][1];
		DoorFrY[4][1] = DoorFrY[4][0];
		DoorFrY[4][2] = DunFr[1][3];
		DoorFrY[4][3] = DoorFrY[4][2];
		// 扉パターン②前.
		DoorFrX[5][0] = DunFr[1][2] +(DunFr[2][0] -DunFr[1][0]);
		DoorFrX[5][1] = MainWin[2];
		DoorFrX[5][2] = DoorFrX[5][1];
		DoorFrX[5][3] = DoorFrX[5][0];
		DoorFrY[5][0] = DunFr[5][1];
		DoorFrY[5][1] = DoorFrY[5][0];
		DoorFrY[5][2] = DunFr[1][3];
		DoorFrY[5][3] = DoorFrY[5][2];
		// 扉パターン①奥.
		DoorFrX[6][1] = DunFr[4][0] -(DunFr[3][0] -DunFr[2][0]);
		DoorFrX[6][0] = DoorFrX[6][1] -DunFr[6][4];
		DoorFrX[6][2] = DoorFrX[6][1];
		DoorFrX[6][3] = DoorFrX[6][0];
		DoorFrY[6][0] = DunFr[6][1];
		DoorFrY[6][1] = DoorFrY[6][0];
		DoorFrY[6][2] = DunFr[4][3];
		DoorFrY[6][3] = DoorFrY[6][2];
		// 扉パターン②奥.
		DoorFrX[7][1] = DunFr[2][0] -(DunFr[3][0] -DunFr[2][0]);
		DoorFrX[7][0] = DoorFrX[7][1] -DunFr[6][4];
		DoorFrX[7][2] = DoorFrX[7][1];
		DoorFrX[7][3] = DoorFrX[7][0];
		DoorFrY[7][0] = DunFr[6][1];
		DoorFrY[7][1] = DoorFrY[7][0];
		DoorFrY[7][2] = DunFr[4][3];
		DoorFrY[7][3] = DoorFrY[7][2];
		//扉パターン①奥（手前の扉と奥の扉が違う開き方の場合）.
		DoorFrX[8][1] = DunFr[2][2] +(DunFr[3][0] -DunFr[2][0]);
		DoorFrX[8][0] = DoorFrX[8][1] +DunFr[6][4];
		DoorFrX[8][2] = DoorFrX[8][1];
		DoorFrX[8][3] = DoorFrX[8][0];
		DoorFrY[8][0] = DunFr[7][1];
		DoorFrY[8][1] = DoorFrY[8][0];
		DoorFrY[8][2] = DunFr[5][3];
		DoorFrY[8][3] = DoorFrY[8][2];
		// 扉パターン②奥.
		DoorFrX[9][0] = DunFr[5][2] +(DunFr[3][0] -DunFr[2][0]);
		DoorFrX[9][1] = DoorFrX[9][0] +DunFr[6][4];
		DoorFrX[9][2] = DoorFrX[9][1];
		DoorFrX[9][3] = DoorFrX[9][0];
		DoorFrY[9][0] = DunFr[7][1];
		DoorFrY[9][1] = DoorFrY[9][0];
		DoorFrY[9][2] = DunFr[5][3];
		DoorFrY[9][3] = DoorFrY[9][2];
		// 扉パターン①小.
		DoorFrX[10][0] = DunFr[6][0] +(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[10][1] = DunFr[6][2] -(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[10][2] = DoorFrX[10][1];
		DoorFrX[10][3] = DoorFrX[10][0];
		DoorFrY[10][0] = DoorFrY[3][0];
		DoorFrY[10][1] = DoorFrY[3][1];
		DoorFrY[10][2] = DoorFrY[3][2];
		DoorFrY[10][3] = DoorFrY[3][3];
		// 扉パターン②小.
		DoorFrX[11][0] = DunFr[6][2] +(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[11][1] = DunFr[3][0] -(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[11][2] = DoorFrX[11][1];
		DoorFrX[11][3] = DoorFrX[11][0];
		DoorFrY[11][0] = DoorFrY[3][0];
		DoorFrY[11][1] = DoorFrY[3][1];
		DoorFrY[11][2] = DoorFrY[3][2];
		DoorFrY[11][3] = DoorFrY[3][3];
		// 扉パターン③小.
		DoorFrX[12][0] = DunFr[3][2] +(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[12][1] = DunFr[7][0] -(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[12][2] = DoorFrX[12][1];
		DoorFrX[12][3] = DoorFrX[12][0];
		DoorFrY[12][0] = DoorFrY[3][0];
		DoorFrY[12][1] = DoorFrY[3][1];
		DoorFrY[12][2] = DoorFrY[3][2];
		DoorFrY[12][3] = DoorFrY[3][3];
		// 扉パターン④小.
		DoorFrX[13][0] = DunFr[7][0] +(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[13][1] = DunFr[7][2] -(DoorFrX[3][0] -DunFr[3][0]);
		DoorFrX[13][2] = DoorFrX[13][1];
		DoorFrX[13][3] = DoorFrX[13][0];
		DoorFrY[13][0] = DoorFrY[3][0];
		DoorFrY[13][1] = DoorFrY[3][1];
		DoorFrY[13][2] = DoorFrY[3][2];
		DoorFrY[13][3] = DoorFrY[3][3];

		// 扉パターン⑤前（角度を付けて左に2マス目前の扉を表示）.
		DoorFrX[14][0] = MainWin[0];
		//左開き.
		DoorFrX[14][1] = ViewFr[0][0]-1;
		DoorFrX[14][2] = DoorFrX[14][1];
		DoorFrX[14][3] = DoorFrX[14][0];
		DoorFrY[14][0] = DunFr[1][1]-(DunFr[1][1]-DunFr[0][1])/2.5;
		DoorFrY[14][1] = DunFr[1][1]-(DunFr[1][1]-DunFr[0][1])/4-1;
		DoorFrY[14][2] = MainWin[3];
		DoorFrY[14][3] = DoorFrY[14][2];
		// 扉パターン⑥前（右に2マス目前の扉を表示）.
		DoorFrX[15][0] = ViewFr[0][2]+1;
		DoorFrX[15][1] = MainWin[2];
		DoorFrX[15][2] = DoorFrX[15][1];
		DoorFrX[15][3] = DoorFrX[15][0];
		DoorFrY[15][0] = DunFr[1][1]-(DunFr[1][1]-DunFr[0][1])/4-1;
		DoorFrY[15][1] = DunFr[1][1]-(DunFr[1][1]-DunFr[0][1])/2.5;
		DoorFrY[15][2] = MainWin[3];
		DoorFrY[15][3] = DoorFrY[15][2];

		DoorFrX[16][0] = DunFr[0][0]+(DunFr[0][4])/12;
		DoorFrX[16][1] = DunFr[0][0]+(DunFr[0][4])/6.8;
		DoorFrX[16][2] = DoorFrX[16][1];
		DoorFrX[16][3] = DoorFrX[16][0];
		DoorFrY[16][0] = DunFr[0][3]-(DunFr[0][5])/1.387;
		DoorFrY[16][1] = DunFr[0][3]-(DunFr[0][5])/1.457;
		DoorFrY[16][2] = DunFr[0][3]-(DunFr[0][5])/6.65;
		DoorFrY[16][3] = DunFr[0][3]-(DunFr[0][5])/11.7;

		//パターン②.
		DoorFrX[17][0] = DunFr[0][2]-(DunFr[0][4])/6.8;		//DunFr[i][0]基準のDoorFrX加算値幅.
		DoorFrX[17][1] = DunFr[0][2]-(DunFr[0][4])/12;		//DunFr[i][1]基準のDoorFrY加算値幅.
		DoorFrX[17][2] = DoorFrX[17][1];
		DoorFrX[17][3] = DoorFrX[17][0];
		DoorFrY[17][0] = DunFr[0][3]-(DunFr[0][5])/1.457;
		DoorFrY[17][1] = DunFr[0][3]-(DunFr[0][5])/1.387;
		DoorFrY[17][2] = DunFr[0][3]-(DunFr[0][5])/11.7;
		DoorFrY[17][3] = DunFr[0][3]-(DunFr[0][5])/6.65;
		//パターン①.
		DoorFrX[18][0] = DunFr[1][0]+(DunFr[1][4])/10;
		DoorFrX[18][1] = DunFr[1][0]+(DunFr[1][4])/5.8;
		DoorFrX[18][2] = DoorFrX[18][1];
		DoorFrX[18][3] = DoorFrX[18][0];
		DoorFrY[18][0] = DunFr[1][3]-(DunFr[1][5])/1.4;
		DoorFrY[18][1] = DunFr[1][3]-(DunFr[1][5])/1.48;
		DoorFrY[18][2] = DunFr[1][3]-(DunFr[1][5])/5.7;
		DoorFrY[18][3] = DunFr[1][3]-(DunFr[1][5])/9.6;
		//パターン②.
		DoorFrX[19][0] = DunFr[1][2]-(DunFr[1][4])/5.8;		//DunFr[i][0]基準のDoorFrX加算値幅.
		DoorFrX[19][1] = DunFr[1][2]-(DunFr[1][4])/10;		//DunFr[i][1]基準のDoorFrY加算値幅.
		DoorFrX[19][2] = DoorFrX[19][1];
		DoorFrX[19][3] = DoorFrX[19][0];
		DoorFrY[19][0] = DunFr[1][3]-(DunFr[1][5])/1.48;
		DoorFrY[19][1] = DunFr[1][3]-(DunFr[1][5])/1.4;
		DoorFrY[19][2] = DunFr[1][3]-(DunFr[1][5])/9.6;
		DoorFrY[19][3] = DunFr[1][3]-(DunFr[1][5])/5.7;

		DoorFrX[20][0] = DunFr[2][0]+(DunFr[2][4])/10;
		DoorFrX[20][1] = DunFr[2][0]+(DunFr[2][4])/5.8;
		DoorFrX[20][2] = DoorFrX[20][1];
		DoorFrX[20][3] = DoorFrX[20][0];
		DoorFrY[20][0] = DunFr[2][3]-(DunFr[2][5])/1.4;
		DoorFrY[20][1] = DunFr[2][3]-(DunFr[2][5])/1.48;
		DoorFrY[20][2] = DunFr[2][3]-(DunFr[2][5])/5.7;
		DoorFrY[20][3] = DunFr[2][3]-(DunFr[2][5])/9.6;

		DoorFrX[21][0] = DunFr[2][2]-(DunFr[2][4])/5.8;		//DunFr[i][0]基準のDoorFrX加算値幅.
		DoorFrX[21][1] = DunFr[2][2]-(DunFr[2][4])/10;		//DunFr[i][1]基準のDoorFrY加算値幅.
		DoorFrX[21][2] = DoorFrX[21][1];
		DoorFrX[21][3] = DoorFrX[21][0];
		DoorFrY[21][0] = DunFr[2][3]-(DunFr[2][5])/1.48;
		DoorFrY[21][1] = DunFr[2][3]-(DunFr[2][5])/1.4;
		DoorFrY[21][2] = DunFr[2][3]-(DunFr[2][5])/9.6;
		DoorFrY[21][3] = DunFr[2][3]-(DunFr[2][5])/5.7;

		DoorFrX[22][0] = MainWin[0];
		DoorFrX[22][1] = MainWin[0]+(DunFr[4][0]-MainWin[0])/2.2;
		DoorFrX[22][2] = DoorFrX[22][1];
		DoorFrX[22][3] = DoorFrX[22][0];
		DoorFrY[22][0] = DunFr[4][1];
		DoorFrY[22][1] = DunFr[1][1]+(DunFr[1][5])/3.55;
		DoorFrY[22][2] = DunFr[1][3]-(DunFr[1][5])/6.2;
		DoorFrY[22][3] = ViewFr[1][3];

		DoorFrX[23][0] = MainWin[2]-(MainWin[2]-DunFr[5][2])/2.2;
		DoorFrX[23][1] = MainWin[2];
		DoorFrX[23][2] = DoorFrX[23][1];
		DoorFrX[23][3] = DoorFrX[23][0];
		DoorFrY[23][0] = DunFr[1][1]+(DunFr[1][5])/3.55;
		DoorFrY[23][1] = DunFr[4][1];
		DoorFrY[23][2] = ViewFr[1][3];
		DoorFrY[23][3] = DunFr[1][3]-(DunFr[1][5])/6.2;

		DoorFrX[24][0] = DunFr[4][0]+(DunFr[4][4])/3.5;
		DoorFrX[24][1] = DunFr[4][0]+(DunFr[4][4])/1.7;
		DoorFrX[24][2] = DoorFrX[24][1];
		DoorFrX[24][3] = DoorFrX[24][0];
		DoorFrY[24][0] = DunFr[4][3]-(DunFr[4][5])/1.33;
		DoorFrY[24][1] = DunFr[4][3]-(DunFr[4][5])/1.45;
		DoorFrY[24][2] = DunFr[4][3]-(DunFr[4][5])/5;
		DoorFrY[24][3] = DunFr[4][3]-(DunFr[4][5])/9.7;

		DoorFrX[25][0] = DunFr[5][2]-(DunFr[4][4])/1.7;		//DunFr[i][0]基準のDoorFrX加算値幅.
		DoorFrX[25][1] = DunFr[5][2]-(DunFr[4][4])/3.5;		//DunFr[i][1]基準のDoorFrY加算値幅.
		DoorFrX[25][2] = DoorFrX[25][1];
		DoorFrX[25][3] = DoorFrX[25][0];
		DoorFrY[25][0] = DunFr[4][3]-(DunFr[4][5])/1.45;
		DoorFrY[25][1] = DunFr[4][3]-(DunFr[4][5])/1.33;
		DoorFrY[25][2] = DunFr[4][3]-(DunFr[4][5])/9.7;
		DoorFrY[25][3] = DunFr[4][3]-(DunFr[4][5])/5;

		int i2;
		i = 5;
		i2 = 0;
		ViewFr[i][0] = DunFr[i2][0]-DunFr[i2][4];	//x1(左).
		ViewFr[i][1] = DunFr[i2][1];	//y1.
		ViewFr[i][2] = DunFr[i2][2]+DunFr[i2][4];	//x2(右).
		ViewFr[i][3] = DunFr[i2][3];	//y2.
		ViewFr[i][4] = ViewFr[i][2] -ViewFr[i][0];	//x2-x1.
		ViewFr[i][5] = DunFr[i][3]  -DunFr[i][1];	//y2-y1.

		i = 6;
		i2 = 1;
		ViewFr[i][0] = DunFr[i2][0]-DunFr[i2][4];	//x1(左).
		ViewFr[i][1] = DunFr[i2][1];	//y1.
		ViewFr[i][2] = DunFr[i2][2]+DunFr[i2][4];	//x2(右).
		ViewFr[i][3] = DunFr[i2][3];	//y2.
		ViewFr[i][4] = ViewFr[i][2] -ViewFr[i][0];	//x2-x1.
		ViewFr[i][5] = ViewFr[i][3] -ViewFr[i][1];	//y2-y1.

		i = 7;
		ViewFr[i][0] = DunFr[4][0]-DunFr[4][4];	//x1(左).
		ViewFr[i][1] = DunFr[4][1];	//y1.
		ViewFr[i][2] = DunFr[5][2]+DunFr[4][4];	//x2(右).
		ViewFr[i][3] = DunFr[4][3];	//y2.
		ViewFr[i][4] = ViewFr[i][2] -ViewFr[i][0];	//x2-x1.
		ViewFr[i][5] = ViewFr[i][3] -ViewFr[i][1];	//y2-y1.

		i = 0;
		GroundFrX[i][0] = DunFr[i][0]+(DunFr[i][4])/12;
		GroundFrX[i][1] = DunFr[i][2]-(DunFr[i][4])/12;
		GroundFrX[i][2] = ViewFr[i][2]-(ViewFr[i][4])/9;
		GroundFrX[i][3] = ViewFr[i][0]+(ViewFr[i][4])/9;
		GroundFrY[i][0] = DunFr[i][3]+(ViewFr[i][3]-DunFr[i][3])/4;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = ViewFr[i][3];
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = ViewFr[i][0]+(ViewFr[i][4])/9;	//(0[0]).
		RoofFrX[i][1] = ViewFr[i][2]-(ViewFr[i][4])/9;
		RoofFrX[i][2] = DunFr[i][2]-(DunFr[i][4])/12;
		RoofFrX[i][3] = DunFr[i][0]+(DunFr[i][4])/12;
		RoofFrY[i][0] = ViewFr[i][1];
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i][1]-(DunFr[i][1]-ViewFr[i][1])/4;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 1;
		GroundFrX[i][0] = DunFr[i][0]+(DunFr[i][4])/15;
		GroundFrX[i][1] = DunFr[i][2]-(DunFr[i][4])/15;
		GroundFrX[i][2] = DunFr[i-1][2]-(DunFr[i-1][4])/7;
		GroundFrX[i][3] = DunFr[i-1][0]+(DunFr[i-1][4])/7;
		GroundFrY[i][0] = DunFr[i][3]+(DunFr[i-1][3]-DunFr[i][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i][3]+(DunFr[i-1][3]-DunFr[i][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = DunFr[i-1][0]+(DunFr[i-1][4])/7;
		RoofFrX[i][1] = DunFr[i-1][2]-(DunFr[i-1][4])/7;
		RoofFrX[i][2] = DunFr[i][2]-(DunFr[i][4])/15;
		RoofFrX[i][3] = DunFr[i][0]+(DunFr[i][4])/15;
		RoofFrY[i][0] = DunFr[i][1]-(DunFr[i][1]-DunFr[i-1][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i][1]-(DunFr[i][1]-DunFr[i-1][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 2;
		GroundFrX[i][0] = DunFr[i][0]+(DunFr[i][4])/15;
		GroundFrX[i][1] = DunFr[i][2]-(DunFr[i][4])/15;
		GroundFrX[i][2] = DunFr[i-1][2]-(DunFr[i-1][4])/7;
		GroundFrX[i][3] = DunFr[i-1][0]+(DunFr[i-1][4])/7;
		GroundFrY[i][0] = DunFr[i][3]+(DunFr[i-1][3]-DunFr[i][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i][3]+(DunFr[i-1][3]-DunFr[i][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = DunFr[i-1][0]+(DunFr[i-1][4])/7;
		RoofFrX[i][1] = DunFr[i-1][2]-(DunFr[i-1][4])/7;
		RoofFrX[i][2] = DunFr[i][2]-(DunFr[i][4])/15;
		RoofFrX[i][3] = DunFr[i][0]+(DunFr[i][4])/15;
		RoofFrY[i][0] = DunFr[i][1]-(DunFr[i][1]-DunFr[i-1][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i][1]-(DunFr[i][1]-DunFr[i-1][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 3;
		GroundFrX[i][0] = DunFr[i][0]+(DunFr[i][4])/15;
		GroundFrX[i][1] = DunFr[i][2]-(DunFr[i][4])/15;
		GroundFrX[i][2] = DunFr[i-1][2]-(DunFr[i-1][4])/7;
		GroundFrX[i][3] = DunFr[i-1][0]+(DunFr[i-1][4])/7;
		GroundFrY[i][0] = DunFr[i][3]+(DunFr[i-1][3]-DunFr[i][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i][3]+(DunFr[i-1][3]-DunFr[i][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = DunFr[i-1][0]+(DunFr[i-1][4])/7;
		RoofFrX[i][1] = DunFr[i-1][2]-(DunFr[i-1][4])/7;
		RoofFrX[i][2] = DunFr[i][2]-(DunFr[i][4])/15;
		RoofFrX[i][3] = DunFr[i][0]+(DunFr[i][4])/15;
		RoofFrY[i][0] = DunFr[i][1]-(DunFr[i][1]-DunFr[i-1][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i][1]-(DunFr[i][1]-DunFr[i-1][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 4;
		GroundFrX[i][0] = MainWin[0];
		GroundFrX[i][1] = MainWin[0]+(DunFr[i-3][0]-MainWin[0])/1.3;
		GroundFrX[i][2] = MainWin[0]+(DunFr[i-3][0]-MainWin[0])/2.8;
		GroundFrX[i][3] = GroundFrX[i][0];
		GroundFrY[i][0] = DunFr[i-3][3]+(DunFr[i-4][3]-DunFr[i-3][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-3][3]+(DunFr[i-4][3]-DunFr[i-3][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = MainWin[0];
		RoofFrX[i][1] = MainWin[0]+(DunFr[i-3][0]-MainWin[0])/2.8;
		RoofFrX[i][2] = MainWin[0]+(DunFr[i-3][0]-MainWin[0])/1.3;
		RoofFrX[i][3] = RoofFrX[i][0];
		RoofFrY[i][0] = DunFr[i-3][1]-(DunFr[i-3][1]-DunFr[i-4][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i-3][1]-(DunFr[i-3][1]-DunFr[i-4][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 5;
		GroundFrX[i][0] = MainWin[2]-(MainWin[2]-DunFr[i-4][2])/1.3;
		GroundFrX[i][1] = MainWin[2];
		GroundFrX[i][2] = GroundFrX[i][1];
		GroundFrX[i][3] = MainWin[2]-(MainWin[2]-DunFr[i-4][2])/2.8;
		GroundFrY[i][0] = DunFr[i-4][3]+(DunFr[i-5][3]-DunFr[i-4][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-4][3]+(DunFr[i-5][3]-DunFr[i-4][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = MainWin[2]-(MainWin[2]-DunFr[i-4][2])/2.8;
		RoofFrX[i][1] = MainWin[2];
		RoofFrX[i][2] = GroundFrX[i][1];
		RoofFrX[i][3] = MainWin[2]-(MainWin[2]-DunFr[i-4][2])/1.3;
		RoofFrY[i][0] = DunFr[i-4][1]-(DunFr[i-4][1]-DunFr[i-5][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i-4][1]-(DunFr[i-4][1]-DunFr[i-5][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 6;
		GroundFrX[i][0] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/2.1;
		GroundFrX[i][1] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/1.1;
		GroundFrX[i][2] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/1.41;
		GroundFrX[i][3] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/25;
		GroundFrY[i][0] = DunFr[i-4][3]+(DunFr[i-5][3]-DunFr[i-4][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-4][3]+(DunFr[i-5][3]-DunFr[i-4][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/25;
		RoofFrX[i][1] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/1.41;
		RoofFrX[i][2] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/1.1;
		RoofFrX[i][3] = MainWin[0]+(DunFr[i-4][0]-MainWin[0])/2.1;
		RoofFrY[i][0] = DunFr[i-4][1]-(DunFr[i-4][1]-DunFr[i-5][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i-4][1]-(DunFr[i-4][1]-DunFr[i-5][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 7;
		GroundFrX[i][0] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/1.1;
		GroundFrX[i][1] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/2.1;
		GroundFrX[i][2] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/25;
		GroundFrX[i][3] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/1.41;
		GroundFrY[i][0] = DunFr[i-5][3]+(DunFr[i-6][3]-DunFr[i-5][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-5][3]+(DunFr[i-6][3]-DunFr[i-5][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/1.41;
		RoofFrX[i][1] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/25;
		RoofFrX[i][2] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/2.1;
		RoofFrX[i][3] = MainWin[2]-(MainWin[2]-DunFr[i-5][2])/1.1;
		RoofFrY[i][0] = DunFr[i-5][1]-(DunFr[i-5][1]-DunFr[i-6][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i-5][1]-(DunFr[i-5][1]-DunFr[i-6][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 8;
		GroundFrX[i][0] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/2;
		GroundFrX[i][1] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/1.1;
		GroundFrX[i][2] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/1.48;
		GroundFrX[i][3] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/25;
		GroundFrY[i][0] = DunFr[i-5][3]+(DunFr[i-6][3]-DunFr[i-5][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-5][3]+(DunFr[i-6][3]-DunFr[i-5][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/25;
		RoofFrX[i][1] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/1.48;
		RoofFrX[i][2] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/1.1;
		RoofFrX[i][3] = DunFr[6][0]+(DunFr[3][0]-DunFr[6][0])/2;
		RoofFrY[i][0] = DunFr[i-5][1]-(DunFr[i-5][1]-DunFr[i-6][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i-5][1]-(DunFr[i-5][1]-DunFr[i-6][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 9;
		GroundFrX[i][0] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/1.1;
		GroundFrX[i][1] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/2;
		GroundFrX[i][2] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/25;
		GroundFrX[i][3] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/1.48;
		GroundFrY[i][0] = DunFr[i-6][3]+(DunFr[i-7][3]-DunFr[i-6][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-6][3]+(DunFr[i-7][3]-DunFr[i-6][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/1.48;
		RoofFrX[i][1] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/25;
		RoofFrX[i][2] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/2;
		RoofFrX[i][3] = DunFr[7][2]-(DunFr[7][2]-DunFr[3][2])/1.1;
		RoofFrY[i][0] = DunFr[i-6][1]-(DunFr[i-6][1]-DunFr[i-7][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = DunFr[i-6][1]-(DunFr[i-6][1]-DunFr[i-7][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i][2];

		i = 10;
		GroundFrX[i][0] = DunFr[6][0];
		GroundFrX[i][1] = DunFr[6][0]+(DunFr[6][2]-DunFr[6][0])*0.8;
		GroundFrX[i][2] = DunFr[4][0]+(DunFr[2][0]-DunFr[4][0])*0.1;
		GroundFrX[i][3] = DunFr[4][0]-(DunFr[2][0]-DunFr[4][0])*0.5;
		GroundFrY[i][0] = DunFr[i-7][3]+(DunFr[i-8][3]-DunFr[i-7][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = DunFr[i-7][3]+(DunFr[i-8][3]-DunFr[i-7][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i][2];
		RoofFrX[i][0] = DunFr[4][0]-(DunFr[2][0]-DunFr[4][0])*0.5;
		RoofFrX[i][1] = DunFr[4][0]+(DunFr[2][0]-DunFr[4][0])*0.1;
		RoofFrX[i][2] = DunFr[6][0]+(DunFr[6][2]-DunFr[6][0])*0.8;
		RoofFrX[i][3] = DunFr[6][0];
		RoofFrY[i][0] = DunFr[i-7][1]-(DunFr[i-7][1]-DunFr[i-8][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i-2][0];
		RoofFrY[i][2] = DunFr[i-7][1]-(DunFr[i-7][1]-DunFr[i-8][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i-2][2];

		i = 11;
		GroundFrX[i][0] = DunFr[7][2];
		GroundFrX[i][1] = DunFr[7][2]-(DunFr[7][2]-DunFr[7][0])*0.8;
		GroundFrX[i][2] = DunFr[5][2]-(DunFr[5][2]-DunFr[2][2])*0.1;
		GroundFrX[i][3] = DunFr[5][2]+(DunFr[5][2]-DunFr[2][2])*0.5;
		GroundFrY[i][0] = DunFr[i-8][3]+(DunFr[i-9][3]-DunFr[i-8][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i-1][0];
		GroundFrY[i][2] = DunFr[i-8][3]+(DunFr[i-9][3]-DunFr[i-8][3])*10/12;
		GroundFrY[i][3] = GroundFrY[i-1][2];
		RoofFrX[i][0] = DunFr[5][2]+(DunFr[5][2]-DunFr[2][2])*0.5;
		RoofFrX[i][1] = DunFr[5][2]-(DunFr[5][2]-DunFr[2][2])*0.1;
		RoofFrX[i][2] = DunFr[7][2]-(DunFr[7][2]-DunFr[7][0])*0.8;
		RoofFrX[i][3] = DunFr[7][2];
		RoofFrY[i][0] = DunFr[i-8][1]-(DunFr[i-8][1]-DunFr[i-9][1])*10/12;
		RoofFrY[i][1] = RoofFrY[i-3][0];
		RoofFrY[i][2] = DunFr[i-8][1]-(DunFr[i-8][1]-DunFr[i-9][1])*2/12;
		RoofFrY[i][3] = RoofFrY[i-3][2];

		i = 12;
		GroundFrX[i][0] = MainWin[0];
		GroundFrX[i][1] = MainWin[0]+(DunFr[2][0]-DunFr[4][0])*0.65;
		GroundFrX[i][2] = MainWin[0];
		GroundFrX[i][3] = MainWin[0];
		GroundFrY[i][0] = DunFr[i-10][3]+(DunFr[i-11][3]-DunFr[i-10][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i][0];
		GroundFrY[i][2] = GroundFrY[i][0]+(DunFr[1][3]-DunFr[4][3])*0.45;
		GroundFrY[i][3] = GroundFrY[i][0]+(DunFr[1][3]-DunFr[4][3])*0.1;
		RoofFrX[i][0] = MainWin[0];
		RoofFrX[i][1] = MainWin[0]+(DunFr[2][0]-DunFr[4][0])*0.65;
		RoofFrX[i][2] = MainWin[0];
		RoofFrX[i][3] = MainWin[0];
		RoofFrY[i][0] = DunFr[i-10][1]-(DunFr[i-10][1]-DunFr[i-11][1])*2/12;
		RoofFrY[i][1] = RoofFrY[i][0];
		RoofFrY[i][2] = RoofFrY[i][0]-(DunFr[4][1]-DunFr[1][1])*0.45;
		RoofFrY[i][3] = RoofFrY[i][0]-(DunFr[4][1]-DunFr[1][1])*0.1;

		i = 13;
		GroundFrX[i][0] = MainWin[2];
		GroundFrX[i][1] = MainWin[2]-(DunFr[5][2]-DunFr[2][2])*0.65;
		GroundFrX[i][2] = MainWin[2];
		GroundFrX[i][3] = MainWin[2];
		GroundFrY[i][0] = DunFr[i-11][3]+(DunFr[i-12][3]-DunFr[i-11][3])*2/12;
		GroundFrY[i][1] = GroundFrY[i-1][0];
		GroundFrY[i][2] = GroundFrY[i-1][0]+(DunFr[1][3]-DunFr[4][3])*0.45;
		GroundFrY[i][3] = GroundFrY[i-1][0]+(DunFr[1][3]-DunFr[4][3])*0.1;
		RoofFrX[i][0] = MainWin[2];
		RoofFrX[i][1] = MainWin[2]-(DunFr[5][2]-DunFr[2][2])*0.65;
		RoofFrX[i][2] = MainWin[2];
		RoofFrX[i][3] = MainWin[2];
		RoofFrY[i][0] = DunFr[i-11][1]-(DunFr[i-11][1]-DunFr[i-12][1])*2/12;
		RoofFrY[i][1] = RoofFrY[i-1][0];
		RoofFrY[i][2] = RoofFrY[i-1][0]-(DunFr[4][1]-DunFr[1][1])*0.45;
		RoofFrY[i][3] = RoofFrY[i-1][0]-(DunFr[4][1]-DunFr[1][1])*0.1;
	}

}
