package classFile;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;
import javax.swing.JPanel;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.AlphaComposite;
import java.util.Arrays;
import java.util.List;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.imageio.ImageIO;
import com.jhlabs.image.ScaleFilter;
import com.jhlabs.image.GammaFilter;
import com.jhlabs.image.PerspectiveFilter;
import java.awt.event.ActionEvent;
import java.util.Collections;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {
  private GameMode Gm; // ゲームモード

  public final Pattern H_StrPattern = Pattern
      .compile("[ -~｡-ﾟ]+");

  private final float BRIGHTNESS_1 = 0.85f; // タイトル移行暗さ
  private final float BRIGHTNESS_2 = 0.70f; // タイトル移行暗さ
  private final float BRIGHTNESS_3 = 0.55f; // タイトル移行暗さ
  private boolean Alias = true; // **アンチエイリアス
  private boolean TextAlias = false; // アンチエイリアス
  private boolean Rendering = false; // アンチエイリアス
  private boolean DesireMessage = false; // ダンジョンメッセージ

  private boolean SelectLoop = true; // 選択時ループ

  private boolean StatusMenu = false; // パーティ選択
  private boolean BattleStatus = false; // 戦闘時
  private boolean ViewAbility = false; // 生命力値表示

  private boolean ViewCg; // CG表示
  private boolean LocationText = false; // マップの線
  private boolean NotEnterSound = false; // 侵入不可音
  private boolean TrapView = false; // トラップ表示
  private boolean EventView = false; // イベント表示
  private boolean CgTransparent[]; // CG透過
  private boolean[] CgView; // CG表示

  private boolean SpellMode;

  /********************** マップ・標準 **************************/
  private boolean[][] MapChecked = new boolean[20][20];
  private byte MapWidth = 0, MapHeight = 0;
  private byte MapFloor = 0;
  private byte LocationX = 0, LocationY = 0;
  private byte LocationDirection = 0, LocationFloor = 0;
  private byte[] LocationFloorMinMax = new byte[2];
  private byte TextNum = -1, TextTopNum = -1, TextUnderNum = -1, NoFrameTextNum = -1;
  private int MessageLine = 0;
  private int SelectLine = 0; // 選択時のカーソル位置
  private int StatusPc = -1; // ステータス見たいPc
  private int MonsterCatalog = -1; // モンスターIndex
  private int FontSize = 0;
  private int Abi[];
  private int Bonus, Sex, Alignment;
  private int MonsterSelect = 0;
  private int[] FontWidthAry, FontHeightAry;
  private int Select, Select2, SelectF, MSelect, SelectLimit, SelectFrame;
  private int BattleStatusView;
  private int SelectTarget, TargetF, TargetNum;
  private int PreFontSize = 0;
  private int CatalogTextNum, CatalogTextMax;
  private int PartySelectLine = -1;

  private int SelLinkList[], SpellSel[], CgX[], CgY[], CgXT[], CgYT[], MozaicImage[];
  private int EventCgW; // イベントCG横幅
  private int ReadImageAlpha[][][]; // 画像透過

  private int TextSel[] = new int[5];
  private int TextTopLine[] = new int[5];
  private int TextTopSel[] = new int[5];
  private int TextUnderLine[] = new int[5];
  private int TextUnderSel[] = new int[5];
  private int Wall[] = new int[28];
  private int Space[] = new int[16]; // 壁の描写

  /************************* フレーム用double **********************************/
  private double MainWinWidth, MainWinHeight;
  private double FontHeight = 0;
  private double MainWin[] = new double[6];
  private double TextLine[] = new double[5];
  private double ViewFr[][] = new double[8][6];
  private double DunFr[][] = new double[8][6];
  private double GroundFrX[][] = new double[14][4];
  private double GroundFrY[][] = new double[14][4];
  private double RoofFrX[][] = new double[14][4];
  private double RoofFrY[][] = new double[14][4];
  private double DoorFrX[][] = new double[26][4];
  private double DoorFrY[][] = new double[26][4];
  /***************************************************************************/
  private String BgMode = "none";
  private String Mode = "";
  private String ReadBgImageName = "";
  private String KeyTestText = "", ALine = "";
  private String Location = "";
  private String MessageMode = "";
  private String Message = "";
  private String NextMessage = "";
  private String PartyStatus = "";
  private String MapLocation = "off";
  private String StrTmp;
  private String MSelectMode = "", MSelectElement[];
  private String SelectClassMode, StatusSelectClassMode = "", StrAryTmp[];
  private String LinkComment = "", SelectMode = "", SelectElement[], SelectAlign;
  private String PartySelectMode = "";
  private String SelLinkComment = "";
  private String ReadImageName[];
  private String MessageAlign = "left";
  private String ReadEventImageName = "";
  private String ReadFaceImageName = "";
  private String DungeonImageName = "";
  private String ReadStatusImageName = "";

  private String SAry[] = new String[6];
  private String Text[] = new String[5]; // テキストウィンドウ
  private String TextAlign[] = new String[5]; // テキストアライン
  private String TextScroll[] = new String[5];
  private String TextTop[] = new String[5];
  private String TextTopAlign[] = new String[5];
  private String TextUnder[] = new String[5];
  private String TextUnderAlign[] = new String[5];
  private String NoFrameText[] = new String[5];
  private String MapWest[][] = new String[20][20];
  private String MapSouth[][] = new String[20][20];
  private String MapSpace[][] = new String[20][20];

  private ArrayList<String> MList = new ArrayList<>();

  private BufferedImage ReadBgImage = null;
  private BufferedImage ReadImage[];

  private BufferedImage ReadEventImage = null;
  private BufferedImage ReadFaceImage = null;
  private BufferedImage ReadStatusImage = null;

  private BufferedImage DungeonImage[];
  private PcModel Pc;

  private Graphics2D Bg = null;
  private BufferedImage HiddenImage = null;
  private boolean RepaintFlag = false;

  private String Effect = "";
  private ArrayList<Integer> SelStack;

  public File FontFile = null;
  public Font GameFont = null;
  public boolean WalkFlag = true;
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

    //カーソルを設定する
    // 引数：カーソルのパターン
    public void cursorSet(String strCursor) {
        if (strCursor.equals("default")) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            //透明な画像でカーソルを見えなくする
            setCursor(Toolkit.getDefaultToolkit().createCustomCursor(new BufferedImage(16, 16, BufferedImage.TYPE_4BYTE_ABGR),
                    new Point(0, 0), "null_cursor"));
        }

    }

    //マウスを動かした時の処理
    public void mouseMoved(MouseEvent e) {
        //マウス操作中でない場合、カーソルを戻して動かした時刻を記録する
        if (!Gm.MouseOperation) {
            cursorSet("default");
            Gm.EH.setValueLong("mouseCursorTime", System.currentTimeMillis());
        }
    }

    //マウスをドラッグした時の処理
    public void mouseDragged(MouseEvent me) {
    }

    //攻撃の追加効果の文字列を取得
    public String getAttackAddStr(int Type) {
        String Wkebb = "";
        if (Type == 0) {
            //気絶値
            Wkebb = Gm.DEFAULT_MESAGE.get("AT_ADD_KNOCK_OUT");
        } else if (Type == 1) {
            //急所値
            Wkebb = Gm.DEFAULT_MESAGE.get("AT_ADD_CRITICAL");
        } else if (Type == 2) {
            //眠り値
            Wkebb = Gm.DEFAULT_MESAGE.get("AT_ADD_ASLEEP");
        } else if (Type == 3) {
            //麻痺値
            Wkebb = Gm.DEFAULT_MESAGE.get("AT_ADD_PARALYSIS");
        } else if (Type == 4) {
            //石化値
            Wkebb = Gm.DEFAULT_MESAGE.get("AT_ADD_STONE");
        } else if (Type == 5) {
            //毒値
            Wkebb = Gm.DEFAULT_MESAGE.get("AT_ADD_POISON");
        } else {
            return "";
        }
        return strCut(Wkebb, 6);

    }

    //フォントサイズの変更！！
    public void changeFontSize() {

        //フォントの情報を取得
        if (Gm.FRAME == null) {
            return;
        }

        //画面サイズ
        int sizeNow = Gm.FRAME.getValue("sizeNow");
        //バッファに作っていく
        BufferedImage bufferedImage = new BufferedImage(sizeNow, sizeNow, BufferedImage.TYPE_INT_BGR); //バッファ作成
        Graphics2D g = bufferedImage.createGraphics();  //グラフィックバッファ作成

        //フォントファイルを設定
        if (FontFile == null && (Gm.FONT_NAME.indexOf(".ttf") > -1 || Gm.FONT_NAME.indexOf(".TTF") > -1)) {  // ttfファイル.ttfのファイルであれば
            FontFile = new File(Gm.ConfigDir+Gm.FONT_NAME);
        }

        //まだフォントサイズを取得していない場合
        if (FontWidthAry[0] == 0) {

            //横幅のaを確保
            Font font;
            FontMetrics fontMetrics;
            int wka = 0;
            //フォント種
            for (int i = 4; i <= 72; i += 2) {

                //フォントがデフォルトではない場合
                if (Gm.FONT_NAME.indexOf(".ttf") > -1 || Gm.FONT_NAME.indexOf(".TTF") > -1) {  // ttfファイル.ttfのファイルであれば
                    try {
                        // フォントファイルを読み込み
                        Font ft = Font.createFont(Font.TRUETYPE_FONT, FontFile);
                        // フォントサイズを設定し、新しいフォントオブジェクトを作成
                        font = ft.deriveFont(Font.PLAIN, i);
                    } catch (Exception e) {
                        //読み込み出来なかった場合
                        font = new Font(Gm.FONT_NAME, Font.PLAIN, i);
                    }

                } else {
                    font = new Font(Gm.FONT_NAME, Font.PLAIN, i);
                }

                g.setFont(font);
                fontMetrics = g.getFontMetrics(font);

                //横幅の取得
                FontWidthAry[wka] = fontMetrics.charWidth('a');
                //高さの取得
                FontHeightAry[wka++] = fontMetrics.getHeight();

            }
            //どのサイズを設定するかを比較
            int nowwka = 0;
            for (int i = 0; i < FontWidthAry.length; i++) {
                nowwka = i;
                //規定値を超えた場合
                if (FontWidthAry[i] > 5) {

                    if (i > 0) {
                        nowwka--;
                    }
                    break;
                }
            }

            //フォントサイズをうわがきする
            Gm.FONT_W = FontWidthAry[nowwka];

        }

        //比較した結果SIZEよりも低い場合、次の比較に移る。(4から偶数のみ刻み)
        int wka = 0;
        for (int i = 0; i < FontWidthAry.length; i++) {
            wka = i;

            //SIZEよりも高かった場合
            if (FontWidthAry[i] > sizeNow / 60) {
                //比較をしたが４だった場合、４設定
                if (i == 0) {
                    //フォントサイズを設定
                    FontSize = 4;
                } else {
                    //フォントサイズを設定
                    FontSize = 4 + (i - 1) * 2;
                    wka--;
                }

                break;

            }
            //すべてのサイズよりも低い場合
            if (i == FontWidthAry.length - 1) {
                //フォントサイズを設定
                FontSize = 4 + i * 2;
            }
        }
        //画面サイズの0.89倍を24行分のフォントの高さで割った倍率
        FontHeight = sizeNow * 0.89 / (24 * FontHeightAry[wka]);  //1ピクセルに対して何倍にするか

        //バッファの終了
        g = null;
        bufferedImage = null;

    }

    public void paintRepaint() {
        RepaintFlag = true;
        repaint();

    }

  //画面を描画
  @Override
  public void paintComponent(Graphics g){
    Graphics2D g2 = (Graphics2D)g;

    GameFrame frame = Gm.FRAME;

    g2.setColor(Color.black);

    Dimension d = getSize();
    int size = frame.getValue("sizeNow");
    //GameFrameを中央に置く。GameFrameの方がMainPanelより小さい場合は、黒背景で埋める。
    int cX = 0;//センタリングのxの座標
    int cY = 0;//センタリングのyの座標
    if(d.width > size){
      cX = (d.width - size) / 2;
    }
    if(d.height > size){
      cY = (d.height - size) / 2;
    }

    //再描画不要なら保存済みの画像をそのまま表示
    if(Bg!=null&&HiddenImage!=null&&!RepaintFlag){
      g2.fill(new Rectangle2D.Double(0,0,d.width,d.height));
      g2.drawImage(HiddenImage,cX,cY,this);
      return;
    }
    RepaintFlag = false;

    int strWidth = 0;

    double sizeX = (double)size/MainWinWidth;
    double sizeY = (double)size/MainWinHeight;

    HiddenImage = new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_BGR);
    Bg = HiddenImage.createGraphics();

    //画面サイズに合わせて線の太さを変える
    float bgLine = 2f;
    float bgLine2 = 1f;
    float lineRatio = ((float)size - 300)/200;
    if(lineRatio>3){
      lineRatio = 3;
    }
    bgLine += lineRatio*2;
    bgLine2 += lineRatio;

    Bg.setColor(Color.white);

    //アンチエイリアス処理のON/OFF
    if(Alias){
      Bg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    }else{
      Bg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }
    //テキストに関してアンチエイリアス処理のON/OFF
    if(TextAlias){
      Bg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }else{
      Bg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }
    if(Rendering){
    Bg.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    Bg.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
    Bg.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    Bg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    }else{
    Bg.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
    Bg.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
    Bg.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
    Bg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    }

    if(FontSize==0){
      this.changeFontSize();
    }
    if(PreFontSize!=FontSize){
      if(Gm.FONT_NAME.indexOf(".ttf")>-1||Gm.FONT_NAME.indexOf(".TTF")>-1){
        try{
          GameFont = Font.createFont(Font.TRUETYPE_FONT, FontFile).deriveFont(Font.PLAIN, FontSize);
        }catch(Exception e){
          GameFont = new Font(Gm.FONT_NAME,Font.PLAIN,FontSize);
        }
      }else{
        GameFont = new Font(Gm.FONT_NAME,Font.PLAIN,FontSize);
      }

      PreFontSize = FontSize;
    }
    Bg.setFont(GameFont);

    FontMetrics fm = Bg.getFontMetrics(GameFont);
    int fmWidth = fm.charWidth('a');
    int fmHeight = fm.getHeight();
    int interval = (int)Math.ceil(fmHeight*FontHeight);

    double bgWidth = MainWin[4]*sizeX;
    double bgHeight = MainWin[5]*sizeY;

    //背景グラフィック処理
    if(BgMode.indexOf("graphic")>-1){

      if(ReadBgImage!=null){
        double imgSizeX = ReadBgImage.getWidth();
        double imgSizeY = ReadBgImage.getHeight();

        double resizeX;
        double resizeY;

        if(BgMode.indexOf("graphicFull")>-1){
          resizeX = MainWinWidth / imgSizeX;
          resizeY = MainWinHeight / imgSizeY;
        }else{
          resizeX = MainWin[4] / imgSizeX;
          resizeY = MainWin[5] / imgSizeY;
        }

        AffineTransform bg = new AffineTransform();

        bg.setToScale(resizeX*sizeX, resizeY*sizeY);

        if(BgMode.equals("graphic")){
          bg.translate(MainWin[0]/resizeX, MainWin[1]/resizeY);
        }
        Bg.drawImage(ReadBgImage,bg,this);
        }
    }else if(BgMode.equals("map")&&Gm.getValueBoolean("mapView")){
      paintMap(d,GameFont,bgLine2,sizeX,sizeY);
    }else if(BgMode.equals("dungeon")){
      if(Gm.getValue("dungeonImg")>0&&DungeonImage[0]!=null){
        paintDungeonGraphic(sizeX,sizeY);
      }else{
        paintDungeonWireFrame(sizeX,sizeY,bgLine2);
      }
    }

    //BgModeが"frame"等なら、画面をフレームに沿って黒で隠す
    //mapなどなら黒で隠さず、四角い枠だけ作る

    //ダンジョンの表示枠
    double dunW = (DunFr[1][0]-DunFr[0][0]+DunFr[0][3]-DunFr[1][3])/8;

    if(BgMode.equals("frame")||BgMode.equals("graphic")||BgMode.equals("dungeon")){
      //上下左右のキワを隠す

      //左端
      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(0,0,MainWin[0]*sizeX,d.height));
      //右端
      Bg.fill(new Rectangle2D.Double(MainWin[2]*sizeX,0,d.width-MainWin[2]*sizeX,d.height));
      //上端
      Bg.fill(new Rectangle2D.Double(0,0,MainWinWidth*sizeX,MainWin[1]*sizeY));
      //下端
      Bg.fill(new Rectangle2D.Double(0,MainWin[3]*sizeY,MainWinWidth*sizeX,d.height-MainWin[3]*sizeY));

      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.setColor(Color.white);

      Bg.draw(new RoundRectangle2D.Double(MainWin[0]*sizeX - bgLine,MainWin[1]*sizeY - bgLine,
                MainWin[4]*sizeX + bgLine*2,MainWin[5]*sizeY + bgLine*2,bgLine*3,bgLine*3));


    }else if(BgMode.equals("map")||BgMode.equals("frameFull")||BgMode.equals("graphicFullFrame")){
      //幅/24, 高さ/12小さいフレーム枠を作る

      Bg.setStroke(new BasicStroke(bgLine*(int)(dunW*2),BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.setColor(Color.black);
      Bg.draw(new Rectangle2D.Double(MainWinWidth/48*sizeX - bgLine*dunW + 2,MainWin[1]*sizeY - bgLine*dunW -1,
              (MainWinWidth-MainWinWidth/24)*sizeX + bgLine*(dunW*2) - 4,
              (MainWinHeight-MainWinHeight/12)*sizeY + bgLine*2 + bgLine*(dunW*2) - 2));

      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.setColor(Color.white);
      Bg.draw(new RoundRectangle2D.Double(MainWinWidth/48*sizeX,MainWin[1]*sizeY - bgLine,
                (MainWinWidth-MainWinWidth/24)*sizeX,
                (MainWinHeight-MainWinHeight/12)*sizeY + bgLine*2,bgLine*3,bgLine*3));

    }

    //CGギャラリー
    if(ViewCg){
      int ImgNum = ReadImage.length;
      for(int i=0;i<ImgNum;i++){
        if(ReadImage[i]!=null&&CgView[i]&&CgX[i]>=0&&CgY[i]>=0){
          double imgSizeX = ReadImage[i].getWidth();
          double imgSizeY = ReadImage[i].getHeight();
          double resizeX = CgX[i]/imgSizeX;
          double resizeY = CgY[i]/imgSizeY;

          AffineTransform bg = new AffineTransform();
          bg.setToScale(resizeX*sizeX, resizeY*sizeY);
          bg.translate(CgXT[i]/resizeX, CgYT[i]/resizeY);
          if(MozaicImage[i]>0){
            Bg.drawImage(mozaic(ReadImage[i],MozaicImage[i]),bg,this);
          }else{
            Bg.drawImage(ReadImage[i],bg,this);
          }
        }
      }
    }

    //町やダンジョンの場所名表示部分
    if( !Location.equals("") && StatusPc < 0 ){
      String str = Location;
      Bg.setColor(Color.white);
      strWidth = fm.stringWidth(str);
      double strX = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY = (MainWin[1]+2)*sizeY;

      double rectX = strX - ( fmWidth*2 );
      double rectY = strY - fmHeight * 1.2;
      double rectWidth = strWidth + ( fmWidth*2*2 );
      double rectHeight = fmHeight * 1.8;

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));

      Bg.setColor(Color.white);

      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
      Bg.drawString(str,(int)strX,(int)strY);
    }

    //マップでの現在地表示
    if(MapLocation.startsWith("on")){

      //ダンジョンの座標表示
      String str = "";
      //表示用の座標
      int[] X = new int[4];
      int[] Y = new int[4];
      final double OriginX = 24;//マップ最左の座標
      final double OriginY = 260;//マップ最下の座標
      final double ScaleRate = 11;//1マスの大きさ
      double strX = 250*sizeX;
      double strY = 34*sizeY;
      int floorNum = LocationFloorMinMax[0]+LocationFloor;
      if(floorNum>=0&&LocationFloorMinMax[0]<0){
        floorNum++;
      }

      Bg.setColor(Color.white);

      if(!Gm.DUNGEON.getValueStr("floorName",LocationFloor).equals("")){
        str = Gm.DUNGEON.getValueStr("floorName",LocationFloor);
      }else{
        if(floorNum<0){
          str = Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
          floorNum *= -1;
        }else{
          str = Gm.DEFAULT_MESAGE.get("VIEW_GROUND_FLOOR");
        }
        str = Gm.replaceStr(str,"\\[floorNum\\]",String.valueOf(floorNum));
        str = strCut(str,24);
      }
      str = strLengthFit(str,24);
      Bg.drawString(str,(int)(288*sizeX - fmWidth*24),(int)strY);
      StringBuffer strBuf = new StringBuffer("[");
      if(LocationDirection==0){
        strBuf.append(Gm.DEFAULT_MESAGE.get("NORTH"));
        strBuf.append("]");
      }else if(LocationDirection==1){
        strBuf.append(Gm.DEFAULT_MESAGE.get("EAST"));
        strBuf.append("]");
      }else if(LocationDirection==2){
        strBuf.append(Gm.DEFAULT_MESAGE.get("SOUTH"));
        strBuf.append("]");
      }else if(LocationDirection==3){
        strBuf.append(Gm.DEFAULT_MESAGE.get("WEST"));
        strBuf.append("]");
      }else{
        strBuf = new StringBuffer();
      }
      Bg.drawString(strBuf.toString(),(int)(strX),(int)(strY+interval));
      if(LocationX>-1){
        strBuf = new StringBuffer(Gm.DEFAULT_MESAGE.get("TO_EAST"));
        strBuf.append(":");
        str = strLengthFitBack(strBuf.toString(),6);
        strBuf = new StringBuffer(str);
        if(LocationX<10)strBuf.append(" ");
        strBuf.append(String.valueOf((int)LocationX));
        Bg.drawString(strBuf.toString(),(int)(strX),(int)(strY+interval*2));
        strBuf = new StringBuffer(Gm.DEFAULT_MESAGE.get("TO_NORTH"));
        strBuf.append(":");
        str = strLengthFitBack(strBuf.toString(),6);
        strBuf = new StringBuffer(str);
        if(LocationY<10)strBuf.append(" ");
        strBuf.append(String.valueOf((int)LocationY));
        Bg.drawString(strBuf.toString(),(int)(strX),(int)(strY+interval*3));
      }

      //マップ表示中ならマップ上に現在地を表示
      if(LocationX>-1&&MapLocation.equals("onTrue")&&Gm.getValueBoolean("mapView")){
        if(LocationDirection==0){//位置と向きの表現

          Bg.setColor(Color.black);
          X[0] = (int)((OriginX+ScaleRate*LocationX+3)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+6)*sizeX-1.2);
          X[2] = (int)((OriginX+ScaleRate*LocationX+9)*sizeX-1.2);
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-1)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-10)*sizeY);
          Y[2] = Y[0];
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
          Bg.setColor(Color.red);
          X[0] = (int)((OriginX+ScaleRate*LocationX+4)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+6)*sizeX-1.2);
          X[2] = (int)((OriginX+ScaleRate*LocationX+8)*sizeX-1.2);
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-2)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-9)*sizeY);
          Y[2] = Y[0];
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
        }else if(LocationDirection==1){
          Bg.setColor(Color.black);
          X[0] = (int)((OriginX+ScaleRate*LocationX+2)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+11)*sizeX-1.2);
          X[2] = X[0];
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-9)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-6)*sizeY);
          Y[2] = (int)((OriginY-ScaleRate*LocationY-3)*sizeY);
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
          Bg.setColor(Color.red);
          X[0] = (int)((OriginX+ScaleRate*LocationX+3)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+10)*sizeX-1.2);
          X[2] = X[0];
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-8)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-6)*sizeY);
          Y[2] = (int)((OriginY-ScaleRate*LocationY-4)*sizeY);
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
        }else if(LocationDirection==2){
          Bg.setColor(Color.black);
          X[0] = (int)((OriginX+ScaleRate*LocationX+3)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+6)*sizeX-1.2);
          X[2] = (int)((OriginX+ScaleRate*LocationX+9)*sizeX-1.2);
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-10)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-1)*sizeY);
          Y[2] = Y[0];
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
          Bg.setColor(Color.red);
          X[0] = (int)((OriginX+ScaleRate*LocationX+4)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+6)*sizeX-1.2);
          X[2] = (int)((OriginX+ScaleRate*LocationX+8)*sizeX-1.2);
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-9)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-2)*sizeY);
          Y[2] = Y[0];
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
        }else if(LocationDirection==3){
          Bg.setColor(Color.black);
          X[0] = (int)((OriginX+ScaleRate*LocationX+1)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+10)*sizeX-1.2);
          X[2] = X[1];
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-6)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-9)*sizeY);
          Y[2] = (int)((OriginY-ScaleRate*LocationY-3)*sizeY);
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
          Bg.setColor(Color.red);
          X[0] = (int)((OriginX+ScaleRate*LocationX+2)*sizeX-1.2);
          X[1] = (int)((OriginX+ScaleRate*LocationX+9)*sizeX-1.2);
          X[2] = X[1];
          X[3] = X[0];
          Y[0] = (int)((OriginY-ScaleRate*LocationY-6)*sizeY);
          Y[1] = (int)((OriginY-ScaleRate*LocationY-8)*sizeY);
          Y[2] = (int)((OriginY-ScaleRate*LocationY-4)*sizeY);
          Y[3] = Y[0];
          Bg.fill(new Polygon(X,Y,4));
        }else{
          X[0] = (int)(OriginX+ScaleRate*LocationX+3);
          Y[0] = (int)(OriginY-ScaleRate*LocationY-9);
          Bg.setColor(Color.red);
          Bg.fill(new Ellipse2D.Double((X[0]+0.2)*sizeX-1.2, (Y[0]+0.4)*sizeY, 6*sizeX, 6*sizeY));
        }
      }
    }
    //アンニラーション
    if(Gm.DUNGEON.getValueStr("mode").equals("annihilate")){
      Bg.setColor(Color.white);
      int annLen =  StrAryTmp.length;
      for(int i=0;i<annLen;i++){
        int annWd = (int)Math.ceil(strCount(StrAryTmp[i])/2.0);
        if((i==0&&annLen==1)||(i==1&&annLen==3)||(i==4&&annLen==5)){
          Bg.drawString(StrAryTmp[i],(int)(150*sizeX-fmWidth*annWd),(int)(190*sizeY));
        }else if(i==0&&annLen>2){
          Bg.drawString(StrAryTmp[i],(int)(85*sizeX-fmWidth*annWd),(int)(100*sizeY));
        }else if((i==0&&annLen==2) ||
              (i==1&&annLen==6)){
          Bg.drawString(StrAryTmp[i],(int)(85*sizeX-fmWidth*annWd),(int)(190*sizeY));
        }else if((i==1&&(annLen==4||annLen==5)) ||
              (i==2&&annLen==6)){
          Bg.drawString(StrAryTmp[i],(int)(85*sizeX-fmWidth*annWd),(int)(280*sizeY));
        }else if((i==2&&(annLen==4||annLen==5)) ||
              (i==3&&annLen==6)){
          Bg.drawString(StrAryTmp[i],(int)(215*sizeX-fmWidth*annWd),(int)(100*sizeY));
        }else if((i==1&&annLen==2) ||
              (i==4&&annLen==6)){
          Bg.drawString(StrAryTmp[i],(int)(215*sizeX-fmWidth*annWd),(int)(190*sizeY));
        }else if((i==2&&annLen==3) ||
              (i==3&&(annLen==4||annLen==5)) ||
              (i==5&&annLen==6)) {
          Bg.drawString(StrAryTmp[i],(int)(215*sizeX-fmWidth*annWd),(int)(280*sizeY));
        }
      }

    }
    //ステータス画面
    if( StatusPc >= 0 ){

      Bg.setColor(Color.white);

      final int STATUS_DISPLAY_TOP = 25;

      String str = "";
      int strX = (size-fmWidth*55)/2 - fmWidth*3;
      int pcnum;
      if(StatusSelectClassMode.equals("townTraining")){
        pcnum = Gm.getPcNum(StatusPc);
      }else{
        pcnum = Gm.PARTY[Gm.getActiveParty()].getMember(StatusPc);
      }
      PcModel PC = Gm.PC[pcnum];

      if(Gm.STATUS_COLOR){
        int[] RGB = getColorHexToInt(getStatusColor(PC));
        Bg.setColor(new Color(RGB[0],RGB[1],RGB[2]));
      }
      Bg.drawString(PC.nameListStr2(),strX+2*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY));

      StringBuffer strBuf = new StringBuffer(Gm.RACE[PC.getValue("race")]);
      strBuf.append(" [");
      strBuf.append(Gm.PC_CLASS[PC.getValue("pcClass")]);
      strBuf.append("]");
      Bg.drawString(strBuf.toString(),strX+11*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval + 1));

      strBuf = new StringBuffer(String.valueOf(PC.getValue("hp")));
      strBuf.append(" / ");
      strBuf.append(String.valueOf(PC.getValue("hpMax")));
      str = strLengthFit(strBuf.toString(),18);
      strBuf = new StringBuffer(strCut(Gm.DEFAULT_MESAGE.get("HP"),4));
      strBuf = new StringBuffer(strLengthFitBack(strBuf.toString(),4));
      strBuf.append(str);
      Bg.drawString(strBuf.toString(),strX+15*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*2));

      int counter = PC.getValue("hpPlus");
      if(counter==0){
        Bg.drawString(PC.getState(),strX+40*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*2));
      }else{
        strBuf = new StringBuffer();
        if(counter>0){
          strBuf.append("(+");
          strBuf.append(String.valueOf(counter));
          strBuf.append(")");
        }else if(counter<0){
          strBuf.append("(");
          strBuf.append(String.valueOf(counter));
          strBuf.append(")");

        }
        str = strLengthFitBack(strBuf.toString(),9);
        strBuf = new StringBuffer(str);
        strBuf.append(PC.getState());
        Bg.drawString(strBuf.toString(),strX+37*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*2));
      }

      Bg.setColor(Color.white);

      //耐性・属性・ダメージ等を表示
      if(ViewAbility){

        final int RESIST_ROW = 26;//耐性表示の列
        final int RESIST_ROW2 = 41;//攻撃・防御属性の列
        final int RESIST_LINE = 4;

        strBuf = new StringBuffer("[");
        str = strCut(Gm.DEFAULT_MESAGE.get("RESIST"),12);
        strBuf.append(str);
        strBuf.append("]");
        str = strLengthFit(strBuf.toString(),14);
        Bg.drawString(str,strX+RESIST_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*RESIST_LINE));

        for(int i=0;i<9;i++){
          strBuf = new StringBuffer();
          str = Gm.getResistStr(String.valueOf(i));
          str = strLengthFit(str,12);
          strBuf.append(str);
          strBuf.append(":");
          if(PC.getValueBoolean("resist",i)){
            strBuf.append("*");
          }else{
            strBuf.append("-");
          }
          Bg.drawString(strBuf.toString(),strX+RESIST_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(RESIST_LINE + i + 1)));
        }

        final int RESIST_LINE2 = 15;

        strBuf = new StringBuffer("[");
        str = strCut(Gm.DEFAULT_MESAGE.get("RESIST_ATTRIBUTE"),12);
        strBuf.append(str);
        strBuf.append("]");
        str = strLengthFit(strBuf.toString(),14);
        Bg.drawString(str,strX+RESIST_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*RESIST_LINE2));

        //属性耐性は16進の番号a～e
        for(int i=10;i<15;i++){
          strBuf = new StringBuffer();
          str = Gm.getResistStr(Integer.toHexString(i));
          str = strLengthFit(str,12);
          strBuf.append(str);
          strBuf.append(":");
          if(PC.getValueBoolean("resist",i)){
            strBuf.append("*");
          }else{
            strBuf.append("-");
          }
          Bg.drawString(strBuf.toString(),strX+RESIST_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(RESIST_LINE2 + i - 9)));
        }
        //攻撃属性
        strBuf = new StringBuffer("[");
        str = strCut(Gm.DEFAULT_MESAGE.get("ATTACK_EFFECT"),12);
        strBuf.append(str);
        strBuf.append("]");
        str = strLengthFit(strBuf.toString(),14);
        Bg.drawString(str,strX+RESIST_ROW2*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*RESIST_LINE));
        strBuf = new StringBuffer("[");
        str = strCut(Gm.DEFAULT_MESAGE.get("DEFENSE_EFFECT"),12);
        strBuf.append(str);
        strBuf.append("]");
        str = strLengthFit(strBuf.toString(),17);
        Bg.drawString(str,strX+RESIST_ROW2*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(RESIST_LINE + 1)));

        for(int i=0;i<15;i++){
          strBuf = new StringBuffer();
          str = Gm.getMonsterKind(Integer.toHexString(i));
          str = strLengthFit(str,12);
          strBuf.append(str);
          strBuf.append(":");
          if(PC.getValueBoolean("attack",i)){
            strBuf.append("*");
          }else{
            strBuf.append("-");
          }
          if(PC.getValueBoolean("defense",i)){
            strBuf.append(" *");
          }else{
            strBuf.append(" -");
          }
          Bg.drawString(strBuf.toString(),strX+RESIST_ROW2*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(RESIST_LINE + i + 2)));
        }

        final int BASE_ROW = 3;//ダメージ等の列
        final int BASE_LINE = 3;

        //ダメージ
        strBuf = new StringBuffer("[");
        strBuf.append(Gm.DEFAULT_MESAGE.get("DAMAGE"));
        strBuf.append("]");
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*BASE_LINE));
        String[] dmg = PC.getValueStr("dmg").split(",");
        int diceNum = Gm.pcCalculationNoDice(Gm.replaceStr(dmg[0],"my\\.","pc."),pcnum);
        if(diceNum<0){
          diceNum = 0;
        }
        int diceFace = Gm.pcCalculationNoDice(Gm.replaceStr(dmg[1],"my\\.","pc."),pcnum);
        if(diceFace<0){
          diceFace = 0;
        }
        int diceAdd = Gm.pcCalculationNoDice(Gm.replaceStr(dmg[2],"my\\.","pc."),pcnum);
        StringBuffer diceStr = new StringBuffer(String.valueOf(diceNum));
        diceStr.append("D");
        diceStr.append(String.valueOf(diceFace));
        if(diceAdd>0){
          diceStr.append("+");
          diceStr.append(String.valueOf(diceAdd));
        }else if(diceAdd<0){
          diceStr.append(String.valueOf(diceAdd));
        }
        //長すぎる場合は各値を4桁に抑える
        if(diceStr.length()>14){
          if(diceNum>9999){
            diceNum = 9999;
          }
          if(diceFace>9999){
            diceFace = 9999;
          }
          if(diceAdd<-9999){
            diceAdd = -9999;
          }else if(diceAdd>9999){
            diceAdd = 9999;
          }
          diceStr = new StringBuffer(String.valueOf(diceNum));
          diceStr.append("D");
          diceStr.append(String.valueOf(diceFace));
          if(diceAdd>0){
            diceStr.append("+");
            diceStr.append(String.valueOf(diceAdd));
          }else if(diceAdd<0){
            diceStr.append(String.valueOf(diceAdd));
          }
        }
        int dmgPlus = PC.getValue("dmgPlus");
        if(dmgPlus!=0){
          diceStr.append("(");
          if(dmgPlus>0){
            diceStr.append("+");
          }
          diceStr.append(String.valueOf(dmgPlus));
          diceStr.append(")");
        }
        Bg.drawString(diceStr.toString(),strX+(BASE_ROW+1)*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+1)));

        //射程
        int range0 = PC.getValue("range",0);
        int range1 = PC.getValue("range",1);
        String rangeKey = "";
        if(range0==4&&range1==0){
          rangeKey = "RANGE_NORMAL";
        }else if(range0==2&&range1==0){
          rangeKey = "RANGE_SHORT";
        }else if(range0==4&&range1==2){
          rangeKey = "RANGE_MIDDLE";
        }else if(range0==4&&range1==4){
          rangeKey = "RANGE_LONG";
        }else if(range0==0&&range1==2){
          rangeKey = "RANGE_SHORT_INDIRECT";
        }else if(range0==0&&range1==4){
          rangeKey = "RANGE_LONG_INDIRECT";
        }else if(range0==2&&range1==2){
          rangeKey = "RANGE_SHORT_SHORT";
        }else if(range0==2&&range1==4){
          rangeKey = "RANGE_SHORT_LONG";
        }
        if(!rangeKey.equals("")){
          str = strCut(Gm.DEFAULT_MESAGE.get(rangeKey),20);
          Bg.drawString(str,strX+(BASE_ROW+1)*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+2)));
        }

        //命中修正
        strBuf = new StringBuffer(strCut(Gm.DEFAULT_MESAGE.get("HIT_MODIFY"),14));
        strBuf.append(":");
        strBuf.append(String.valueOf(PC.getValue("hit")));
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+3)));
        //攻撃回数
        strBuf = new StringBuffer(strCut(Gm.DEFAULT_MESAGE.get("AT_NUM"),14));
        strBuf.append(":");
        strBuf.append(String.valueOf(PC.getValue("at")));
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+4)));

        //追加効果
        strBuf = new StringBuffer("[");
        strBuf.append(strCut(Gm.DEFAULT_MESAGE.get("AT_ADD"),14));
        strBuf.append("]");
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+6)));
        ArrayList<Integer> addList = new ArrayList<Integer>();
        if(PC.getValue("attackPoison")>0){
          addList.add(Integer.valueOf(5));
        }
        if(PC.getValueBoolean("attackAdd",2)){
          addList.add(Integer.valueOf(2));
        }
        if(PC.getValueBoolean("attackAdd",3)){
          addList.add(Integer.valueOf(3));
        }
        if(PC.getValueBoolean("attackAdd",4)){
          addList.add(Integer.valueOf(4));
        }
        if(PC.getValueBoolean("attackAdd",0)){
          addList.add(Integer.valueOf(0));
        }
        if(PC.getValueBoolean("attackAdd",1)){
          addList.add(Integer.valueOf(1));
        }
        int addNum = addList.size();
        if(addNum>0){
          int addLine = 0;
          for(int i=0;i<addNum;i++){
            if(i==0){
              strBuf = new StringBuffer();
              addLine = 7;
            }else if(i==3){
              strBuf = new StringBuffer();
              addLine = 8;
            }
            strBuf.append(",");
            strBuf.append(getAttackAddStr(addList.get(i).intValue()));
            //3個ずつ1行にまとめて表示
            if(i==2||i==addNum-1){
              str = Gm.replaceStr(strBuf.toString(),"^,","");
              Bg.drawString(str,strX+(BASE_ROW+1)*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+addLine)));
            }
          }
        }else{
          str = strCut(Gm.DEFAULT_MESAGE.get("NONE"),14);
          Bg.drawString(str,strX+(BASE_ROW+1)*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+7)));
        }

        //呪文無効化
        strBuf = new StringBuffer(strCut(Gm.DEFAULT_MESAGE.get("SPELL_CANCEL"),14));
        strBuf.append(":");
        strBuf.append(String.valueOf(PC.getValue("spellCancel")));
        strBuf.append("%");
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+10)));
        //回復
        int healing = PC.getValue("healing");
        strBuf = new StringBuffer(strCut(Gm.DEFAULT_MESAGE.get("HEALING"),14));
        strBuf.append(":");
        if(healing>0){
          strBuf.append("+");
        }
        strBuf.append(String.valueOf(healing));
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+11)));

        //呪文効果(最大6件)
        strBuf = new StringBuffer("[");
        strBuf.append(strCut(Gm.DEFAULT_MESAGE.get("SPELL_EFFECT"),14));
        strBuf.append("]");
        Bg.drawString(strBuf.toString(),strX+BASE_ROW*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+13)));
        String[] efRate = {"protect", "spellResist", "breathResist", "spellCancelRate", "hitRate", "atCountRate",
                "addDmgRate", "tmpHpRate", "healRate"};
        String[] efPlus = {"acPlus", "sResistPlus", "bResistPlus", "spellCancelPlus", "hitPlus", "atCountPlus",
                "addDmgPlus", "tmpHp", "healPlus"};
        String[] efKey = {"SPELL_EF_PROTECT", "SPELL_EF_SPELL_RESIST", "SPELL_EF_BREATH_RESIST",
                "SPELL_EF_SPELL_CANCEL", "SPELL_EF_HIT_RATE", "SEPLL_EF_ATTACK_COUNT",
                "SPELL_EF_ADDITIONAL_DAMAGE", "SPELL_EF_TEMPORARY_CHANGE_MAX_HP", "SPELL_EF_HEAL"};
        int efLine = 14;
        int efCount = 0;
        for(int i=0;i<efRate.length;i++){
          if(PC.getValue(efPlus[i])!=0){
            int rate = PC.getValue(efRate[i]);
            str = Gm.DEFAULT_MESAGE.get(efKey[i]);
            if(!str.equals("")&&!str.equals("none")){
              strBuf = new StringBuffer(strLengthFitBack(strCut(str,14),14));
              if(Gm.EFFECT_TIME_IS_INDICATED){
                String time = "";
                if(rate!=1001&&rate!=-1001){
                  if((rate>0&&rate<=1000)||(rate<0&&rate>=-1000)){
                    if(rate<0){
                      rate *= -1;
                    }
                    time = String.valueOf(rate);
                  }
                }else{
                  time = strCut(Gm.DEFAULT_MESAGE.get("EFFECT_TIME_ONLY_FLOOR"),5);
                }
                if(!time.equals("")){
                  StringBuffer timeBuf = new StringBuffer("(");
                  timeBuf.append(time);
                  timeBuf.append(")");
                  strBuf.append(strLengthFit(timeBuf.toString(),7));
                }
              }
              Bg.drawString(strBuf.toString(),strX+(BASE_ROW+1)*fmWidth,
                      (int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+efLine)));
              efLine++;
              if(++efCount>=6){
                break;
              }
            }
          }
        }
        if(efCount<6){
          String[] enchant = {"ASLEEP", "PARALYZED", "STONED", "KNOCK_OUT", "CRITICAL", "POISONED"};
          for(int i=0;i<6;i++){
            if(PC.getValueBoolean("attackAddPlus",i)){
              int rate = PC.getValue("attackAddRate",i);
              str = Gm.DEFAULT_MESAGE.get("SPELL_EF_ENCHANTED_" + enchant[i]);
              if(!str.equals("")&&!str.equals("none")){
                strBuf = new StringBuffer(strLengthFitBack(strCut(str,14),14));
                if(Gm.EFFECT_TIME_IS_INDICATED){
                  String time = "";
                  if(rate!=1001&&rate!=-1001){
                    if((rate>0&&rate<=1000)||(rate<0&&rate>=-1000)){
                      if(rate<0){
                        rate *= -1;
                      }
                      time = String.valueOf(rate);
                    }
                  }else{
                    time = strCut(Gm.DEFAULT_MESAGE.get("EFFECT_TIME_ONLY_FLOOR"),5);
                  }
                  if(!time.equals("")){
                    StringBuffer timeBuf = new StringBuffer("(");
                    timeBuf.append(time);
                    timeBuf.append(")");
                    strBuf.append(strLengthFit(timeBuf.toString(),7));
                  }
                }
                Bg.drawString(strBuf.toString(),strX+(BASE_ROW+1)*fmWidth,
                        (int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+efLine)));
                efLine++;
                if(++efCount>=6){
                  break;
                }
              }
            }
          }
        }
        if(efCount<6){
          String[] resist = {"SILENCE", "ASLEEP", "POISONED", "PARALYZED", "STONED", "DRAIN", "KNOCK_OUT",
                  "CRITICAL", "DEATH", "BLAZE", "COLD", "ELECTRIC", "HOLY", "NONE"};
          for(int i=0;i<14;i++){
            int resistPlus = PC.getValue("resistPlus",i);
            if(resistPlus!=-2){
              int rate = PC.getValue("resistRate",i);
              if(resistPlus==1){
                str = Gm.DEFAULT_MESAGE.get("SPELL_EF_RESIST_" + resist[i]);
              }else{
                str = Gm.DEFAULT_MESAGE.get("SPELL_EF_NON_RESIST_" + resist[i]);
              }
              if(!str.equals("")&&!str.equals("none")){
                strBuf = new StringBuffer(strLengthFitBack(strCut(str,14),14));
                if(Gm.EFFECT_TIME_IS_INDICATED){
                  String time = "";
                  if(rate!=1001&&rate!=-1001){
                    if((rate>0&&rate<=1000)||(rate<0&&rate>=-1000)){
                      if(rate<0){
                        rate *= -1;
                      }
                      time = String.valueOf(rate);
                    }
                  }else{
                    time = strCut(Gm.DEFAULT_MESAGE.get("EFFECT_TIME_ONLY_FLOOR"),5);
                  }
                  if(!time.equals("")){
                    StringBuffer timeBuf = new StringBuffer("(");
                    timeBuf.append(time);
                    timeBuf.append(")");
                    strBuf.append(strLengthFit(timeBuf.toString(),7));
                  }
                }
                Bg.drawString(strBuf.toString(),strX+(BASE_ROW+1)*fmWidth,
                        (int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+efLine)));
                efLine++;
                if(++efCount>=6){
                  break;
                }
              }
            }
          }
        }
        str = Gm.DEFAULT_MESAGE.get("SPELL_EF_ABILITY");
        if(efCount<6&&!str.equals("")&&!str.equals("none")){
          for(int i=0;i<Gm.ABILITY.length;i++){
            if((!Gm.ABILITY_NOT_DISPLAY[i]||!Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED)
                    &&PC.getValue("abiPlus",i)!=0){
              int rate = PC.getValue("abiRate",i);
              String abiName = Gm.ABILITY[i];
              if(strCount(abiName)>14){
                abiName = Gm.ABILITY_ABBR[i];
              }
              strBuf = new StringBuffer(strLengthFitBack(abiName,14));
              if(Gm.EFFECT_TIME_IS_INDICATED){
                String time = "";
                if(rate!=1001&&rate!=-1001){
                  if((rate>0&&rate<=1000)||(rate<0&&rate>=-1000)){
                    if(rate<0){
                      rate *= -1;
                    }
                    time = String.valueOf(rate);
                  }
                }else{
                  time = strCut(Gm.DEFAULT_MESAGE.get("EFFECT_TIME_ONLY_FLOOR"),5);
                }
                if(!time.equals("")){
                  StringBuffer timeBuf = new StringBuffer("(");
                  timeBuf.append(time);
                  timeBuf.append(")");
                  strBuf.append(strLengthFit(timeBuf.toString(),7));
                }
              }
              Bg.drawString(strBuf.toString(),strX+(BASE_ROW+1)*fmWidth,
                      (int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+efLine)));
              efLine++;
              if(++efCount>=6){
                break;
              }
            }
          }
        }
        if(efLine==14){
          str = strCut(Gm.DEFAULT_MESAGE.get("NONE"),14);
          Bg.drawString(str,strX+(BASE_ROW+1)*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(BASE_LINE+efLine)));
        }

      }else{

      //能力値表示
      for(int i=0,I=Gm.ABILITY_DISPLAY.size();i<I;++i){
        counter = Gm.ABILITY_DISPLAY.get(i).intValue();

        str = Gm.ABILITY_ABBR[counter];
        str = strLengthFit(str,6);
        strBuf = new StringBuffer(str);
        strBuf.append(":");
        Bg.drawString(strBuf.toString(),strX+3*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));

        int abi0 = PC.getValue("ability0",counter);
        int abi1 = PC.getValue("ability",counter);
        if(Gm.CORRECTED_ABILITY_IS_NOT_INDICATED){
          str = Gm.digitMatch(abi0,2);
          Bg.drawString(str,strX+10*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));
        }else if(abi0<100&&abi1<100&&Gm.ABILITY_PARENTHESIS){
          //修正値と素の値が違う場合は括弧を用いて表示する
          str = Gm.digitMatch(abi0,2);
          Bg.drawString(str,strX+10*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));
          if(abi0!=abi1){
            Bg.drawString("(",strX+12*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));
            Bg.setColor(Color.orange);
            str = Gm.digitMatch(abi1,2);
            Bg.drawString(str,strX+13*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));
            Bg.setColor(Color.white);
            Bg.drawString(")",strX+15*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));
          }
        }else{

          if(abi0!=abi1){
            Bg.setColor(Color.orange);
          }
          str = Gm.digitMatch(abi1,3);
          Bg.drawString(str,strX+10*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i+3)));
          Bg.setColor(Color.white);
        }

      }

      //経験値
      str = strCut(Gm.DEFAULT_MESAGE.get("EXP"),7);
      str = strLengthFitBack(str,7);
      strBuf = new StringBuffer(str);
      str = strLengthFit(GameMode.numberFormat(PC.getValueLong("exp")),16);
      strBuf.append(str);
      Bg.drawString(strBuf.toString(),strX+17*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*3));
      //次の経験値
      str = strCut(Gm.DEFAULT_MESAGE.get("NEXT"),7);
      str = strLengthFitBack(str,7);
      strBuf = new StringBuffer(str);
      str = strLengthFit(GameMode.numberFormat(PC.getValueLong("nextExp")),16);
      strBuf.append(str);
      Bg.drawString(strBuf.toString(),strX+17*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*4));
      //所持金
      str = strCut(Gm.DEFAULT_MESAGE.get("GOLD"),7);
      str = strLengthFitBack(str,7);
      strBuf = new StringBuffer(str);
      str = strLengthFit(GameMode.numberFormat(PC.getValueLong("gold")),16);
      strBuf.append(str);
      Bg.drawString(strBuf.toString(),strX+17*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*5));
      //金券(マークス)表示
      str = Gm.DEFAULT_MESAGE.get("MARKS");
      if(!str.equals("none")){
        str = strCut(str,7);
        str = strLengthFitBack(str,7);
        strBuf = new StringBuffer(str);
        str = strLengthFit(GameMode.numberFormat(PC.getValueLong("marks")),16);
        strBuf.append(str);
        Bg.drawString(strBuf.toString(),strX+17*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*6));
      }
      //年齢
      strBuf = new StringBuffer(strLengthFit(strCut(Gm.DEFAULT_MESAGE.get("AGE"),6),6));
      strBuf.append(":");
      counter = PC.getValue("age");
      if(counter<1000){
        strBuf.append(Gm.digitMatch(counter,3));
      }else{
        strBuf.append(counter);
      }
      Bg.drawString(strBuf.toString(),strX+41*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*3));
      //AC
      strBuf = new StringBuffer(strLengthFit(strCut(Gm.DEFAULT_MESAGE.get("AC"),4),6));
      strBuf.append(":");
      strBuf.append(Gm.digitMatch(PC.getValue("ac1"),3));
      counter = PC.getValue("ac") - PC.getValue("ac1");
      if(counter!=0){
        strBuf.append(" (");
        strBuf.append(String.valueOf(PC.getValue("ac")));
        strBuf.append(")");
      }
      Bg.drawString(strBuf.toString(),strX+41*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*4));
      //RIP
      str = Gm.DEFAULT_MESAGE.get("RIP");
      if(!str.equals("none")){
        str = strLengthFit(strCut(str,6),6);
        strBuf = new StringBuffer(str);
        strBuf.append(":");
        strBuf.append(Gm.digitMatch(PC.getValue("rip"),3));
        Bg.drawString(strBuf.toString(),strX+41*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*5));
      }

      //魔法
      if(PC.getValueBoolean("sealSpell")){
        Bg.setColor(Color.gray);
      }
      for(int i=0,I=Gm.SPELL_KIND;i<I;i+=1){
        str = Gm.SPELL_KIND_NAME[i];
        str = strLengthFit(str,4);
        strBuf = new StringBuffer(str);
        strBuf.append(":");
        strBuf.append(Gm.digitMatch(PC.getValue("mp",i,0),2));
        for(int j=1,J=Gm.SPELL_LVMAX;j<J;j+=1){
          strBuf.append("/");
          strBuf.append(Gm.digitMatch(PC.getValue("mp",i,j),2));
        }
        Bg.drawString(strBuf.toString(),strX+18*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(7+i)));
      }

      //持ち物
      Bg.setColor(Color.white);
      int item = PC.getValue("itemMaxNum");
      if(item>12){
        item = 12;
      }
      if(PC.getItemNum()>12){
        Bg.setColor(Color.gray);
      }
      for(int i=0;i<item;i++){
        if(PC.getValue("item",i)<0){
          break;
        }
        str = PC.getItemStr(i);
        Bg.drawString(str,strX+23*fmWidth,(int)(STATUS_DISPLAY_TOP*sizeY+interval*(i + 11)));

      }
      Bg.setColor(Color.white);
      }
      //FACE_GRAPHIC_STATUSがオンの時だけ表示
      if(ReadFaceImage!=null&&Gm.FACE_GRAPHIC_STATUS){
        double imgSizeX = ReadFaceImage.getWidth();
        double imgSizeY = ReadFaceImage.getHeight();
        final double FACE_SIZE = 87;//フェイスフレームサイズ
        double resizeX = FACE_SIZE/imgSizeX;
        double resizeY = FACE_SIZE/imgSizeY;

        AffineTransform bg = new AffineTransform();

        bg.setToScale(resizeX*sizeX, resizeY*sizeY);

        bg.translate(15/resizeX, 180/resizeY);
        Bg.drawImage(ReadFaceImage,bg,this);
        //顔枠
        double frameX = 15*sizeX - bgLine + bgLine/3 + 1;
        double frameY = 180*sizeY - bgLine + bgLine/3 + 1;
        double frameSize = FACE_SIZE*sizeX + bgLine*2 - bgLine/3*2 - 2;
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(frameX,frameY,frameSize,frameSize,bgLine,bgLine));
      }


      if(StatusMenu||Mode.equals("itemTrade")){
        double strX2 = fmWidth*2;
        double strY2 = (int)(300*sizeY - interval + bgLine);
        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = strWidth + fmWidth*18;
        double rectHeight = fmHeight * 1.8;
        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX + bgLine/2,rectY + bgLine/2,rectWidth - bgLine,rectHeight-bgLine));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        str = "<-[SHIFT_LEFT] ";
        Bg.setColor(Color.black);
        Bg.setColor(new Color(Gm.SelectOverColor[0],Gm.SelectOverColor[1],Gm.SelectOverColor[2]));
        Bg.drawString(str,(int)strX2,(int)strY2);

        strX2 = (int)(300*sizeX-fmWidth*16.5);
        rectX = strX2 - fmWidth*1.5;
        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX + bgLine/2,rectY + bgLine/2,rectWidth - bgLine,rectHeight-bgLine));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        str = "[SHIFT_RIGHT]->";
        Bg.setColor(Color.black);
        Bg.setColor(new Color(Gm.SelectOverColor[0],Gm.SelectOverColor[1],Gm.SelectOverColor[2]));
        Bg.drawString(str,(int)strX2,(int)strY2);
      }
    }//ステータス画面おしまい
    //バトル画面の顔表示
    if(Gm.BATTLE.getValueBoolean("battleMode")&&ReadFaceImage!=null&&Gm.FACE_GRAPHIC_BATTLE){
      double imgSizeX = ReadFaceImage.getWidth();
      double imgSizeY = ReadFaceImage.getHeight();
      final double FACE_SIZE = 65;
      double resizeX = FACE_SIZE/imgSizeX;
      double resizeY = FACE_SIZE/imgSizeY;

      AffineTransform bg = new AffineTransform();

      bg.setToScale(resizeX*sizeX, resizeY*sizeY);

      bg.translate(160/resizeX, 92/resizeY);
      Bg.drawImage(ReadFaceImage,bg,this);
      //顔枠
      double frameX = 160*sizeX - bgLine + bgLine/3 + 1;
      double frameY = 92*sizeY - bgLine + bgLine/3 + 1;
      double frameSize = FACE_SIZE*sizeX + bgLine*2 - bgLine/3*2 - 2;
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(frameX,frameY,frameSize,frameSize,bgLine,bgLine));
    }

    //画面下側のテキスト表示
    if( TextUnderNum >= 0 ){
      for(int j=0;j<=TextUnderNum;j++){
        String S[] = TextUnder[j].split("<br>");
        int longest = 0;
        int len = strCount(S[longest]);
        for(int i=1,I=S.length;i<I;i++){
          int len2 = strCount(S[i]);
          if(len<len2){
            len = len2;
            longest = i;
          }
        }
        strWidth = fm.stringWidth(S[longest]);
        double strX2;
        double strY2;
        if( TextUnderAlign[j].equals("center") ){
          strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
        }else{
          strX2 = Integer.parseInt(TextUnderAlign[j])*sizeX;
        }
        strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*TextUnderLine[j];

        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = strWidth + fmWidth*2*2;
        double rectHeight = fmHeight * 1.8 + interval*(S.length-1);

        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX + bgLine,rectY + bgLine,rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        if(TextUnderSel[j]>=0){
          Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
          Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*TextUnderSel[j],strWidth + fmWidth*2,fmHeight));
        }
        Bg.setColor(Color.white);
        for(int i=0,I=S.length;i<I;i++){
          Bg.drawString(S[i],(int)strX2,(int)strY2+interval*i);
        }
      }
    }

    //パーティ状況を表示
    if(!PartyStatus.equals("")&&!BgMode.equals("map")&&!Mode.equals("selectSpellPcSel")&&!Mode.equals("selectSpellPcSel2")&&!Mode.equals("itemUsePcSel")&&!Mode.equals("itemUsePcSel2")&&!Mode.equals("battleItemPcSel")){
      String str = "simesabasimesabasime   Hu-N-Sam  -99 99999 / PARALYZED ";
      Bg.setColor(Color.white);
      strWidth = fm.stringWidth(str);
      double strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY2 = size - interval*6;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*5;

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      String[] HEADER = new String[5];
      HEADER[0] = strCut(Gm.DEFAULT_MESAGE.get("NAME"),18);
      HEADER[1] = strCut(Gm.DEFAULT_MESAGE.get("CLASS"),6);
      HEADER[2] = strCut(Gm.DEFAULT_MESAGE.get("AC"),4);
      int columnPosition1;
      if(strCount(HEADER[2])>2){
        columnPosition1 = 32;
      }else{
        columnPosition1 = 33;
      }
      HEADER[3] = strCut(Gm.DEFAULT_MESAGE.get("HP"),4);
      int columnPosition2 = 41 - strCount(HEADER[3]);
      HEADER[4] = strCut(Gm.DEFAULT_MESAGE.get("STATUS"),8);

      Bg.setColor(Color.black);
      double headerX = strX2 + fmWidth -3;
      double headerY = strY2 - interval - fmHeight*0.75;
      Bg.fill(new Rectangle2D.Double(headerX,headerY,fmWidth*strCount(HEADER[0])+6,fmHeight));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*23,headerY,fmWidth*strCount(HEADER[1])+6,fmHeight));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*columnPosition1,headerY,fmWidth*strCount(HEADER[2])+6,fmHeight));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*columnPosition2,headerY,fmWidth*strCount(HEADER[3])+6,fmHeight));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*44,headerY,fmWidth*strCount(HEADER[4])+6,fmHeight));
      Bg.setColor(Color.white);

      headerX = strX2 + fmWidth;
      headerY = strY2 - interval;
      Bg.drawString(HEADER[0],(int)headerX,(int)headerY);
      Bg.drawString(HEADER[1],(int)headerX+fmWidth*23,(int)headerY);
      Bg.drawString(HEADER[2],(int)headerX+fmWidth*columnPosition1,(int)headerY);
      Bg.drawString(HEADER[3],(int)headerX+fmWidth*columnPosition2,(int)headerY);
      Bg.drawString(HEADER[4],(int)headerX+fmWidth*44,(int)headerY);

      if(!PartySelectMode.equals("")||PartySelectLine>-1){
        int selLine;
        if(!PartySelectMode.equals("")){
          selLine = Select;
        }else{
          selLine = PartySelectLine;
        }
        Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
        Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*selLine,strWidth + fmWidth*2,fmHeight));
        Bg.setColor(Color.white);
      }
      int activeParty = Gm.getActiveParty();
      if(activeParty>-1){
        int memberNum = Gm.PARTY[activeParty].getMemberNum();
        for(int i=0;i<6;++i){
          if(Gm.STATUS_COLOR&&i<memberNum){
            int[] RGB = getColorHexToInt(getStatusColor(Gm.PC[Gm.PARTY[activeParty].getMember(i)]));
            Bg.setColor(new Color(RGB[0],RGB[1],RGB[2]));
          }
          Bg.drawString(SAry[i].substring(1),(int)strX2,(int)strY2+interval*i);
          if(SAry[i].charAt(0)=='@'){
            Bg.setColor(Color.black);
            Bg.fill(new Rectangle2D.Double((int)strX2+fmWidth*56-2,strY2-fmHeight*0.7+interval*i,fmWidth+4,interval));
            Bg.setColor(Color.white);
            Bg.drawString(Gm.LEVEL_UP,(int)strX2+fmWidth*56,(int)strY2+interval*i);
          }
          Bg.setColor(Color.white);
        }
      }
    }


    //アイテム交換
    if(Mode.equals("itemTrade")){
      int activeParty = Gm.getActiveParty();
      int pcnum = Gm.PARTY[activeParty].getMember(Gm.DUNGEON.getValue("selPc"));
      PcModel PC = Gm.PC[pcnum];
      int item = PC.getValue("itemMaxNum");
      if(item>12){
        item = 12;
      }
      strWidth = fm.stringWidth(strLengthFit("",25));
      double strX2 = 18 * sizeX;
      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*1;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*(item-1);

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));//アイテムの枠
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      if(SelectTarget==0&&PC.getValue("item",Select)>-1){
        Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
        Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*Select2,strWidth + fmWidth*2,fmHeight));
      }

      Bg.setColor(Color.white);

      int counter = SelectF;
      int count2 = PC.getItemNum();

      for(int i=0;i<item&&counter<count2&&counter>=0;++i,++counter){
        String str = PC.getItemStr(counter);
        Bg.drawString(str,(int)strX2,(int)strY2+interval*i);
      }

      paintSelectScroll(count2,item,SelectF,bgLine,rectX,rectY,rectWidth,rectHeight,fmWidth);

      pcnum = Gm.PARTY[activeParty].getMember(TargetNum);
      PC = Gm.PC[pcnum];
      item = PC.getValue("itemMaxNum");
      if(item>12){
        item = 12;
      }
      strX2 = 163 * sizeX;
      strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*7;

      double rectX2 = strX2 - fmWidth*2;
      double rectY2 = strY2 - fmHeight * 1.2;
      double rectHeight2 = fmHeight * 1.8 + interval*(item-1);

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX2,rectY2,rectWidth,rectHeight2));//アイテムの枠
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX2+bgLine,rectY2+bgLine,
              rectWidth-bgLine*2,rectHeight2-bgLine*2,bgLine,bgLine));

      if(SelectTarget==1&&PC.getValue("item",Select)>-1){
        Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
        Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*Select2,strWidth + fmWidth*2,fmHeight));
      }

      Bg.setColor(Color.white);
      counter = TargetF;
      count2 = PC.getItemNum();

      for(int i=0;i<item&&counter<count2&&counter>=0;++i,++counter){
        String str = PC.getItemStr(counter);
        Bg.drawString(str,(int)strX2,(int)strY2+interval*i);
      }
      paintSelectScroll(count2,item,TargetF,bgLine,rectX2,rectY2,rectWidth,rectHeight2,fmWidth);

      //交換相手の名前
      double strY3 = MainWin[1]*sizeY + fmHeight*2 + interval*4.8;

      double rectY3 = strY3 - fmHeight * 1.2;
      double rectHeight3 = fmHeight * 1.8;

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX2,rectY3,rectWidth,rectHeight3));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX2+bgLine,rectY3+bgLine,
              rectWidth-bgLine*2,rectHeight3-bgLine*2,bgLine,bgLine));

      StringBuffer selectText = new StringBuffer("<< ");
      selectText.append(PC.getName());
      selectText.append(" >>");
      int nameLen = strCount(selectText.toString());
      Bg.setColor(Color.black);
      double nameX = strX2 + fmWidth * Math.floor((26-nameLen)/2);
      Bg.setColor(Color.white);
      Bg.drawString(selectText.toString(),(int)nameX,(int)strY3);
    }

    //脇にテキストを表示する
    if(TextNum >= 0){

      boolean changeClassFlag = false;
      if(Gm.TOWN.modeGet().startsWith("changeClassSelect")){
        changeClassFlag = true;
      }

      for(int j=0;j<=TextNum;j++){
        String S[] = Text[j].split("<br>");
        int longest = 0;
        int len = strCount(S[longest]);
        for(int i=1,I=S.length;i<I;i++){
          int len2 = strCount(S[i]);
          if(len<len2){
            len = len2;
            longest = i;
          }
        }
        strWidth = fm.stringWidth(S[longest]);
        double strX2;
        double strY2;
        if( TextAlign[j].equals("center") ){
          strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
        }else if(TextAlign[j].equals("abiStr")){
          strX2 = (size/2-strWidth-10*sizeX);
        }else if(TextAlign[j].equals("summon")){
          String str = "simesabasimesabasime   Hu-N-Sam  -99 99999 / PARALYZED ";
          strX2 = (bgWidth - fm.stringWidth(str))/2 + MainWin[0]*sizeX;
        }else{
          strX2 = Integer.parseInt(TextAlign[j])*sizeX;
        }
        strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*TextLine[j];

        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = strWidth + fmWidth*2*2;
        double rectHeight = fmHeight * 1.8 + interval*(S.length-1);

        Bg.setColor(Color.black);

        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);

        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

        if(TextSel[j]>=0){
          Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
          Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*TextSel[j],strWidth + fmWidth*2,fmHeight));
        }
        Bg.setColor(Color.white);
        for(int i=0,I=S.length;i<I;i++){
          //転職できないクラスは灰色で表示
          if(changeClassFlag&&Gm.TOWN.modeGet().startsWith("changeClassSelect")&&j==1){
            PcModel PC = Gm.PC[Gm.TOWN.getValue("selPc")];
            if(PC.changeClassCheck(Gm.TOWN.getValue("sortData",i))&&PC.getValue("pcClass")!=Gm.TOWN.getValue("sortData",i)){
              Bg.setColor(Color.white);
            }else{
              Bg.setColor(Color.gray);
            }
          }
          Bg.drawString(S[i],(int)strX2,(int)strY2+interval*i);
        }
        if(TextScroll[j].indexOf("up")>-1){
          paintSelectScroll(5,5,1,bgLine,rectX,rectY,rectWidth,rectHeight,fmWidth);
        }
        if(TextScroll[j].indexOf("down")>-1){
          paintSelectScroll(10,5,0,bgLine,rectX,rectY,rectWidth,rectHeight,fmWidth);
        }
      }
    }


    //能力値設定表示
    if( Mode.equals("abilitySelect") ){
      int len = strCount(Gm.ABILITY[0]);
      for(int i=1,I=Gm.ABILITY.length;i<I;i++){
        int len2 = strCount(Gm.ABILITY[i]);
        if(len<len2){
          len = len2;
        }
      }
      if(len<10){//ボーナスの文字数
        len = 10;
      }

      strWidth = fm.stringWidth(strLengthFit("",len+5));
      double strX2 = (size/2-strWidth-10*sizeX);
      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*4;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*(Gm.ABILITY_DISPLAY.size()+1);

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      if(Mode.equals("abilitySelect")){
        Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
        Bg.fill(new Rectangle2D.Double(strX2 + strWidth - fmWidth*3,strY2 - fmHeight * 0.75 + interval*Select,fmWidth*4,fmHeight));
      }
      Bg.setColor(Color.white);
      int abiNum = Gm.ABILITY_DISPLAY.size();
      for(int i=0;i<abiNum;++i){
        int abiId = Gm.ABILITY_DISPLAY.get(i).intValue();
        StringBuffer str3 = new StringBuffer(Gm.ABILITY[abiId]);
        while(len>strCount(str3.toString())){
          str3.insert(0," ");
        }
        str3.append(": ");
        str3.append(strLengthFit(String.valueOf(Abi[abiId]),3));
        Bg.drawString(str3.toString(),(int)strX2,(int)strY2+interval*i);
      }
      String str = strCut(Gm.DEFAULT_MESAGE.get("BONUS"),10);
      StringBuffer bonString = new StringBuffer(str);
      while(len>strCount(bonString.toString())){
        bonString.insert(0," ");
      }
      bonString.append(":");
      bonString.append(strLengthFit(String.valueOf(Bonus),4));
      Bg.drawString(bonString.toString(),(int)strX2,(int)strY2+interval*(abiNum+1));

      //就けるクラスの一覧
      strWidth = fm.stringWidth("abcd");
      strX2 = 170 * sizeX;
      strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*12;

      rectX = strX2 - fmWidth*2;
      rectY = strY2 - fmHeight * 1.2;
      rectWidth = strWidth*4 + fmWidth*6 + fmWidth*2*2;
      rectHeight = fmHeight * 1.8 + interval*8;
      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
      boolean[] uClass = Gm.enableChangeClass(Abi,Sex,Alignment,Gm.TOWN.getNewRace());
      ArrayList<Integer> S = new ArrayList<Integer>();
      for(int i=0,I=Gm.PC_CLASS.length;i<I;++i){
        if( uClass[i] ){
          S.add(Integer.valueOf(i));
        }
      }
      String[] C;
      if( S.size() < 1 ){
        C = new String[1];
        C[0] = strLengthFitBack("",4);
      }else{
        C = new String[S.size()];
        for(int i=0,I=C.length;i<I;i++){
            C[i] = strLengthFitBack(Gm.PC_CLASS_ABBR[S.get(i).intValue()],4);
        }
      }
      int LINE_MAX = 9 - 1;
      int line = 0;
      int column = 0;
      for(int i=0,I=C.length;i<I;i++){
        Bg.drawString(C[i],(int)strX2 + (strWidth + fmWidth*2)*column,(int)strY2+interval*line);
        line++;
        if(line>LINE_MAX){
          line = 0;
          column++;
        }
      }
    }

    //呪文選択
    if( Mode.startsWith("selectSpell") || SpellMode ){
      int len = 4 + Gm.SPELL_LVMAX * 3 - 1;
      strWidth = fm.stringWidth(strLengthFit("",len));
      double strX2 = 70 * sizeX;
      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*3;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*(Gm.SPELL_KIND-1);

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      int selWidth = fm.stringWidth("aa");
      Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
      Bg.fill(new Rectangle2D.Double(strX2+fmWidth*5+fmWidth*3*SpellSel[2] - 2,strY2 - fmHeight * 0.75 + interval*SpellSel[1],selWidth + 3,fmHeight));
      Bg.setColor(Color.white);

      for(int i=0,I=Gm.SPELL_KIND;i<I;++i){
        StringBuffer str3 = new StringBuffer(strLengthFit(Gm.SPELL_KIND_NAME[i]+":",5));
        if(SpellSel[0] == 0 && !SpellMode){
          str3.append(strLengthFit(String.valueOf(Pc.getValue("mpMax",i,0)),2));
        }else{
          str3.append(strLengthFit(String.valueOf(Pc.getValue("mp",i,0)),2));
        }
        for(int j=1,J=Gm.SPELL_LVMAX;j<J;++j){
          str3.append("/");
          if(SpellSel[0] == 0 && !SpellMode){
            str3.append(strLengthFit(String.valueOf(Pc.getValue("mpMax",i,j)),2));
          }else{
            str3.append(strLengthFit(String.valueOf(Pc.getValue("mp",i,j)),2));
          }
        }
        Bg.drawString(str3.toString(),(int)strX2,(int)strY2+interval*i);
      }

      //習得済み呪文の一覧
      len = 24;
      strWidth = fm.stringWidth(strLengthFit("",len));
      strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*(5 + Gm.SPELL_KIND);

      rectY = strY2 - fmHeight * 1.2;
      rectWidth = strWidth + fmWidth*2*2;
      rectHeight = fmHeight * 1.8 + interval*5;
      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      int[] LearnSpell = Pc.getLearnedSpell(SpellSel[1],SpellSel[2],SpellSel[0]);
      if(LearnSpell.length>0){
        if(SpellSel[3]>-1){
          Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
          Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*SpellSel[3],strWidth + fmWidth*2,fmHeight));
        }
        Bg.setColor(Color.white);
        for(int i=0,I=LearnSpell.length;i<I;++i){
          String[] S = Gm.SPELL[SpellSel[1]][SpellSel[2]][LearnSpell[i]].split("<>");
          Bg.drawString(S[0],(int)strX2,(int)strY2+interval*i);
        }
      }

      //呪文の説明
      if(Gm.HELP_COMMENT&&LearnSpell.length>0&&SpellSel[3]>-1&&SpellSel[3]<LearnSpell.length&&!Mode.equals("selectSpellPcSel")&&!Mode.equals("selectSpellPcSel2")&&!Mode.equals("itemUsePcSel")&&!Mode.equals("itemUsePcSel2")){
        String str = Gm.SPELL_COMMENT[SpellSel[1]][SpellSel[2]][LearnSpell[SpellSel[3]]];

        //性別(4分割)または属性(3分割)で説明を切り替える
        final String split = "<\\+>";
        String[] sexRem = str.split(split,-1);
        if(sexRem.length==4){
          str = sexRem[Pc.getValue("sex")];
        }else if(sexRem.length==3){
          str = sexRem[Pc.getValue("alignment")];
        }
        if(!str.equals("")){
          len = 54;
          int commentWidth = fm.stringWidth(strLengthFit("",len));
          double commentX = (bgWidth - commentWidth)/2 + MainWin[0]*sizeX;
          double commentY = MainWin[1]*sizeY + fmHeight*2 + interval*16;

          double rectX2 = commentX - fmWidth*2;
          double rectY2 = commentY - fmHeight * 1.2;
          double rectWidth2 = commentWidth + fmWidth*2*2;
          double rectHeight2 = fmHeight * 1.8 + interval*4;

          Bg.setColor(Color.black);
          Bg.fill(new Rectangle2D.Double(rectX2,rectY2,rectWidth2,rectHeight2));
          Bg.setColor(Color.white);
          Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
          Bg.draw(new RoundRectangle2D.Double(rectX2+bgLine,rectY2+bgLine,
                rectWidth2-bgLine*2,rectHeight2-bgLine*2,bgLine,bgLine));

          String[] S;
          if(str.indexOf("<br>")<0){
            S = new String[1];
            S[0] = str;
          }else{
            S = str.split("<br>");
          }
          for(int i=0,I=S.length;i<I&&i<=4;i++){
            Bg.drawString(S[i],(int)commentX,(int)commentY+interval*i);
          }

        }
      }
    }

    //呪文・アイテムの対象キャラクター選択
    if(Mode.equals("selectSpellPcSel")||Mode.equals("selectSpellPcSel2")||Mode.equals("itemUsePcSel")||Mode.equals("itemUsePcSel2")||Mode.equals("battleItemPcSel")){
      String str = "simesabasimesabasime   Hu-N-Sam  -99 99999 / PARALYZED ";
      Bg.setColor(Color.white);
      strWidth = fm.stringWidth(str);
      double strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY2 = size - interval*6;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*5;

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      String[] HEADER = new String[5];
      HEADER[0] = strCut(Gm.DEFAULT_MESAGE.get("NAME"),18);
      HEADER[1] = strCut(Gm.DEFAULT_MESAGE.get("CLASS"),6);
      HEADER[2] = strCut(Gm.DEFAULT_MESAGE.get("AC"),4);
      int columnPosition1;
      if(strCount(HEADER[2])>2){
        columnPosition1 = 32;
      }else{
        columnPosition1 = 33;
      }
      HEADER[3] = strCut(Gm.DEFAULT_MESAGE.get("HP"),4);
      int columnPosition2 = 41 - strCount(HEADER[3]);
      HEADER[4] = strCut(Gm.DEFAULT_MESAGE.get("STATUS"),8);

      Bg.setColor(Color.black);
      double headerX = strX2 + fmWidth -3;
      double headerY = strY2 - fmHeight*1.5-2;
      Bg.fill(new Rectangle2D.Double(headerX,headerY,fmWidth*strCount(HEADER[0])+6,fmHeight*0.85));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*23,headerY,fmWidth*strCount(HEADER[1])+6,fmHeight*0.85));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*columnPosition1,headerY,fmWidth*strCount(HEADER[2])+6,fmHeight*0.85));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*columnPosition2,headerY,fmWidth*strCount(HEADER[3])+6,fmHeight*0.85));
      Bg.fill(new Rectangle2D.Double(headerX+fmWidth*44,headerY,fmWidth*strCount(HEADER[4])+6,fmHeight*0.85));
      Bg.setColor(Color.white);

      headerX = strX2 + fmWidth;
      headerY = strY2 - interval;
      Bg.drawString(HEADER[0],(int)headerX,(int)headerY);
      Bg.drawString(HEADER[1],(int)headerX+fmWidth*23,(int)headerY);
      Bg.drawString(HEADER[2],(int)headerX+fmWidth*columnPosition1,(int)headerY);
      Bg.drawString(HEADER[3],(int)headerX+fmWidth*columnPosition2,(int)headerY);
      Bg.drawString(HEADER[4],(int)headerX+fmWidth*44,(int)headerY);

      if(Select>-1){
        Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
        Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*Select,strWidth + fmWidth*2,fmHeight));
      }
      Bg.setColor(Color.white);
      int activeParty = Gm.getActiveParty();
      int memberNum = Gm.PARTY[activeParty].getMemberNum();
      for(int i=0;i<6;++i){
        if(Gm.STATUS_COLOR&&i<memberNum){
          int[] RGB = getColorHexToInt(getStatusColor(Gm.PC[Gm.PARTY[activeParty].getMember(i)]));
          Bg.setColor(new Color(RGB[0],RGB[1],RGB[2]));
        }
        Bg.drawString(SAry[i].substring(1),(int)strX2,(int)strY2+interval*i);
        if(SAry[i].charAt(0)=='@'){
          Bg.setColor(Color.black);
          Bg.fill(new Rectangle2D.Double((int)strX2+fmWidth*56-2,strY2-fmHeight*0.7+interval*i,fmWidth+4,interval));
          Bg.setColor(Color.white);
          Bg.drawString(Gm.LEVEL_UP,(int)strX2+fmWidth*56,(int)strY2+interval*i);
        }
        Bg.setColor(Color.white);
      }
    }

    //選択中の項目に応じた説明を表示
    if(!SelLinkComment.equals("")||!LinkComment.equals("")){

      if(LinkComment.startsWith("item")){
        //書式の検査(数値でなければ例外)
        Integer.parseInt(LinkComment.split(",")[2]);
      }

      String[] S;
      String[] equipItemComment = new String[1];
      equipItemComment[0] = "";
      if( SelLinkComment.equals("haveMoney")){

        S = new String[1];
        StringBuffer strBuf = new StringBuffer(Gm.DEFAULT_MESAGE.get("HAVE_MONEY"));
        PcModel PC = Gm.PC[SelLinkList[Select]];
        String str = GameMode.numberFormat(PC.getValueLong("gold"));
        str = strLengthFit(str,20);
        strBuf.append(str);
        strBuf.append(Gm.GP);
        S[0] = strBuf.toString();

      }else if( SelLinkComment.equals("createRace")){
        S = new String[Gm.ABILITY_DISPLAY.size()];

        for(int i=0,I=S.length;i<I;i++){
          int abiId = Gm.ABILITY_DISPLAY.get(i).intValue();
          StringBuffer strBuf = new StringBuffer(strLengthFit(Gm.ABILITY_ABBR[abiId],6));
          strBuf.append(":");
          int raceid = SelLinkList[Select];
          int abi = Gm.RACE_ABI[raceid][abiId];
          if(Gm.RACE_SEX_INSIDE[raceid]>-1){
            abi += Gm.ABILITY_SEX[Gm.RACE_SEX_INSIDE[raceid]][abiId];
          }
          String strTmp = strLengthFit(String.valueOf(abi),3);
          strBuf.append(strTmp);
          S[i] = strBuf.toString();
        }
      }else if( SelLinkComment.equals("createSex") ){
        S = new String[Gm.ABILITY_DISPLAY.size()];
        int race = Gm.TOWN.getNewRace();
        int abiSex = 0;
        for(int i=0,I=S.length;i<I;i++){
          int abiId = Gm.ABILITY_DISPLAY.get(i).intValue();
          if(Gm.ABILITY_SEX[Select][abiId]!=0){
            abiSex = 1;
            break;
          }
        }
        for(int i=0,I=S.length;i<I;i++){
          int abiId = Gm.ABILITY_DISPLAY.get(i).intValue();
          StringBuffer strBuf = new StringBuffer(strLengthFit(Gm.ABILITY_ABBR[abiId],6));
          strBuf.append(":");
          String strTmp = strLengthFit(String.valueOf(Gm.RACE_ABI[race][abiId]),3);
          strBuf.append(strTmp);
          if(abiSex==1){
            int sexAbi = Gm.ABILITY_SEX[Select][abiId];
            if(sexAbi>0){
              strBuf.append(" (+");
              strBuf.append(String.valueOf(sexAbi));
              strBuf.append(")");
            }else if(sexAbi<0){
              strBuf.append(" (");
              strBuf.append(String.valueOf(sexAbi));
              strBuf.append(")");
            }
          }
          S[i] = strBuf.toString();
        }
        S[0] = strLengthFitBack(S[0],17);
      }else if( SelLinkComment.equals("createAlignment") ){

        int abiMax = Gm.ABILITY.length;
        int[] uAbi = new int[10];
        for(int i=0;i<abiMax&&i<10;i++){
          int abiTmp = 0;
          if(Gm.ABILITY_FIX==0){
            abiTmp = Gm.ABILITY_MAX;
          }else if(Gm.ABILITY_FIX==1){
            abiTmp = Gm.RACE_ABI[Gm.TOWN.getNewRace()][i] +
            Gm.ABILITY_SEX[Gm.TOWN.getNewSex()][i] + Gm.ABILITY_MAX;
          }else{
            String str = Gm.replaceAbi(i,Gm.ABILITY_INDIVIDUAL[i],Gm.TOWN.getNewRace(),Gm.TOWN.getNewSex());
            abiTmp = (int)Gm.strCalculation(str,true);

            if(Gm.ABILITY_INDIVIDUAL_SEX[i]){
              abiTmp += Gm.ABILITY_SEX[Gm.TOWN.getNewSex()][i];
            }
          }
          if(abiTmp<0){
            abiTmp = 0;
          }else if(abiTmp>999){
            abiTmp = 999;
          }
          uAbi[i] = abiTmp;
        }
        boolean[] uClass = Gm.enableChangeClass(uAbi,Gm.TOWN.getNewSex(),Select,Gm.TOWN.getNewRace());
        ArrayList<Integer> ClassName = new ArrayList<Integer>();
        for(int i=0,I=Gm.PC_CLASS.length;i<I;++i){
          if(uClass[i]){
            ClassName.add(Integer.valueOf(i));
          }
        }
        if( ClassName.size() < 1 ){
          S = new String[1];
          S[0] = strLengthFitBack("",4);
        }else{
          S = new String[ClassName.size()];
          for(int i=0,I=S.length;i<I;i++){
              S[i] = strLengthFitBack(Gm.PC_CLASS_ABBR[ClassName.get(i).intValue()],4);
          }
        }
      }else if(SelLinkComment.equals("classSelect")||SelLinkComment.equals("changeClassSelect")){
        S = new String[1];
        if( SelLinkList[Select] < 0 ){
          S[0] = "";
        }else if(Gm.CLASS_COMMENT[SelLinkList[Select]].equals("")||!Gm.HELP_COMMENT){
          S[0] = "";
        }else{
          if(Gm.CLASS_COMMENT[SelLinkList[Select]].indexOf("\n")>-1){
            S = Gm.CLASS_COMMENT[SelLinkList[Select]].split("\n");
          }else{
            S[0] = Gm.CLASS_COMMENT[SelLinkList[Select]];
          }
          S[0] = strLengthFitBack(S[0],26);
        }
      }else if(SelLinkComment.equals("inn")){
        int pcnum2 = SelLinkList[0];
        PcModel PC = Gm.PC[pcnum2];

        if(Select < 5){
          S = new String[1];
          StringBuffer strBuf = new StringBuffer(strLengthFit(strCut(Gm.DEFAULT_MESAGE.get("HP"),4),4));
          strBuf.append(":");
          int hp = PC.getValue("hp");
          strBuf.append(strLengthFit(String.valueOf(hp),5));
          strBuf.append("  ->  ");
          int heal = Gm.pcCalculation(Gm.INN_HEALING[Select],pcnum2);
          if(heal < 0)heal = 0;

          int newHp = hp + heal;
          int hpMax = PC.getValue("hpMax");
          if(newHp>hpMax){
            newHp = hpMax;
          }
          strBuf.append(strLengthFit(String.valueOf(newHp),5));
          strBuf.append("/");
          strBuf.append(strLengthFit(String.valueOf(hpMax),5));
          S[0] = strBuf.toString();
        }else{
          S = new String[1];
          S[0] = "";
        }
      }else if( SelLinkComment.equals("shopItem") ||
                SelLinkComment.equals("catalogItem") ||
                SelLinkComment.indexOf("dungeonItem")>-1 ||
                SelLinkComment.equals("battleItem") ||
                LinkComment.startsWith("item")){
        S = new String[5];
        for(int i=0,I=S.length;i<I;i++){
          S[i] = "";
        }
        equipItemComment = new String[18];
        for(int i=0,I=equipItemComment.length;i<I;i++){
          equipItemComment[i] = "";
        }
        int linkFlag = 0;
        ItemModel ITEM;
        if(LinkComment.startsWith("item")){
          String[] tmp = LinkComment.split(",");
          ITEM = Gm.ITEM[Integer.parseInt(tmp[1])];
          linkFlag = Integer.parseInt(tmp[2]);
        }else if(SelLinkList[Select] > -1){
          ITEM = Gm.ITEM[SelLinkList[Select]];
          if(SelLinkComment.equals("dungeonItem")){
            equipItemComment = ITEM.getEquipComment();
          }
        }else{
          ITEM = Gm.ITEM[0];
        }
        if(LinkComment.startsWith("item")){
          if(linkFlag != 0&&!ITEM.COMMENT.equals("")){
            S = ITEM.getComment().split("<p>")[0].split("<br>");
          }else{
            S = new String[1];
            S[0] = "";
          }
        }else{
          if( SelLinkList[Select] < 0 ){
            if( SelLinkComment.equals("shopItem") || SelLinkComment.equals("catalogItem") || SelLinkComment.indexOf("dungeonItem")>-1 || SelLinkComment.equals("battleItem") ){

              S = new String[1];
              S[0] = "";
            }else{
              S[0] = strLengthFitBack("",54);
            }
          }else if(!ITEM.COMMENT.equals("")){
            S = ITEM.getComment().split("<p>")[0].split("<br>");
          }else{
            S = new String[1];
            S[0] = "";
          }
        }
      }else if(SelLinkComment.equals("dungeonIdentify")){
        int pcnum = Gm.PARTY[Gm.getActiveParty()].getMember(SelLinkList[Select] / 100);
        S = new String[1];
        S[0] = strLengthFitBack(Gm.PC[pcnum].getName(),54);

      }else{
        S = new String[1];
        S[0] = "";
      }
      //装備中のアイテムを表示
      if(!equipItemComment[0].equals("")&&Gm.DISPLAY_EQUIP_ITEM){
        strWidth = fm.stringWidth(equipItemComment[0]);
        double strX2 = 10 * sizeX;
        double strY2 = MainWin[1]*sizeY;

        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = strWidth + fmWidth*2*2;
        double rectHeight = fmHeight * 1.8 + interval*(equipItemComment.length - 1);
        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        Bg.setColor(Color.white);
        for(int i=0,I=equipItemComment.length;i<I;i++){
          if(equipItemComment[i].equals("")){
            break;
          }
          Bg.drawString(equipItemComment[i],(int)strX2,(int)strY2+interval*i);
        }
      }

      strWidth = fm.stringWidth(S[0]);
      double posX = 0;

      if(SelLinkComment.equals("createAlignment")){
        posX = 170;
      }else if(SelLinkComment.startsWith("create")){
        posX = 200;
      }else if(SelLinkComment.startsWith("classSelect")){
        posX = 20;
      }else if(SelLinkComment.startsWith("changeClassSelect")){
        posX = 20;
      }else if(SelLinkComment.startsWith("inn")){
        posX = 80;
      }

      double strX2;
      if(posX > 0){
        strX2 = posX * sizeX;
      }else{
        strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      }

      //表示する行
      double posLine;
      if( SelLinkComment.equals("createAlignment")){
        posLine = 12;
      }else if(SelLinkComment.equals("haveMoney")){
        posLine = 13;
      }else if(SelLinkComment.startsWith("create")){
        posLine = 4;
      }else if(SelLinkComment.startsWith("classSelect")){
        posLine = 5;
      }else if(SelLinkComment.startsWith("changeClassSelect")){
        posLine = 5;
      }else if(SelLinkComment.startsWith("inn")){
        posLine = 17;
      }else if(SelLinkComment.equals("dungeonIdentify")){
        posLine = 19;
      }else if( SelLinkComment.equals("shopItem") ||
                SelLinkComment.equals("catalogItem") ||
                SelLinkComment.indexOf("dungeonItem")>-1 ||
                SelLinkComment.equals("battleItem") ||
                LinkComment.startsWith("item") ){
        posLine = 16.5;
      }else{
        posLine = 0;
      }

      if(!S[0].equals("")){
        double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*posLine;
        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = 0;
        double rectHeight = 0;
        if(SelLinkComment.equals("createAlignment")){
          rectWidth = strWidth*4 + fmWidth*6 + fmWidth*2*2;
          rectHeight = fmHeight * 1.8 + interval*8;
        }else{
          rectWidth = strWidth + fmWidth*2*2;
          rectHeight = fmHeight * 1.8 + interval*(S.length-1);
        }
        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        if(SelLinkComment.equals("changeClassSelect")){
          PcModel PC = Gm.PC[Gm.TOWN.getValue("selPc")];
          if(PC.changeClassCheck(SelLinkList[Select])&&PC.getValue("pcClass")!=SelLinkList[Select]){
            Bg.setColor(Color.white);
          }else{
            Bg.setColor(Color.gray);
          }
        }else{
          Bg.setColor(Color.white);
        }

        if(SelLinkComment.equals("createAlignment")){
          int LINE_MAX = 9 - 1;
          int line = 0;
          int column = 0;
          for(int i=0,I=S.length;i<I;i++){
            Bg.drawString(S[i],(int)strX2 + (strWidth + fmWidth*2)*column,(int)strY2+interval*line);
            line++;
            if(line>LINE_MAX){
              line = 0;
              column++;
            }
          }
        }else{
          for(int i=0,I=S.length;i<I;i++){
            Bg.drawString(S[i],(int)strX2,(int)strY2+interval*i);
          }
        }
        if(SelLinkComment.equals("catalogItem")){
          if(SelLinkList[Select] > -1&&Gm.ITEM[SelLinkList[Select]].getComment().indexOf("<p>")>-1){
            paintSelectScroll(10,5,0,bgLine,rectX,rectY,rectWidth,rectHeight,fmWidth);
          }
        }
      }
      if(SelLinkComment.startsWith("dungeon")){
        Gm.DUNGEON.setSelLinkComment(S);
      }else if(SelLinkComment.matches("shopItem|inn")){
        Gm.TOWN.setSelLinkComment(S);
      }
    }

    //モンスター
    if(MonsterSelect > 0){//バトルの場合
      strWidth = fm.stringWidth(SelectElement[0]);
      double strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*-2;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*3;
      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
      Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
      Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*Select,strWidth + fmWidth*2,fmHeight));

      for(int i=0,I=SelectElement.length;i<I;i++){
        if(MonsterSelect==2&&i>1){
          Bg.setColor(Color.gray);
        }else{
          Bg.setColor(Color.white);
        }
        Bg.drawString(SelectElement[i],(int)strX2,(int)strY2+interval*i);
      }
    }else if(!SelectMode.equals("")){
      boolean changeClassFlag = false;
      if(Gm.TOWN.modeGet().equals("changeClassSelect")){
        changeClassFlag = true;
      }

      int longest = 0;
      int len = strCount(SelectElement[longest]);
      for(int i=1,I=SelectElement.length;i<I;i++){
        int len2 = strCount(SelectElement[i]);
        if(len<len2){
          len = len2;
          longest = i;
        }
      }
      strWidth = fm.stringWidth(SelectElement[longest]);
      double strX2;
      if( SelectAlign.equals("center") ){
        strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      }else{
        strX2 = Integer.parseInt(SelectAlign)*sizeX;
      }

      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*SelectLine;

      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8 + interval*(SelectFrame-1);

      Bg.setColor(Color.black);

      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX + bgLine,rectY + bgLine,
                rectWidth - bgLine*2,rectHeight - bgLine*2,bgLine,bgLine));

      Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
      Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*Select2,strWidth + fmWidth*2,fmHeight));

      Bg.setColor(Color.white);

      int counter = SelectF;
      int count2;
      if(SelectLimit==0){
        count2 = SelectElement.length;
      }else{
        count2 = SelectLimit;
      }

      for(int i=0;i<count2;++i){
        if(counter>=SelectElement.length){
          if(SelectLoop){
            counter = 0;
          }else{
            break;
          }
        }
        if(changeClassFlag&&Gm.TOWN.modeGet().equals("changeClassSelect")){
          PcModel PC = Gm.PC[Gm.TOWN.getValue("selPc")];
          if(PC.changeClassCheck(Gm.TOWN.getValue("sortData",counter))&&PC.getValue("pcClass")!=Gm.TOWN.getValue("sortData",counter)){
            Bg.setColor(Color.white);
          }else{
            Bg.setColor(Color.gray);
          }
        }
        Bg.drawString(SelectElement[counter],(int)strX2,(int)strY2+interval*i);

        ++counter;
      }
      paintSelectScroll(SelectElement.length,count2,SelectF,bgLine,rectX,rectY,rectWidth,rectHeight,fmWidth);
    }//ユーザーに選択肢を選ばせる、おしまい


    //文章表示処理
    if( !Message.equals("") ){
      Bg.setColor(Color.white);
      strWidth = fm.stringWidth("abcdefghijabcdefghijabcdefghijabcdef");
      double strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY2 = (bgHeight * 0.15) + MainWin[1]*sizeY + interval*MessageLine;

      double rectX = (MainWin[0] + fmWidth/4) * sizeX;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = (MainWin[4] - fmWidth/2) * sizeX;
      double rectHeight = fmHeight * 1.8 + interval*(MList.size()-1);

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));

      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));


      int lineNum = MList.size();
      for(int i=0;i<lineNum;i++){
        Bg.drawString(MList.get(i),(int)strX2,(int)strY2+interval*i);
      }
      //文章の下に選択肢を表示させる
      if(!MSelectMode.equals("")&&NextMessage.equals("")){
        int longest = 0;
        int len = strCount(MSelectElement[longest]);
        for(int i=1,I=MSelectElement.length;i<I;i++){
          int len2 = strCount(MSelectElement[i]);
          if(len<len2){
            len = len2;
            longest = i;
          }
        }
        strWidth = fm.stringWidth(MSelectElement[longest]);
        double selX = MainWin[2]*sizeX - (strWidth + fmWidth*5);
        double selY = strY2 + interval*(lineNum + 0.7);

        rectX = selX - fmWidth*2;
        rectY = selY - fmHeight * 1.2;
        rectWidth = strWidth + fmWidth*2*2;
        rectHeight = fmHeight * 1.8 + interval*(MSelectElement.length-1);

        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
        Bg.fill(new Rectangle2D.Double(selX - fmWidth,selY - fmHeight * 0.75 + interval*MSelect,strWidth + fmWidth*2,fmHeight));

        Bg.setColor(Color.white);
        for(int i=0,I=MSelectElement.length;i<I;i++){
          Bg.drawString(MSelectElement[i],(int)selX,(int)selY+interval*i);
        }
      }
    }
    //一行表示
    if(!ALine.equals("")){
      Bg.setColor(Color.white);
      strWidth = fm.stringWidth(ALine);
      double strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY2 = bgHeight*0.4 + MainWin[1]*sizeY;

      double rectX = strX2 - fmWidth*3;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*3*2;
      double rectHeight = fmHeight * 1.8;

      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

      Bg.drawString(ALine,(int)strX2,(int)strY2);
    }
    //テキストを画面上部に表示
    if(TextTopNum >= 0){
      for(int i=0;i<=TextTopNum;i++){
        String[] S = TextTop[i].split("<br>");
        int longest = 0;
        int len = strCount(S[longest]);
        for(int i2=1,I=S.length;i2<I;i2++){
          int len2 = strCount(S[i2]);
          if(len<len2){
            len = len2;
            longest = i2;
          }
        }
        strWidth = fm.stringWidth(S[longest]);
        double strX2;
        double strY2;
        if( TextTopAlign[i].equals("center") ){
          strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
        }else{
          strX2 = Integer.parseInt(TextTopAlign[i])*sizeX;
        }
        strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*TextTopLine[i];

        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = strWidth + fmWidth*2*2;
        double rectHeight = fmHeight * 1.8 + interval*(S.length-1);

        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
        if(TextTopSel[i] >= 0){
          Bg.setColor(new Color(Gm.StatusColor[0],Gm.StatusColor[1],Gm.StatusColor[2]));
          Bg.fill(new Rectangle2D.Double(strX2 - fmWidth,strY2 - fmHeight * 0.75 + interval*TextTopSel[i],strWidth + fmWidth*2,fmHeight));
        }
        Bg.setColor(Color.white);
        for(int i2=0,I=S.length;i2<I;i2++){
          Bg.drawString(S[i2],(int)strX2,(int)strY2+interval*i2);
        }

        //ステータスグラフィックをテキスト枠の左に表示
        if(ReadStatusImage!=null&&Gm.FACE_GRAPHIC_STATUS){
            double imgSizeX = ReadStatusImage.getWidth();
            double imgSizeY = ReadStatusImage.getHeight();
            final double STATUS_IMG_SIZE = 60;//ステータスグラフィックサイズ
            double resizeX = STATUS_IMG_SIZE/imgSizeX;
            double resizeY = STATUS_IMG_SIZE/imgSizeY;

            AffineTransform bg = new AffineTransform();

            bg.setToScale(resizeX*sizeX, resizeY*sizeY);

            bg.translate((rectX/sizeX+12)/resizeX, 38/resizeY);
            Bg.drawImage(ReadStatusImage,bg,this);
            double frameX = (rectX/sizeX+12)*sizeX - bgLine + bgLine/3 + 1;
            double frameY = 38*sizeY - bgLine + bgLine/3 + 1;
            double frameSize = STATUS_IMG_SIZE*sizeX + bgLine*2 - bgLine/3*2 - 2;
            Bg.setColor(Color.white);
            Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
            Bg.draw(new RoundRectangle2D.Double(frameX,frameY,frameSize,frameSize,bgLine,bgLine));
        }
      }
    }
    //種族の説明
    if((SelLinkComment.equals("createRace"))){

      String[] S;
      if(Gm.RACE_COMMENT[SelLinkList[Select]].equals("")||!Gm.HELP_COMMENT){
        S = new String[1];
        S[0] = "";
      }else{
        if(Gm.RACE_COMMENT[SelLinkList[Select]].indexOf("\n")>-1){
          S = Gm.RACE_COMMENT[SelLinkList[Select]].split("\n");
        }else{
          S = new String[1];
          S[0] = Gm.RACE_COMMENT[SelLinkList[Select]];
        }
        S[0] = strLengthFitBack(S[0],28);
      }
      strWidth = fm.stringWidth(S[0]);
      double strX2 = 40*sizeX;
      double posLine = 11.5;

      if(!S[0].equals("")){
        double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*posLine;

        double rectX = strX2 - fmWidth*2;
        double rectY = strY2 - fmHeight * 1.2;
        double rectWidth = strWidth + fmWidth*2*2;
        double rectHeight = fmHeight * 1.8 + interval*(S.length-1);
        Bg.setColor(Color.black);
        Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
        Bg.setColor(Color.white);
        Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
        Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
                rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));

        Bg.setColor(Color.white);
        for(int i=0,I=S.length;i<I;i++){
            Bg.drawString(S[i],(int)strX2,(int)strY2+interval*i);
        }
      }
    }
    //枠なしテキスト
    if(NoFrameTextNum>=0){
      double strX2 = (size-fmWidth*60)/2;

      if(strX2<0){
        strX2=0;
      }
      final int MIDDLE = -4;
      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*MIDDLE;
      int column;

      Bg.setColor(Color.white);
      for(int i=0,I=NoFrameTextNum;i<=I;i++){
        String[] S = NoFrameText[i].split("<>");
        S[0] = Gm.replaceStr(Gm.textAreaOrder(S[0],"textArea_60_25_" + S[1]),"\n","<br>");
        column = Integer.parseInt(S[2]);
        String[] S2 = S[0].split("<br>");
        for(int j=0,J=S2.length;j<J;++j){
          Bg.drawString(S2[j],(int)strX2,(int)strY2+interval*(column+j));
        }
      }
    }
    //イベントグラフィック表示
    if(ReadEventImage!=null){
      double imgSizeX = ReadEventImage.getWidth();
      double imgSizeY = ReadEventImage.getHeight();
      double resizeX = EventCgW/imgSizeX;
      double resizeY = 100/imgSizeY;
      double posX = (300 - EventCgW)/2;

      AffineTransform bg = new AffineTransform();

      bg.setToScale(resizeX*sizeX, resizeY*sizeY);

      bg.translate(posX/resizeX, 38/resizeY);
      Bg.drawImage(ReadEventImage,bg,this);
    }

    //マウス操作の補助線
    if(Gm.MouseOperation&&Gm.MouseRuledLine){
      Bg.setColor(new Color(255, 0, 255,60));
      float[] dashes = {(float)(10*sizeX),(float)(3*sizeX)};
      Bg.setStroke(new BasicStroke(bgLine2*2,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL,10,dashes,0));
      Bg.draw(new Line2D.Double(0.0,20 * sizeY,100.0 * sizeX,20 * sizeY));
      Bg.draw(new Line2D.Double(200.0 * sizeX,20 * sizeY,300.0 * sizeX,20.0 * sizeY));
      Bg.draw(new Line2D.Double(0.0,100 * sizeY,300.0 * sizeX,100.0 * sizeY));
      Bg.draw(new Line2D.Double(0.0,200 * sizeY,300.0 * sizeX,200.0 * sizeY));
      Bg.draw(new Line2D.Double(0.0,270 * sizeY,100.0 * sizeX,270.0 * sizeY));
      Bg.draw(new Line2D.Double(200.0 * sizeX,270 * sizeY,300.0 * sizeX,270.0 * sizeY));

      Bg.draw(new Line2D.Double(100.0 * sizeX,0,100.0 * sizeX,300 * sizeY));
      Bg.draw(new Line2D.Double(200.0 * sizeX,0,200.0 * sizeX,300 * sizeY));
      Bg.draw(new Line2D.Double(250.0 * sizeX,0,250.0 * sizeX,20 * sizeY));
    }
    //キーテストを表示する
    if(Gm.KeyTest){
      strWidth = fm.stringWidth(KeyTestText);
      double strX2 = (bgWidth - strWidth)/2 + MainWin[0]*sizeX;
      double strY2 = MainWin[1]*sizeY + fmHeight*2 + interval*8;
      double rectX = strX2 - fmWidth*2;
      double rectY = strY2 - fmHeight * 1.2;
      double rectWidth = strWidth + fmWidth*2*2;
      double rectHeight = fmHeight * 1.8;
      Bg.setColor(Color.black);
      Bg.fill(new Rectangle2D.Double(rectX,rectY,rectWidth,rectHeight));
      Bg.setColor(Color.white);
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL));
      Bg.draw(new RoundRectangle2D.Double(rectX+bgLine,rectY+bgLine,
              rectWidth-bgLine*2,rectHeight-bgLine*2,bgLine,bgLine));
      Bg.setColor(Color.white);
      Bg.drawString(KeyTestText,(int)strX2,(int)strY2);
    }
    g2.fill(new Rectangle2D.Double(0,0,d.width,d.height));
    g2.drawImage(HiddenImage,cX,cY,this);

  }


  //リストが枠に収まらない場合に上下のスクロール矢印を描く
  private void paintSelectScroll(int listSize, int limitSize, int first,float bgLine,double rectX,double rectY,double rectWidth,double rectHeight,int fmWidth) {
    if(listSize>limitSize||first>0){
      Bg.setStroke(new BasicStroke(bgLine,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND));
      double start = rectX + rectWidth / 2 - fmWidth;
      double end = rectX + rectWidth / 2 + fmWidth;
      if(first>0){
        double top = rectY + bgLine + 1;

        Bg.setColor(Color.black);
        int[] X = new int[3];
        int[] Y = new int[3];
        X[0] = (int)start;
        X[1] = (int)(rectX + rectWidth / 2);
        X[2] = (int)end;
        Y[0] = (int)(top + bgLine*0.5);
        Y[1] = (int)(top - bgLine * 2);
        Y[2] = (int)(top + bgLine*0.5);
        Bg.fillPolygon(X,Y,3);

        Bg.setColor(new Color(Gm.SelectOverColor[0], Gm.SelectOverColor[1], Gm.SelectOverColor[2]));
        X[0] = (int)(start + bgLine*0.6);
        X[1] = (int)(rectX + rectWidth / 2);
        X[2] = (int)(end - bgLine*0.6);
        Y[0] = (int)(top + bgLine*0.5);
        Y[1] = (int)(top - bgLine * 1.3);
        Y[2] = (int)(top + bgLine*0.5);
        Bg.fillPolygon(X,Y,3);
      }
      if(listSize - first > limitSize){
        double bottom = rectY - bgLine;

        Bg.setColor(Color.black);
        int[] X = new int[3];
        int[] Y = new int[3];
        X[0] = (int)start;
        X[1] = (int)(rectX + rectWidth / 2);
        X[2] = (int)end;
        Y[0] = (int)(bottom + rectHeight - bgLine*0.5);
        Y[1] = (int)(bottom + rectHeight + bgLine * 2);
        Y[2] = (int)(bottom + rectHeight - bgLine*0.5);
        Bg.fillPolygon(X,Y,3);

        Bg.setColor(new Color(Gm.SelectOverColor[0], Gm.SelectOverColor[1], Gm.SelectOverColor[2]));
        X[0] = (int)(start + bgLine*0.6);
        X[1] = (int)(rectX + rectWidth / 2);
        X[2] = (int)(end - bgLine*0.6);
        Y[0] = (int)(bottom + rectHeight - bgLine*0.5);
        Y[1] = (int)(bottom + rectHeight + bgLine * 1.3);
        Y[2] = (int)(bottom + rectHeight - bgLine*0.5);
        Bg.fillPolygon(X,Y,3);
      }
    }
  }

    private void paintMap(Dimension ContentSize, Font MazorFont, float MazorStrokeSize, double Dx, double Dy) {
        // 描画先のBufferedImage
        BufferedImage BIMap = new BufferedImage(ContentSize.width, ContentSize.height, BufferedImage.TYPE_INT_BGR);
        Graphics2D G = BIMap.createGraphics();

        // アンチエイリアスのオン・オフ
        G.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (TextAlias) {
            G.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        } else {
            G.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        }

        G.setFont(MazorFont);

        int [] Xpoint = new int [4];
        int [] Ypoint = new int [4];

        double MazorX = 24d;
        double MazorY = 260d;
        double MazorCellSize = 11d;
        double MazorCellCenter = MazorCellSize / 2d;
        double MazorCellLeft = MazorX + 2d;
        double MazorRowTop = MazorY - 3d;
        double MazorRowLeft = MazorX - 14d;
        double MazorColumnTop = MazorY + MazorCellSize + 2d;

        int CurrentParty      = Gm.getActiveParty();
        int CurrentDungeonNum = Gm.PARTY[CurrentParty].getValue("dungeonNumber");

        // マップを表示
        G.setStroke(new BasicStroke(MazorStrokeSize, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));

        // マップ背景の描画
        G.setColor(new Color(106, 90, 205));
        G.fill(new Rectangle2D.Double((MazorX * Dx) - (MazorStrokeSize / 2f), ((MazorY - (MazorCellSize * MapHeight)) * Dy) - (MazorStrokeSize / 2f) + 0.8d, MazorCellSize * MapWidth * Dx + MazorStrokeSize - 1.2d, MazorCellSize * MapHeight * Dy + MazorStrokeSize - 0.8d));
        // スペシャルの描画

        for (int i = MapWidth - 1; i >= 0; i--) {
            for (int j = MapHeight - 1; j >= 0; j--) {
                if (MapChecked[i][j]) {
                    G.setColor( Color.black );
                    G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx - (MazorStrokeSize / 2f) - 0.8d - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy - (MazorStrokeSize / 2f) + 0.8d, MazorCellSize * Dx + MazorStrokeSize, MazorCellSize * Dy + MazorStrokeSize));

                    G.setColor( Color.white );

                    // 特殊床用文字
                    String SpText = "";

                    // 床の表示
                    if (MapSpace[i][j].charAt(0) == '1') {
                        // 床
                        if (TrapView) {
                            G.setColor(Color.darkGray);
                            G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx - (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy, MazorCellSize * Dx + (MazorStrokeSize / 2f), MazorCellSize * Dy + (MazorStrokeSize / 2f)));

                            // 陸橋チェック
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.7f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy, (MazorCellSize - 6.0d) * Dx + (MazorStrokeSize / 2f), (MazorCellSize - 6.0d) * Dy + (MazorStrokeSize / 2f)));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            }
                        }

                    } else if (MapSpace[i][j].charAt(0) == 'a') {
                        // 床（雷撃警告）
                        G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy, MazorCellSize * Dx + (MazorStrokeSize / 2f), MazorCellSize * Dy + (MazorStrokeSize / 2f)));
                    } else if (MapSpace[i][j].charAt(0) == '2') {
                        // スピンチェック
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor(new Color(218, 112, 214));
                            G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }

                        // スピンの表示
                        G.setColor( Color.orange );
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 3.0d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter - 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d + 3.5d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter + 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d + 3.5d) * Dy));

                        // stairs Anti
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor( Color.white );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }
                    } else if (MapSpace[i][j].charAt(0) == '3') {
                        // スピンチェック
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor(new Color(218, 112, 214));
                            G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }
                        // 上下矢印の表示
                        G.setColor( Color.orange );
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 4.0d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 4.0d) * Dy));

                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 4.0d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 4.0d) * Dy));

                        // stairs Anti
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor( Color.white );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }
                    } else if (MapSpace[i][j].charAt(0) == '4') {
                        // スピンチェック
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor(new Color(218, 112, 214));
                            G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }
                        // 下向き矢印の表示
                        G.setColor( Color.orange );
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter - 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 5.5d) * Dy));
                        G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter + 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 5.5d) * Dy));

                        // stairs Anti
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor( Color.white );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }
                    } else if (MapSpace[i][j].charAt(0) == '5') {
                        // ピットチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                            G.setColor( Color.cyan );
                            G.draw(new Ellipse2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, 7.0d * Dx, 7.0d * Dy));
                            G.draw(new Ellipse2D.Double((MazorX + MazorCellSize * i + 4.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 4.0d) * Dy, 3.0d * Dx, 3.0d * Dy));

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.7f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == '6') {
                        // シュートチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }

                            G.setColor( Color.red );
                            G.draw(new Ellipse2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 6.0d) * Dy, 7.0d * Dx, 3.0d * Dy));

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == '7') {
                        // MPチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                            SpText = "M";
                            G.setColor( Color.yellow );
                        }
                    } else if (MapSpace[i][j].charAt(0) == '8') {
                        // Sleepチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                            G.setColor( Color.cyan );
                            G.draw(new Ellipse2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 6.0d) * Dy, 7.0d * Dx, 3.0d * Dy));
                            G.setColor( Color.orange );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 7.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 7.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy));

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.7f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == '9') {
                        // Stoneチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                            G.setColor( Color.cyan );
                            G.draw(new Ellipse2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 1.5d) * Dy, 7.0d * Dx, 3.0d * Dy));
                            G.setColor( Color.orange );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.8d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 8.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellCenter) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.8d) * Dy, (MazorX + MazorCellSize * i + MazorCellCenter + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 8.0d) * Dy));

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == 'E') {
                        // イベントチェック
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor(new Color(218, 112, 214));
                            G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }

                        // stairs Anti
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor( Color.white );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }

                        String [] ParamList = MapSpace[i][j].split("<>");
                        if (ParamList.length > 2) {
                            List<String> CPType = Arrays.asList(ParamList[0].split(","));
                            // マップキャンセルチェック
                            if (!CPType.contains("m") && EventView) {
                                G.setColor( Color.red );
                                SpText = "E";
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == 'R') {
                        // ランダムテレポートチェック
                        // stairs Anti
                        if (TrapView && spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor( Color.white );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                        }

                        SpText = "R";
                        G.setColor( Color.magenta );
                    } else if (MapSpace[i][j].charAt(0) == 'S') {
                        // ステアチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }

                            G.setComposite(AlphaComposite.getInstance(3, 0.7f));
                            G.setColor( Color.yellow );
                            G.draw(new Rectangle2D.Double((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy, 5.0d * Dx, 5.0d * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 3.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 3.0d) * Dy, (MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 3.0d) * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == 'W') {
                        // ワープチェック
                        if (TrapView) {
                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }

                            SpText = "W";
                            G.setColor( Color.magenta );
                        }
                    } else if (MapSpace[i][j].charAt(0) == 'b') {
                        // btloseチェック
                        if (TrapView) {
                            if (spaceNotTeleportCheck(MapSpace[i][j], "c")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor(new Color(218, 112, 214));
                                G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }

                            G.setColor( Color.white );
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                        }
                    } else if (MapSpace[i][j].charAt(0) == 'c') {
                        if (TrapView) {
                            G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                            G.setColor(new Color(218, 112, 214));
                            G.fill(new Rectangle2D.Double((MazorX + MazorCellSize * i) * Dx + (MazorStrokeSize / 2f) - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + (MazorStrokeSize / 2f), MazorCellSize * Dx, MazorCellSize * Dy));
                            G.setComposite(AlphaComposite.getInstance(3, 1.0f));

                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                            }
                        }
                    } else if (MapSpace[i][j].charAt(0) == 'd') {
                        // Darkチェック
                        if (TrapView) {
                            // 表示切り替え
                            int Darktype = Integer.parseInt(MapSpace[i][j].split(",")[1]);

                            G.setColor( Color.magenta );
                            if (Darktype == 0) {
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize - 2.0d)) * Dy, (MazorX + MazorCellSize * i + (MazorCellSize / 2d)) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize - 2.0d)) * Dy, (MazorX + MazorCellSize * i + (MazorCellSize / 2d)) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy));
                            } else if (Darktype == 1) {
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize / 2d)) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize / 2d)) * Dy, (MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                            } else if (Darktype == 2) {
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + (MazorCellSize / 2d)) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + (MazorCellSize / 2d)) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                            } else if (Darktype == 3) {
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize / 2d)) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize / 2d)) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                            } else {
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + (MazorCellSize / 2d)) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + 2.0d) * Dy, (MazorX + MazorCellSize * i + (MazorCellSize / 2d)) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 2.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize / 2d)) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + (MazorCellSize / 2d)) * Dy));
                            }
                            // stairs Anti
                            if (spaceNotTeleportCheck(MapSpace[i][j], "b")) {
                                G.setComposite(AlphaComposite.getInstance(3, 0.5f));
                                G.setColor( Color.white );
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1) + MazorCellSize - 1.0d) * Dy));
                                G.draw(new Line2D.Double((MazorX + MazorCellSize * i + MazorCellSize - 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + 1.0d) * Dy, (MazorX + MazorCellSize * i + 1.0d) * Dx - 1.2d, (MazorY - MazorCellSize * (j +1) + MazorCellSize - 1.0d) * Dy));
                                G.setComposite(AlphaComposite.getInstance(3, 1.0f));
                            }
                        }
                    }

                    // 特殊床用文字列の描画
                    if (!SpText.equals("")) {
                        G.drawString(SpText, (int) ((MazorCellLeft + MazorCellSize * i + 2.0d) * Dx - 2.0d), (int) ((MazorRowTop - MazorCellSize * j + 1.0d) * Dy));
                    }
                    G.setColor( Color.white );
                }
            }
        }

        // dungeon
        G.setColor(new Color(30, 30, 30));
        G.setStroke(new BasicStroke(MazorStrokeSize, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
        for (int i = 0; i <= MapWidth; i++) {
            for (int j = 0; j <= MapHeight; j++) {
                // 西の壁の描画
                int Sx, Sy;
                if (i == MapWidth ) {
                    Sx = 0; Sy = j;
                } else {
                    Sx = i; Sy = j;
                }
                if ((j < MapHeight) && ((MapChecked[Sx][Sy] && MapChecked[widthCheck(Sx - 1, MapWidth)][Sy]) || (i == 0 && MapChecked[Sx][Sy]) || (i == MapWidth && MapChecked[widthCheck(Sx - 1, MapWidth)][Sy]))) {
                    // 外周チェック
                    G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + 1.0d));
                }
                // 南の壁の描画
                if (j == MapHeight) {
                    Sx = i; Sy = 0;
                } else {
                    Sx = i; Sy = j;
                }

                if ((i < MapWidth) && ((MapChecked[Sx][Sy] && MapChecked[Sx][heightCheck(Sy - 1, MapHeight)]) || (j == 0 && MapChecked[Sx][Sy]) || (j == MapHeight && MapChecked[Sx][heightCheck(Sy - 1, MapHeight)]))) {
                    // 外周チェック
                    G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 0.6d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * (i + 1)) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy));
                }
            }
        }
        G.setStroke(new BasicStroke(MazorStrokeSize, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));

        // イベントの表示
        for (int i = 0; i <= MapWidth; i++) {
            for (int j = 0; j <= MapHeight; j++) {
                // 西の壁のイベント描画
                G.setColor( Color.white );
                if (i == 0 && j < MapHeight) {
                    // 軸の表示
                    String MazorString;
                    if (j < 10) {
                        // 1桁
                        MazorString = " " + j;
                    } else {
                        // 2桁
                        MazorString = String.valueOf(j);
                    }

                    G.drawString(MazorString, (int) (MazorRowLeft * Dx), (int) ((MazorRowTop - MazorCellSize * j) * Dy));
                }

                if (j == 0 && i < MapWidth) {
                    // 軸の表示
                    String MazorString;
                    if (i < 10) {
                        // 1桁
                        MazorString = " " + i;
                    } else {
                        // 2桁
                        MazorString = String.valueOf(i);
                    }

                    G.drawString(MazorString, (int) ((MazorCellLeft + MazorCellSize * i) * Dx), (int) (MazorColumnTop * Dy));
                }

                int Sx, Sy;
                if (i >= MapWidth) {
                    Sx = 0;
                } else {
                    Sx = i;
                }

                if (j >= MapHeight) {
                    Sy = 0;
                } else {
                    Sy = j;
                }

                if ((j < MapHeight) && (!MapWest[Sx][Sy].equals("")) && (MapChecked[Sx][Sy] || MapChecked[widthCheck(Sx - 1, MapWidth)][Sy])) {
                    // 西の壁のイベント描画
                    // イベントタイプ面
                    String EventType = MapWest[Sx][Sy];

                    boolean WestWallPaint = true;
                    // スペシャル面でフラグを見る
                    if ((EventType.charAt(0) != '0' && EventType.charAt(0) != '5') || MapSpace[Sx][Sy].charAt(0) == 'a' || MapSpace[widthCheck(Sx - 1, MapWidth)][Sy].charAt(0) == 'a') {
                        int CP = 0, Mazorint;
                        String [] ParamList;

                        // 雷撃だったら例外措置
                        if (MapSpace[Sx][Sy].charAt(0) == 'a' || MapSpace[widthCheck(Sx - 1, MapWidth)][Sy].charAt(0) == 'a') {
                            EventType = "1,-1";
                        }

                        if ((EventType.charAt(0) == '1')||(EventType.charAt(0) == '2')) {
                            // 壁チェック
                            ParamList = EventType.split(",");
                            Mazorint = 0;

                            if (ParamList.length > 1) {
                                CP = Integer.parseInt(ParamList[1]);
                            }

                            // 範囲外の番号は常に壁あり
                            if (CP >= 0 && CP < 512) {
                                // フラグを見に行く
                                if (!Gm.DUNGEON.getValueBoolean("wallFlag", CurrentDungeonNum, MapFloor, CP)) {
                                    // フラグがたっていなければ壁なし
                                    Mazorint = -1;
                                }
                            }

                            if (Mazorint == -1) {
                                WestWallPaint = false;
                            }
                        }

                        if (WestWallPaint) {
                            // 壁の表示
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + 1.0d));
                        }
                    }

                    if ((EventType.charAt(0) == '2') && WestWallPaint || EventType.charAt(0) == '3' || EventType.charAt(0) == '4' || EventType.charAt(0) == '6') {
                        // 扉・隠し扉チェック
                        // イベントタイプ別処理（表示する側、5は両側、-1は非表示）
                        int SttpFlag    = 5;
                        int DoorFGNum;
                        String[] ParamList;
                        if (EventType.charAt(0) == '3') {
                            // 隠し扉

                            // 表示切り替え
                            ParamList = EventType.split(",");
                            DoorFGNum = -1;
                            if (ParamList.length > 2) {
                                // 隠し扉チェック
                                DoorFGNum = Integer.parseInt(ParamList[2]);

                                // 存在チェック
                                if (DoorFGNum >= 0 && DoorFGNum <= 511) {
                                    // 読み込み・判定
                                    if (!Gm.DUNGEON.getValueBoolean("secretDoor", Gm.DUNGEON.getValue("dungeonNumber"), MapFloor, DoorFGNum)) {
                                        SttpFlag = -1;
                                    }
                                } else {
                                    DoorFGNum = -1;
                                }
                            }

                            if (DoorFGNum == -1 && TrapView) {
                                G.setColor(Color.green);
                            }
                        } else if (EventType.charAt(0) == '4') {
                            // 四角扉
                            // 表示切り替え
                            ParamList = EventType.split(",");
                            SttpFlag = Integer.parseInt(ParamList[1]);
                        } else if (EventType.charAt(0) == '6') {
                            // 施錠扉
                            // 表示切り替え
                            ParamList = EventType.split(",");
                            DoorFGNum = Integer.parseInt(ParamList[2]);
                            if (DoorFGNum > -1 && DoorFGNum < 512) {
                                if (!Gm.DUNGEON.getValueBoolean("lockedDoor", Gm.DUNGEON.getValue("dungeonNumber"), MapFloor, DoorFGNum) && TrapView) {
                                    G.setColor(Color.red);
                                }
                            }
                        }

                        // 扉・隠し扉の表示
                        if (MapChecked[Sx][Sy] && (SttpFlag == 3 || SttpFlag == 5)) {
                            // 自セル側
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j - 4.0d) * Dy, (MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j - 4.0d) * Dy));
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j - 7.0d) * Dy, (MazorX + MazorCellSize * i + 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j - 7.0d) * Dy));
                        }

                        if (MapChecked[widthCheck(Sx - 1, MapWidth)][Sy] && (SttpFlag == 1 || SttpFlag == 5)) {
                            // 西隣のセル側
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j - 4.0d) * Dy, (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j - 4.0d) * Dy));
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i - 2.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j - 7.0d) * Dy, (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j - 7.0d) * Dy));
                        }

                        G.setColor( Color.white );

                    } else if (EventType.charAt(0) == '5') {
                        // 表示切り替え
                        int ResumeType = Integer.parseInt(EventType.split(",")[1]);
                        // 行き止まり壁チェック
                        if (MapChecked[Sx][Sy] && MapChecked[widthCheck(Sx - 1, MapWidth)][Sy]) {
                            if (ResumeType == 1 || ResumeType == 3) {
                                // 表示
                                G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + 1.0d));
                            }
                        } else if ((MapChecked[Sx][Sy] && ResumeType == 1) || (MapChecked[widthCheck(Sx - 1, MapWidth)][Sy] && ResumeType == 3)) {
                            // 表示
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * i) * Dx - 1.2d, (MazorY - MazorCellSize * (j + 1)) * Dy + 1.0d));
                        }
                    }
                }

                G.setColor( Color.white );

                if (i >= MapWidth) {
                    Sx = 0;
                } else {
                    Sx = i;
                }

                if (j >= MapHeight) {
                    Sy = 0;
                } else {
                    Sy = j;
                }

                if ((i < MapWidth) && (!MapSouth[Sx][Sy].equals("")) && (MapChecked[Sx][Sy] || MapChecked[Sx][heightCheck(Sy -1, MapHeight)])) {
                    // 南の壁のイベント描画
                    // イベントタイプ面
                    String EventType = MapSouth[Sx][Sy];

                    boolean SouthWallPaint = true;
                    // スペシャル面でフラグを見る
                    if ((EventType.charAt(0) != '0' && EventType.charAt(0) != '5') || MapSpace[Sx][Sy].charAt(0) == 'a' || MapSpace[Sx][heightCheck(Sy - 1, MapHeight)].charAt(0) == 'a') {
                        int Mazorint = 0, CP = 0;
                        String [] ParamList;

                        // 雷撃だったら例外措置
                        if (MapSpace[Sx][Sy].charAt(0) == 'a' || MapSpace[Sx][heightCheck(Sy - 1, MapHeight)].charAt(0) == 'a') {
                            EventType = "1,-1";
                        }

                        if ((EventType.charAt(0) == '1') || (EventType.charAt(0) == '2')) {
                            // 壁チェック
                            ParamList = EventType.split(",");
                            Mazorint = 0;
                            if (ParamList.length > 1) {
                                CP = Integer.parseInt(ParamList[1]);
                            }
                            // 範囲外の番号は常に壁あり
                            if (CP >= 0 && CP < 512) {
                                // フラグを見に行く
                                Mazorint = CP;
                                if (!Gm.DUNGEON.getValueBoolean("wallFlag", CurrentDungeonNum, MapFloor, Mazorint)) {
                                    Mazorint = -1;
                                }
                            }

                            if (Mazorint == -1) {
                                SouthWallPaint = false;
                            }
                        }
                        if (SouthWallPaint) {
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 0.6d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * (i + 1)) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy));
                        }
                    }

                    if ((EventType.charAt(0) == '2') && SouthWallPaint || EventType.charAt(0) == '3' || EventType.charAt(0) == '4' || EventType.charAt(0) == '6') {
                        // 扉・隠し扉チェック
                        // イベントタイプ別処理（表示する側、5は両側、-1は非表示）
                        int SttpFlag    = 5;
                        int DoorFGNum;
                        String[] ParamList;
                        if (EventType.charAt(0) == '3') {
                            // 隠し扉

                            // 表示切り替え
                            ParamList = EventType.split(",");
                            DoorFGNum = -1;
                            if (ParamList.length > 2) {
                                // 隠し扉チェック
                                DoorFGNum = Integer.parseInt(ParamList[2]);

                                // 存在チェック
                                if (DoorFGNum >= 0 && DoorFGNum <= 511) {
                                    // 読み込み・判定
                                    if (!Gm.DUNGEON.getValueBoolean("secretDoor", Gm.DUNGEON.getValue("dungeonNumber"), MapFloor, DoorFGNum)) {
                                        SttpFlag = -1;
                                    }
                                } else {
                                    DoorFGNum = -1;
                                }
                            }

                            if (DoorFGNum == -1 && TrapView) {
                                G.setColor(Color.green);
                            }
                        } else if (EventType.charAt(0) == '4') {
                            // 四角扉
                            // 表示切り替え
                            ParamList = EventType.split(",");
                            SttpFlag = Integer.parseInt(ParamList[1]);
                        } else if (EventType.charAt(0) == '6') {
                            // 施錠扉
                            // 表示切り替え
                            ParamList = EventType.split(",");
                            DoorFGNum = Integer.parseInt(ParamList[2]);
                            if (DoorFGNum > -1 && DoorFGNum < 512) {
                                if (!Gm.DUNGEON.getValueBoolean("lockedDoor", Gm.DUNGEON.getValue("dungeonNumber"), MapFloor, DoorFGNum) && TrapView) {
                                    G.setColor(Color.red);
                                }
                            }
                        }

                        if (MapChecked[Sx][Sy] && (SttpFlag == 2 || SttpFlag == 5)) {
                            // 北
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i + 4.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j - 2d) * Dy, (MazorX + MazorCellSize * i + 4.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy));
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i + 7.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j - 2d) * Dy, (MazorX + MazorCellSize * i + 7.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy));
                        }

                        if (MapChecked[Sx][heightCheck(Sy - 1, MapHeight)] && (SttpFlag == 0 || SttpFlag == 5)) {
                            // 南
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 4.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * i + 4.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j + 2d) * Dy));
                            G.draw(new Line2D.Double((MazorX + MazorCellSize * i + 7.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * i + 7.0d) * Dx - 1.2d, (MazorY - MazorCellSize * j + 2d) * Dy));
                        }

                        G.setColor( Color.white );
                    } else if (EventType.charAt(0) == '5') {
                        // 表示切り替え
                        int ResumeType = Integer.parseInt(EventType.split(",")[1]);
                        // 行き止まり壁チェック
                        if (MapChecked[Sx][Sy] && MapChecked[Sx][heightCheck(Sy - 1, MapHeight)]) {
                            if (ResumeType == 0 || ResumeType == 2) {
                                // 表示
                                G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 0.6d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * (i + 1)) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy));
                            }
                        } else if ((MapChecked[Sx][Sy] && ResumeType == 0) || (MapChecked[Sx][heightCheck(Sy - 1, MapHeight)] && ResumeType == 2)) {
                            // 表示
                            G.draw(new Line2D.Double( (MazorX + MazorCellSize * i) * Dx - 0.6d, (MazorY - MazorCellSize * j) * Dy, (MazorX + MazorCellSize * (i + 1)) * Dx - 1.2d, (MazorY - MazorCellSize * j) * Dy));
                        }
                    }
                }
            }
        }

        // メインに写す
        Bg.drawImage(BIMap, 0, 0, this);

        // スペシャル・イベントの表示
        for (int i = 0; i <= MapWidth; i++) {
            for (int j = 0; j <= MapHeight; j++) {
                // 西の壁のイベント描画
                Bg.setColor( Color.white );

                int Sx, Sy;
                if (i >= MapWidth) {
                    Sx = 0;
                } else {
                    Sx = i;
                }

                if (j >= MapHeight) {
                    Sy = 0;
                } else {
                    Sy = j;
                }

                if ((j < MapHeight) && (!MapWest[Sx][Sy].equals("")) && (MapChecked[Sx][Sy] || MapChecked[widthCheck(Sx - 1, MapWidth)][Sy])) {
                    // 西の壁のイベント描画
                    // イベントタイプ面
                    String EventType = MapWest[Sx][Sy];

                    // スペシャル面
                    if (EventType.charAt(0) == '5') {
                        // 表示切り替え
                        int ResumeType = Integer.parseInt(EventType.split(",")[1]);
                        // 行き止まり壁チェック
                        if (MapChecked[Sx][Sy] && MapChecked[widthCheck(Sx - 1, MapWidth)][Sy]) {
                            // 行き止まり壁表示
                            Bg.setColor(new Color(50, 205, 50));
                            if (ResumeType == 1) {
                                // 西
                                Xpoint[0] = (int) ((MazorX + MazorCellSize * i - 2.0d) * Dx - 1.0d);
                                Ypoint[0] = (int) ((MazorY - MazorCellSize * j - 9.0d) * Dy);

                                Xpoint[1] = (int) ((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.0d);
                                Ypoint[1] = (int) ((MazorY - MazorCellSize * j - 6.0d) * Dy);

                                Xpoint[2] = (int) ((MazorX + MazorCellSize * i - 2.0d) * Dx - 1.0d);
                                Ypoint[2] = (int) ((MazorY - MazorCellSize * j - 3.0d) * Dy);

                                Xpoint[3] = (int) ((MazorX + MazorCellSize * i - 2.0d) * Dx - 1.0d);
                                Ypoint[3] = (int) ((MazorY - MazorCellSize * j - 9.0d) * Dy);

                                Bg.fill(new Polygon(Xpoint, Ypoint, 4));
                            } else if (ResumeType == 3) {
                                // 東
                                Xpoint[0] = (int) ((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.0d);
                                Ypoint[0] = (int) ((MazorY - MazorCellSize * j - 9.0d) * Dy);

                                Xpoint[1] = (int) ((MazorX + MazorCellSize * i - 3.0d) * Dx - 1.0d);
                                Ypoint[1] = (int) ((MazorY - MazorCellSize * j - 6.0d) * Dy);

                                Xpoint[2] = (int) ((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.0d);
                                Ypoint[2] = (int) ((MazorY - MazorCellSize * j - 3.0d) * Dy);

                                Xpoint[3] = (int) ((MazorX + MazorCellSize * i + 2.0d) * Dx - 1.0d);
                                Ypoint[3] = (int) ((MazorY - MazorCellSize * j - 9.0d) * Dy);

                                Bg.fill(new Polygon(Xpoint, Ypoint, 4));
                            }
                        }
                    }
                }



                Bg.setColor( Color.white );
                if (i >= MapWidth) {
                    Sx = 0;
                } else {
                    Sx = i;
                }

                if (j >= MapHeight) {
                    Sy = 0;
                } else {
                    Sy = j;
                }

                if ((i < MapWidth) && (!MapSouth[Sx][Sy].equals("")) && (MapChecked[Sx][Sy] || MapChecked[Sx][heightCheck(Sy -1, MapHeight)])) {
                    // 南の壁のイベント描画
                    // イベントタイプ面
                    String EventType = MapSouth[Sx][Sy];

                    // スペシャル面
                    if (EventType.charAt(0) == '5') {
                        // 表示切り替え
                        int ResumeType = Integer.parseInt(EventType.split(",")[1]);
                        // 行き止まり壁チェック
                        if (MapChecked[Sx][Sy] && MapChecked[Sx][heightCheck(Sy -1, MapHeight)]) {
                            // 行き止まり壁表示
                            Bg.setColor(new Color(50, 205, 50));
                            if (ResumeType == 0) {
                                // 北
                                Xpoint[0] = (int) ((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d);
                                Ypoint[0] = (int) ((MazorY - MazorCellSize * j + 2.0d) * Dy);

                                Xpoint[1] = (int) ((MazorX + MazorCellSize * i + 6.0d) * Dx - 1.2d);
                                Ypoint[1] = (int) ((MazorY - MazorCellSize * j - 3.0d) * Dy);

                                Xpoint[2] = (int) ((MazorX + MazorCellSize * i + 9.0d) * Dx - 1.2d);
                                Ypoint[2] = (int) ((MazorY - MazorCellSize * j + 2.0d) * Dy);

                                Xpoint[3] = (int) ((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d);
                                Ypoint[3] = (int) ((MazorY - MazorCellSize * j + 2.0d) * Dy);

                                Bg.fill(new Polygon(Xpoint, Ypoint, 4));
                            } else if (ResumeType == 2) {
                                // 南
                                Xpoint[0] = (int) ((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d);
                                Ypoint[0] = (int) ((MazorY - MazorCellSize * j - 2.0d) * Dy);

                                Xpoint[1] = (int) ((MazorX + MazorCellSize * i + 6.0d) * Dx - 1.2d);
                                Ypoint[1] = (int) ((MazorY - MazorCellSize * j + 3.0d) * Dy);

                                Xpoint[2] = (int) ((MazorX + MazorCellSize * i + 9.0d) * Dx - 1.2d);
                                Ypoint[2] = (int) ((MazorY - MazorCellSize * j - 2.0d) * Dy);

                                Xpoint[3] = (int) ((MazorX + MazorCellSize * i + 3.0d) * Dx - 1.2d);
                                Ypoint[3] = (int) ((MazorY - MazorCellSize * j - 2.0d) * Dy);

                                Bg.fill(new Polygon(Xpoint, Ypoint, 4));
                            }
                        }
                    }
                }
            }
        }
    } // 移動終了


	//--3.新しく定義したメソッド---------------------------------------------------------------------------------------------------------------------

	/**-----------------------*
	 * ダンジョングラフィック迷路描写関数 *
	 *-----------------------**/
	private void paintDungeonGraphic( double NaviX, double NaviY )
	{
		AffineTransform DnImage = new AffineTransform( );

		Bg.setColor( Color.black );
		
		// --------------------- 壁描画 ---------------------


		// 後ろの壁
		if( Space[ 0 ] != 1 ) // これが１のときは１歩前に空間がある
		{
			if( DungeonImage[ 30 ] != null ) // 手前中央壁
			{
				double WallX = DungeonImage[ 30 ].getWidth( ); // X
				double WallY = DungeonImage[ 30 ].getHeight( ); // Y
				double PX = MainWin[ 4 ] / WallX, PY = MainWin[ 5 ] / WallY; // ウィンドウサイズ変形率

				DnImage.setToScale( PX * NaviX, PY * NaviY ); // ウィンドウサイズ * ミニウィンドウ変形率
				DnImage.translate( MainWin[ 0 ] / PX, MainWin[ 1 ] / PY ); // X, Y // 初期値
				
				Bg.drawImage( DungeonImage[ 30 ], DnImage, this ); 

				// フロア
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 79 );

					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}
			}
			
			// 左奥
			if(	! WalkFlag && DungeonImage[ 31 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 31 ], NaviX, NaviY, 1 );

				Bg.drawImage( DungeonImage[ 31 ], DnImage, this );
			}
			else if( DungeonImage[ 9 ] != null ) 
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 9 ], NaviX, NaviY, 1 );

				Bg.drawImage( DungeonImage[ 9 ], DnImage, this );
			}

			// 右奥
			if(	! WalkFlag && DungeonImage[ 32 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 32 ], NaviX, NaviY, 2 );
				DnImage.rotate( Math.PI );

				Bg.drawImage( DungeonImage[ 32 ], DnImage, this );
			}
			else if( DungeonImage[ 10 ] != null ) 
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 10 ], NaviX, NaviY, 2 );
				DnImage.rotate( Math.PI );

				Bg.drawImage( DungeonImage[ 10 ], DnImage, this );
			}
		}
		// F 左奥 --------------------------
		if( ( Wall[ 24 ] > 0 ) && wallCheck( 24 ) && ( Space[ 11 ] != 1 ) )
		{
			// 正面
			if( ( Wall[ 24 ] >= 1 ) && ( Wall[ 24 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 3 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 24 ] == 2 ) && ( DungeonImage[ 3 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 3 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}								
			}
		}
		/*---------------------------------*
		 * 上空                                                 *
		 *---------------------------------**/
		if( ( Space[ 11 ] > 1 ) && spaceCheck( 11 ) )
		{
			// 入り口
			if( Space[ 11 ] == 2 )
			{
				// 左
				if( DungeonImage[ 36 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 82 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
				// 右
				if( DungeonImage[ 40 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 80 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 11 ] == 3 ) || ( Space[ 11 ] == 4 ) || Space[ 11 ] == 7 )
			{
				// 左
				if( ( ( Space[ 11 ] == 4) || (Space[ 11 ] == 7 ) ) && ( DungeonImage[ 33 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 82 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
				}
				// 右
				if( ( ( Space[ 11 ] == 3 ) || ( Space[ 11 ] == 7 ) ) && ( DungeonImage[ 37 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 80 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 37 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 11 ] == 5 )
			{
				if( ( DungeonImage[ 35 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 35 ], NaviX, NaviY, 80 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 35 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 35 ], DnImage, this );
				}
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 81 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 11 ] == 6 )
			{
				// 左
				if( DungeonImage[ 34 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 34 ], NaviX, NaviY, 82 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 34 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 34 ], DnImage, this );
				}
				// 右奥
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 83 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		// 左壁描画 --------------- left wall --------------
		if( ( Space[ 11 ] == 1 ) && ( Space[ 0 ] != 1 ) )
		{
			if( DungeonImage[ 25 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 28 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 20 ] < 1 ) && ( DungeonImage[ 26 ] != null ) ) 
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 20 );
				Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
			}
		}
		// E 右 --------------- 上 右 -----------------------------
		if( wallCheck( 25 ) ) // 右床
		{
			if( ( Wall[ 25 ] >= 1 ) && ( Wall[ 25 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null ) // 道路
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 4 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				// 正面
				if( ( Wall[ 25 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 4 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}
		}
		if( spaceCheck( 12 ) )
		{
			// 入口
			if( Space[ 12 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 23 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 7 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 5 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 12 ] == 3 ) || ( Space[ 12 ] == 4 ) || Space[ 12 ] == 7 )
			{
				// 左
				if( ( Space[ 12 ] == 4 ) || ( Space[ 12 ] == 7 ) )
				{
					if( DungeonImage[ 12 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 7 );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.55f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
					}
				}

				// 右
				if( ( ( Space[ 12 ] == 3) || (Space[ 12 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 5 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			}
			else if( Space[ 12 ] == 5 )
			{	
				// 上方左折
				if( ( DungeonImage[ 18 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 5 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
			}
			else if( Space[ 12 ] == 6 )
			{
				// 左
				if( ( DungeonImage[ 15 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 7 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
			}
			// 左壁
			else if( Space[ 12 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 29 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 21 ] < 1 ) && ( DungeonImage[ 26 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 22 );
					Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
				}
			}
		} // 壁
		/*----F-----*
		 * 右奥		*
		 *-----------*/
		if( ( Wall[ 27 ] > 0 ) && wallCheck( 27 ) && ( Space[ 15 ] != 1 ) )
		{
			if( ( Wall[ 27 ] >= 1 ) && ( Wall[ 27 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 9 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 27 ] == 2 ) && ( DungeonImage[ 3 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 9 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}								
			}
		}
		// 上空
		if( ( Space[ 15 ] > 1 ) && spaceCheck( 15 ) )
		{
			// 入り口
			if( Space[ 15 ] == 2 )
			{				
				// 左
				if( ( DungeonImage[ 40 ] != null ) ) // 上空中央
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 86 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
				
				// 右
				if( ( DungeonImage[ 36 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 84 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
			}
			else if( ( Space[ 15 ] == 3 ) || ( Space[ 15 ] == 4 ) || Space[ 15 ] == 7 )
			{
				// 左
				if( ( Space[ 15 ] == 4 ) || ( Space[ 15 ] == 7 ) )
				{
					if( ( DungeonImage[ 37 ] != null ) )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 86 );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else
							Bg.drawImage( DungeonImage[ 37 ], DnImage, this );

					}
				}
				// 右
				if( ( Space[ 15 ] == 3 ) || ( Space[ 15 ] == 7 ) )
				{
					if( ( DungeonImage[ 33 ] != null ) )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 84 );
						DnImage.rotate( Math.PI );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else
							Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
					}
				}
			}
			else if( Space[ 15 ] == 5 )
			{
				if( ( DungeonImage[ 39 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 39 ], NaviX, NaviY, 84 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 39 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 39 ], DnImage, this );
				}
				
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 85 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 15 ] == 6 )
			{
				if( ( DungeonImage[ 38 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 38 ], NaviX, NaviY, 86 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 38 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 38 ], DnImage, this );
				}
				
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 87 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		// 右壁描画 left right ---------- 右壁 ----------------- -------------------------
		if( ( Space[ 15 ] == 1 ) && ( Space[ 0 ] != 1 ) )
		{
			if( DungeonImage[ 25 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 34 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 23 ] < 1 ) && ( DungeonImage[ 27 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 26 );
				Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
			}
		}
		// B 左左
		if( wallCheck( 26 ) )
		{
			if( ( Wall[ 26 ] >= 1 ) && ( Wall[ 26 ] <= 4 ) ) // 通路
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 10 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 26 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 10 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}
		}
		// left right ---------- -------------------------
		if( spaceCheck( 14 ) )
		{
			if( Space[ 14 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 13 );
				
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 11 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 14 ] == 3 ) || ( Space[ 14] == 4 ) || Space[ 14 ]== 7 )
			{
				// 左
				if( ( ( Space[ 14 ] == 4 ) || (Space[ 14 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 13 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 14 ] == 3 ) || (Space[ 14 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 11 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 5 )
			{
				// 上方右折
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 11 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 6 )
			{
				// 右
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 13 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 35 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 22 ] < 1 ) && ( DungeonImage[ 27 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 24 );
					Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
				}
			}
		}// 壁
		// A 左 ----------------  ---------------------------------------------
		if( wallCheck( 19 ) )
		{
			// 左 正面
			if( ( Wall[ 19 ] >= 1 ) && ( Wall[ 19 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 15 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 19 ] == 2 ) && ( DungeonImage[ 3 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 15 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}

			// 左
			if( Space[ 13 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 18 );
					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 16 );
					DnImage_.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 22 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
						Bg.drawImage( DungeonImage_, DnImage_, this );
					}
					else
					{
						Bg.drawImage( DungeonImage[ 22 ], DnImage, this );
						Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
					}
				}
			}
			else if( ( Space[ 13 ] == 3 ) || ( Space[ 13] == 4 ) || Space[ 13 ]== 7 )
			{
				// 左
				if( ( Space[ 13 ] == 4 || ( Space[ 13 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 18 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}

				// 右
				if( ( Space[ 13 ] == 3 || ( Space[ 13 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 16 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 13 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 16 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 17 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 13 ] == 6 )
			{
				// 左
				if( DungeonImage[ 14 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 18 ); 
				
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 14 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}
		} // left ---------------------
		else if( ( Space[ 13 ] == 1 ) && ( Wall[ 10 ] == 0 ) && ( Space[ 0 ] != 1 ) )
		{
			if( ( DungeonImage[ 25 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 40 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}
		}
		// 1 left right ------------------------ left right -------------------------------
		if( ( Wall[ 20 ] > 0) && wallCheck( 20 ) )
		{
			// 正面
			if( ( Wall[ 20 ] >= 1 ) && ( Wall[ 20 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 20 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				// 左法線
				if( ( Wall[ 15 ] == 0 ) && ( Wall[ 11 ] == 0 ) && ( Space[ 6 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 21 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}

				if( ( Wall[ 20 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 20 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 4 ], DnImage, this ); 
				}
			}
		}// 左角
		if( spaceCheck( 12 ) )		
		{
			if( Space[ 12 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 6 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 12 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 8 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		} // 進む
		if( ( Wall[ 21 ] > 0 ) && wallCheck( 21 ) )
		{
			if( ( Wall[ 21 ] >= 1 ) && ( Wall[ 21 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 22 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				if( ( Wall[ 16 ] == 0 ) && ( Wall[ 12 ] == 0 ) && ( Space[ 7 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 23 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 21 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 22 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 4 ], DnImage, this );
				}
			}
		}
		if( ( Wall[ 23 ] > 0 ) && wallCheck( 23 ) )
		{
			if( ( Wall[ 23 ] >= 1 ) && ( Wall[ 23 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 26 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( ( Wall[ 18 ] == 0 ) && ( Wall[ 14 ] == 0 ) && ( Space[ 10 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 27 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 23 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 26 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this );
				}
			}
		}// right
		if( spaceCheck( 14 ) )		
		{
			if( Space[ 14 ] == 5 )
			{
				// 上方右折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 12 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 6 )
			{
				// 右
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 14 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		if( ( Wall[ 22 ] > 0 ) && wallCheck( 22 ) )
		{
			if( ( Wall[ 22 ] >= 1 ) && ( Wall[ 22 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 24 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( ( Wall[ 17 ] == 0 ) && ( Wall[ 13 ] == 0 ) && ( Space[ 9 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 25 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 22 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 24 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this );
				}
			}
		} // 左奥		
		if( wallCheck( 19 ) )
		{
			if( Space[ 13 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 17 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 13 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 19 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		} // 左
		// G right left ------ 右 左 --------------- -------------------------
		if( ( Wall[ 15 ] > 0 ) && wallCheck( 15 ) && ( Space[ 6 ] != 1 ) )
		{
			// 正面
			if( ( Wall[ 15 ] >= 1 ) && ( Wall[ 15 ] <= 4 ) )
			{
				if( ( Wall[ 20 ] == 0 ) && wallCheck( 20 ) && ( DungeonImage[ 28 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 20 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 28 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
				}

				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 28 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 15 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 28 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		} // 上空 上方							
		if( ( Space[ 6 ] > 1 ) && spaceCheck( 6 ) )
		{
			// 入り口
			if( Space[ 6 ] == 2 )
			{				
				// 左 右
				if( ( DungeonImage[ 36 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 89 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
				
				// 左
				if( ( DungeonImage[ 40 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 88 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
			}
			else if( ( Space[ 6 ] == 3 ) || ( Space[ 6 ] == 4 ) || Space[ 6 ] == 7 )
			{
				// 左
				if( ( ( Space[ 6 ] == 4 ) || ( Space[ 6 ] == 7 ) ) && ( DungeonImage[ 33 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 89 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
				}
				// 右
				if( ( ( Space[ 6 ] == 3 ) || ( Space[ 6 ] == 7 ) ) && ( DungeonImage[ 37 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 88 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 37 ], DnImage, this );
				}
			}
			else if( Space[ 6 ] == 5 )
			{
				if( ( DungeonImage[ 35 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 35 ], NaviX, NaviY, 88 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 35 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 35 ], DnImage, this );
				}			
			}
			else if( Space[ 6 ] == 6 )
			{
				if( ( DungeonImage[ 34 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 34 ], NaviX, NaviY, 89 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 34 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 34 ], DnImage, this );
				}
			}
		} // 左壁描画 -------- right left ----------- 壁 --------------------
		if( Space[ 6 ] == 1 )
		{
			if( Space[ 0 ] != 1 )
			{
				if( DungeonImage[ 26 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 45 );
					Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
				}
			}
		}
		// ______D 左奥+++++++++++
		if( wallCheck( 16 ) ) 
		{
			if( ( Wall[ 16 ] >= 1 ) && ( Wall[ 16 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 21 ] == 0 ) && wallCheck( 21 ) && ( DungeonImage[ 28 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 22 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 28 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
				}
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 29 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this ); 
				}

				if( ( Wall[ 16 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 29 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		}// 左角
		if( spaceCheck( 7 ) )		
		{
			// 左
			if( Space[ 7 ] == 2 )
			{
				if( ( DungeonImage[ 23 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 32 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}

				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 30 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 7 ] == 3 ) || ( Space[ 7 ] == 4 ) || Space[ 7 ] == 7 )
			{
				// 左
				if( ( ( Space[ 7 ] == 4 ) || ( Space[ 7 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 32 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 7 ] == 3 ) || ( Space[ 7 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 30 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			}
			else if( Space[ 7 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 18 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 30 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
			}
			else if( Space[ 7 ] == 6 )
			{
				// 左
				if( ( DungeonImage[ 15 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 32 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
			}
			// 左壁
			else if( Space[ 7 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 51 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 12 ] < 1 ) && ( DungeonImage[ 26 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 46 );
					Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
				}
			}
		}
		// ______E 左+++++++++++
		if( ( Wall[ 18 ] > 0 ) && wallCheck( 18 ) && ( Space[ 10 ] != 1 ) )
		{
			// 正面
			if( ( Wall[ 18 ] >= 1 ) && ( Wall[ 18 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 23 ] == 0 ) && wallCheck( 23 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 26 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 29 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				}
				
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 34 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 18 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 34 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		}// 左角
		if( Space[ 10 ] > 1 && spaceCheck( 10 ) )		
		{
			// 入り口
			if( Space[ 10 ] == 2 )
			{				
				// 左 右
				if( ( DungeonImage[ 40 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 91 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
				// 左
				if( ( DungeonImage[ 36 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 90 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
			}
			else if( ( Space[ 10 ] == 3 ) || ( Space[ 10 ] == 4 ) || Space[ 10 ] == 7 )
			{
				// 左
				if( ( ( Space[ 10 ] == 4 ) || ( Space[ 10 ] == 7 ) ) && ( DungeonImage[ 37 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 91 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 37 ], DnImage, this );
				}
				// 右
				if( ( ( Space[ 10 ] == 3 ) || ( Space[ 10 ] == 7 ) ) && ( DungeonImage[ 33 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 90 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
				}
			}
			else if( Space[ 10 ] == 5 )
			{
				if( ( DungeonImage[ 39 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 39 ], NaviX, NaviY, 90 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 39 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 39 ], DnImage, this );
				}
			}
			else if( Space[ 10 ] == 6 )
			{
				if( ( DungeonImage[ 38 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 38 ], NaviX, NaviY, 91 );
				
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 38 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 38 ], DnImage, this );
				}
			}
		} // 壁 right left --------------------------- 
		else if( ( Space[ 10 ] == 1 ) && ( Space[ 0 ] != 1 ) )
		{
			if( ( DungeonImage[ 27 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 50 ); 
				Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
			}
		}
		// ------ left 左法線--------- 左法線 --------------------
		if( wallCheck( 17 ) )
		{
			if( ( Wall[ 17 ] >= 1 ) && ( Wall[ 17 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 22 ] == 0 ) && wallCheck( 22 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 24 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 29 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				} 
				
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 35 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 17 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 35 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						 Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		}//右側
		if( spaceCheck( 9 ) )		
		{
			if( Space[ 9 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 38 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 36 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 9 ] == 3 ) || ( Space[ 9 ] == 4 ) || Space[ 9 ] == 7 )
			{
				// 左
				if( ( ( Space[ 9 ] == 4 ) || ( Space[ 9 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 38 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 9 ] == 3) || ( Space[ 9] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 36 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			} // 上方右折
			else if( Space[ 9 ] == 5 )
			{
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 36 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
			}
			else if( Space[ 9 ] == 6 )
			{
				// 右
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 38 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
			}
			// 右壁
			else if( Space[ 9 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 56 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 13 ] < 1 ) && ( DungeonImage[ 27 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 48 );
					Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
				}
			}
		}// 正面 ----------------- 左 ---------------------------
		if( wallCheck( 10 ) )
		{
			if( ( Wall[ 10 ] >= 1 ) && ( Wall[ 10 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 40 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}
				if( ( Wall[ 10 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 40 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}

			// 左
			if( Space[ 8 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 43 );
					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 41 );
					DnImage_.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 22 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
						Bg.drawImage( DungeonImage_, DnImage_, this );
					}
					else
					{
						Bg.drawImage( DungeonImage[ 22 ], DnImage, this );
						Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
					}
				}
			}
			else if( ( Space[ 8 ] == 3 ) || ( Space[ 8 ] == 4 ) || Space[ 8 ] == 7 )
			{
				// 左
				if( ( Space[ 8 ] == 4) || ( Space[ 8 ] == 7 ) )
				{
					if( DungeonImage[ 11 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 43 );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.7f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
					}
				}
				// 右
				if( ( Space[ 8 ] == 3) || ( Space[ 8 ] == 7 ) )
				{
					if( DungeonImage[ 11 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 41 );
						DnImage.rotate( Math.PI );
						
						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.7f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
					}
				}
			}// 上方左折
			else if( Space[ 8 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 41 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 17 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 8 ] == 6 )
			{
				// 中央
				if( ( DungeonImage[ 14 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 43 );
                    
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 14 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}
		} // right
		else if( ( Space[ 8 ] == 1 ) && spaceCheck( 8 ) )
		{
			if( ( DungeonImage[ 25 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 61 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}
		}
		// left 左法線 -------------- 右法線 ---------------------
		if( ( Wall[ 11 ] > 0 ) && wallCheck( 11 ) )
		{
			if( ( Wall[ 11 ] >= 1 ) && ( Wall[ 11 ] <= 4 ) ) // 壁表示
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 45 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				} 

				if( ( Wall[ 11 ] == 2 ) && ( DungeonImage[ 4 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 45 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 4 ], DnImage, this );
				}
			}
		}
		// 右角
		if( spaceCheck( 7 ) )		
		{
			if( Space[ 7 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 31 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 7 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 33 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		if( ( Wall[ 12 ] > 0 ) && wallCheck( 12 ) )
		{
			if( ( Wall[ 12 ] >= 1 ) && ( Wall[ 12 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 46 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				// 右フロア
				if( ( Wall[ 8 ] == 0 ) && ( Wall[ 6 ] == 0 ) && ( Space[ 3 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 47 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				
				if( ( Wall[ 12 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 46 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 4 ], DnImage, this ); 
				}
			}
		}
		// right
		if( ( Wall[ 14 ] > 0 ) && wallCheck( 14 ) )
		{
			if( ( Wall[ 14 ] >= 1 ) && ( Wall[ 14 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 50 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( ( Wall[ 14 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 50 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this ); 
				}
			}
		} // right right
		if( spaceCheck( 9 ) )		
		{
			if( Space[ 9 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 37 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 9 ] == 6 )
			{
				// 右
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 39 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		}
		if( ( Wall[ 13 ] > 0 ) && wallCheck( 13 ) )
		{
			if( ( Wall[ 13 ] >= 1 ) && ( Wall[ 13 ] <= 4 ) ) 
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 48 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}
				// 左
				if( ( Wall[ 9 ] == 0 ) && ( Wall[ 7 ] == 0 ) && ( Space[ 5 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 49 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}

				if( ( Wall[ 13 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 48 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this ); 
				}
			}
		}// 左側
		if( wallCheck( 10 ) )		
		{
			if( Space[ 8 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 42 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 8 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20], NaviX, NaviY, 44 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		} // ------- C --------------+++++++++++++++
		if( wallCheck( 8 ) )
		{
			if( ( Wall[ 8 ] >= 1 ) && ( Wall[ 8 ] <= 4 ) )
			{
				if( ( Wall[ 12 ] == 0 ) && wallCheck( 12 ) && ( DungeonImage[ 28 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 46 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 28 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
				}

				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 51 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 8 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 51 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						 Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}

			if( Space[ 3 ] == 2 )
			{				
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 54 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
				
				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 52 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			}
			else if( ( Space[ 3 ] == 3 ) || ( Space[ 3 ] == 4 ) || Space[ 3 ] == 7 )
			{
				// 右
				if( ( ( Space[ 3 ] == 4) || ( Space[ 3] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 54 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
				// 左
				if( ( ( Space[ 3 ] == 3 ) || ( Space[ 3] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 52 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			}
			else if( Space[ 3 ] == 5 )
			{				
				if( DungeonImage[ 18 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 52 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
				// 右
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 53 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 3 ] == 6 )
			{
				if( DungeonImage[ 15 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 54 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
				
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 55 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		else if( ( Space[ 3 ] == 1 ) && spaceCheck( 3 ) ) // 左壁描画
		{
			if( DungeonImage[ 25 ] != null ) 
			{
				// 左壁
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 70 );
				
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 6 ] < 1 ) && ( DungeonImage[ 26 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 66 );
				Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
			}
		}
		// ___3 -----------+++++++左++++
		if( wallCheck( 9 ) )
		{
			if( ( Wall[ 9 ] >= 1 ) && ( Wall[ 9 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 13 ] == 0 ) && wallCheck( 13 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 48 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 29 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				} // 左フロア
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 56 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 9 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 56 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						 Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}

			// 2奥
			if( Space[ 5 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 59 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
                // 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 57 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 5 ] == 3 ) || ( Space[ 5 ] == 4 ) || Space[ 5 ] == 7 )
			{
				// 右
				if( ( ( Space[ 5 ] == 4 ) || ( Space[ 5 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 59 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 左
				if( ( ( Space[ 5 ] == 3) || ( Space[ 5 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 57 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			}
			else if( Space[ 5 ] == 5 )
			{
				// 上方左折 左
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 57 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
				// 右
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 58 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 5 ] == 6 )
			{
				// 左
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 59 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
				// 右
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 60 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		} // 右側
		else if( ( Space[ 5 ] == 1 ) && spaceCheck( 5 ) )
		{
			if( DungeonImage[ 25 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 71 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 7 ] < 1 ) && ( DungeonImage[ 27 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 68 );
				Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
			}
		}
		// 正面 ----------- 右方 ----------------------
		if( wallCheck( 5 ) )
		{
			if( ( Wall[ 5 ] >= 1 ) && ( Wall[ 5 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 61 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 5 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 61 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}
			// 右
			if( Space[ 4 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 64 );
					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 62 );
					DnImage_.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 22 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
						Bg.drawImage( DungeonImage_, DnImage_, this );
					}
					else
					{
						Bg.drawImage( DungeonImage[ 22 ], DnImage, this );
						Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
					}
				}
			}
			else if( ( Space[ 4 ] == 3 ) || ( Space[ 4 ] == 4 ) || Space[ 4 ] == 7 )
			{
				// 右
				if( ( Space[ 4 ] == 4 || ( Space[ 4 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 64 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}

				// 左
				if( ( Space[ 4 ] == 3 || ( Space[ 4 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 62 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}
			}// 上方右折
			else if( Space[ 4 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 62 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 17 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 4 ] == 6 )
			{
				// 中央
				if( ( DungeonImage[ 14 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 64 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 14 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}
		} // left	
		else if( ( Space[ 4 ] == 1 ) && spaceCheck( 4 ) && ( DungeonImage[ 25 ] != null ) )
		{
			DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 72 );
			Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
		}
		// 右左 --------------------正面---------------------
		if( ( Wall[ 6 ] > 0 ) && wallCheck( 6 ) )
		{
			// 正面
			if( ( Wall[ 6 ] >= 1 ) && ( Wall[ 6 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 66 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				// 左フロア
				if( ( Wall[ 3 ] == 0 ) && ( Wall[ 1 ] == 0 ) && ( Space[ 1 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 67 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}

				if( ( Wall[ 6 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 66 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 4 ], DnImage, this ); 
				}
			}
		}
		if( ( Wall[ 7 ] > 0 ) && wallCheck( 7 ) )
		{
			if( ( Wall[ 7 ] >= 1 ) && ( Wall[ 7 ] <= 4 ) ) // 通路
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 68 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				// 右フロア
				if( ( Wall[ 4 ] == 0 ) && ( Wall[ 2 ] == 0 ) && ( Space[ 2 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 69 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 7 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 68 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this ); 
				}
			}
		} // right
		if( wallCheck( 5 ) )
		{
			if( Space[ 4 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 63 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 4 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 65 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		}
		// ___2 前方_________+++++++++++++++++++++++
		if( ( Wall[ 3 ] > 0 ) && wallCheck( 3 ) && ( Space[ 1 ] != 1 ) )
		{
			if( ( Wall[ 6 ] == 0 ) && wallCheck( 6 ) && ( DungeonImage[ 28 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 66 );

				Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
			}

			if( DungeonImage[ 0 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 70 );

				Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
			}
		}
		if( spaceCheck( 1 ) && ( Space[ 1 ] > 1 ) )
		{
			if( Space[ 1 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 23 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 93 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
				// 右
				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 92 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 1 ] == 3 ) || ( Space[ 1 ] == 4 ) || Space[ 1 ] == 7 )
			{
				// 左
				if( ( ( Space[ 1 ] == 4 ) || ( Space[ 1 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 93 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 1 ] == 3 ) || ( Space[ 1 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 92 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 1 ] == 5 )
			{
				if( ( DungeonImage[ 18 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 92 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
			}
			else if( Space[ 1 ] == 6 )
			{
				if( ( DungeonImage[ 15 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 93 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
			}
		}
		// 左壁+++++ left -----------
		if( spaceCheck( 1 ) && ( Space[ 1 ] == 1 ) )
		{
			if( DungeonImage[ 26 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 77 );
				Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
			}
		}
		// right 右法線 ------------ right 右法線 ------------
		if( ( Wall[ 4 ] > 0 ) && wallCheck( 4 ) )
		{
			if( Space[ 2 ] != 1 )
			{									
				if( ( Wall[ 7 ] == 0 )  && wallCheck( 7 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 68 );
					Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				} // 右フロア
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 71 );
					Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}
			}
		}
		if( spaceCheck( 2 ) && ( Space[ 2 ] > 1 ) )
		{
			if( Space[ 2 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 95 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 94 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 2 ] == 3 ) || ( Space[ 2 ] == 4 ) || Space[ 2 ] == 7 )
			{
				// 左
				if( ( ( Space[ 2 ] == 4 ) || ( Space[ 2 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 95 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 2 ] == 3 ) || ( Space[ 2 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 94 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			} // 上方右折
			else if( Space[ 2 ] == 5 )
			{
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 94 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
			}
			else if( Space[ 2 ] == 6 )
			{
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 95 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
			}
		} // 右壁
		else if( spaceCheck( 2 ) && ( Space[ 2 ] == 1 ) && ( DungeonImage[ 27 ] != null ) )
		{
			DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 78 );
			Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
		}
		//_____1 +++++++++++ 左右45 +++++++ 右
		if( wallCheck( 0 ) ) // これは正面に関わるところ
		{
			if( ( Wall[ 0 ] >= 1 ) && ( Wall[ 0 ] <= 4 ) ) // 通路
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 72 );

					Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( Wall[ 0 ] == 2 )
				{
					if( DungeonImage[ 3 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 72 );

						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
					}
				}
				else if( Wall[ 0 ] == 4 )
				{
					if( DungeonImage[ 6 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 6 ], NaviX, NaviY, 72 );

						Bg.drawImage( DungeonImage[ 6 ], DnImage, this );
					}
				}
			}
		
			if( Space[ 0 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 75 ); 
					Bg.drawImage( DungeonImage[ 22 ], DnImage, this );

					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 73 );
					DnImage_.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
				}
			}
			else if( ( Space[ 0 ] == 3 ) || ( Space[ 0 ] == 4 ) || Space[ 0 ] == 7 )
			{

				// 左
				if( ( ( Space[ 0 ] == 4 ) || ( Space[ 0 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 75 );
					Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 0 ] == 3 ) || ( Space[ 0 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 73 );
					DnImage.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 0 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 73 );
					DnImage.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 0 ] == 6 )
			{
				// 中央
				if( ( DungeonImage[ 14 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 75 );
					Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}	
		}
		// _____次_________+++++++++++++++++++++++++++ -----+++正面中央 +++++-
		if( ( Wall[ 1 ] > 0 ) && wallCheck( 1 ) )
		{
			if( ( Wall[ 1 ] >= 1 ) && ( Wall[ 1 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 77 );

					Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}  

				if( Wall[ 1 ] == 2 )
				{
					if( DungeonImage[ 4 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 77 );

						Bg.drawImage( DungeonImage[ 4 ], DnImage, this );
					}
				}
				else if( Wall[ 1 ] == 4 )
				{
					if( DungeonImage[ 7 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 7 ], NaviX, NaviY, 77 );

						Bg.drawImage( DungeonImage[ 7 ], DnImage, this );
					}
				}
			}
		}
		if( ( Wall[ 2 ] > 0 ) && wallCheck( 2 ) )
		{
			if( ( Wall[ 2 ] >= 1 ) && ( Wall[ 2 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 78 );

					Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( Wall[ 2 ] == 2 )
				{
					if( DungeonImage[ 5 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 78 );

						Bg.drawImage( DungeonImage[ 5 ], DnImage, this );
					}
				}
				else if( Wall[ 2 ] == 4 )
				{
					if( DungeonImage[ 8 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 8 ], NaviX, NaviY, 78 );

						Bg.drawImage( DungeonImage[ 8 ], DnImage, this );
					}
				}
			}
		}
		// _____ +++++++ 左前
		if( wallCheck( 0 ) )
		{
			if( Space[ 0 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 74 );
					DnImage.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 0 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 76 );
					
					Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		}
	}

	private void paintDungeonWireFrame(double scaleWidth, double scaleHeight, float lineSize) {

		double i;
		int[] pX = new int[5];
		int[] pY = new int[5];

		Bg.setStroke(new BasicStroke(lineSize, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
		Bg.setColor(Color.white);


		//L15

		if(Wall[24] > 0) {
			if(wallCheck(24)) {
				Bg.draw(new Line2D.Double(DunFr[6][0] * scaleWidth, DunFr[6][1] * scaleHeight, DunFr[6][2] * scaleWidth, DunFr[6][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[6][2] * scaleWidth, DunFr[6][1] * scaleHeight, DunFr[6][2] * scaleWidth, DunFr[6][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[6][2] * scaleWidth, DunFr[6][3] * scaleHeight, DunFr[6][0] * scaleWidth, DunFr[6][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[6][0] * scaleWidth, DunFr[6][3] * scaleHeight, DunFr[6][0] * scaleWidth, DunFr[6][1] * scaleHeight));
				if(Wall[24] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[10][3] * scaleWidth, DoorFrY[10][3] * scaleHeight, DoorFrX[10][0] * scaleWidth, DoorFrY[10][0] * scaleHeight));	//L15Door
					Bg.draw(new Line2D.Double(DoorFrX[10][0] * scaleWidth, DoorFrY[10][0] * scaleHeight, DoorFrX[10][1] * scaleWidth, DoorFrY[10][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[10][1] * scaleWidth, DoorFrY[10][1] * scaleHeight, DoorFrX[10][2] * scaleWidth, DoorFrY[10][2] * scaleHeight));
				}
			}
		}

		//L13,14,15Space

		if(Space[11] > 1) {
			if(spaceCheck(11)) {
				if(Space[11] == 2 || Space[11] == 3 || Space[11] == 7) {
					pX = polyValueSet(RoofFrX[10], scaleWidth);
					pY = polyValueSet(RoofFrY[10], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[11] == 2 || Space[11] == 4 || Space[11] == 7) {
					pX = polyValueSet(GroundFrX[10], scaleWidth);
					pY = polyValueSet(GroundFrY[10], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[11] == 5) {
					pX = polyValueSet(RoofFrX[10], scaleWidth);
					pY = polyValueSet(RoofFrY[10], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[11] == 6) {
					pX = polyValueSet(GroundFrX[10], scaleWidth);
					pY = polyValueSet(GroundFrY[10], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}

		//L12

		if(Wall[25] > 0) {
			if(wallCheck(25)) {
				Bg.draw(new Line2D.Double(DunFr[6][2] * scaleWidth, DunFr[6][1] * scaleHeight, DunFr[3][0] * scaleWidth, DunFr[3][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[3][0] * scaleWidth, DunFr[3][1] * scaleHeight, DunFr[3][0] * scaleWidth, DunFr[3][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[3][0] * scaleWidth, DunFr[3][3] * scaleHeight, DunFr[6][2] * scaleWidth, DunFr[6][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[6][2] * scaleWidth, DunFr[6][3] * scaleHeight, DunFr[6][2] * scaleWidth, DunFr[6][1] * scaleHeight));
				if(Wall[25] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[11][3] * scaleWidth, DoorFrY[11][3] * scaleHeight, DoorFrX[11][0] * scaleWidth, DoorFrY[11][0] * scaleHeight));	//L12Door
					Bg.draw(new Line2D.Double(DoorFrX[11][0] * scaleWidth, DoorFrY[11][0] * scaleHeight, DoorFrX[11][1] * scaleWidth, DoorFrY[11][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[11][1] * scaleWidth, DoorFrY[11][1] * scaleHeight, DoorFrX[11][2] * scaleWidth, DoorFrY[11][2] * scaleHeight));
				}
			}
		}

		//L11,12,13Space

		if(Space[12] > 1) {
			if(spaceCheck(12)) {
				if(Space[12] == 2 || Space[12] == 3 || Space[12] == 7) {
					pX = polyValueSet(RoofFrX[8], scaleWidth);
					pY = polyValueSet(RoofFrY[8], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[12] == 2 || Space[12] == 4 || Space[12] == 7) {
					pX = polyValueSet(GroundFrX[8], scaleWidth);
					pY = polyValueSet(GroundFrY[8], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[12] == 5) {
					pX = polyValueSet(RoofFrX[8], scaleWidth);
					pY = polyValueSet(RoofFrY[8], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[12] == 6) {
					pX = polyValueSet(GroundFrX[8], scaleWidth);
					pY = polyValueSet(GroundFrY[8], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}else if(Space[12] == 1) {					//L11,12,13Space
			if(spaceCheck(12)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[4][0] * scaleWidth, DunFr[4][1] * scaleHeight, DunFr[4][4] * scaleWidth, DunFr[4][5] * scaleHeight));
				Bg.setColor(Color.white);
			}
		}

		//L4

		if(Wall[19] > 0) {
			if(wallCheck(19)) {
				Bg.draw(new Line2D.Double(DunFr[3][0] * scaleWidth, DunFr[3][1] * scaleHeight, DunFr[3][2] * scaleWidth, DunFr[3][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[3][2] * scaleWidth, DunFr[3][1] * scaleHeight, DunFr[3][2] * scaleWidth, DunFr[3][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[3][2] * scaleWidth, DunFr[3][3] * scaleHeight, DunFr[3][0] * scaleWidth, DunFr[3][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[3][0] * scaleWidth, DunFr[3][3] * scaleHeight, DunFr[3][0] * scaleWidth, DunFr[3][1] * scaleHeight));
				if(Wall[19] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[3][3] * scaleWidth, DoorFrY[3][3] * scaleHeight, DoorFrX[3][0] * scaleWidth, DoorFrY[3][0] * scaleHeight));	//L4Door
					Bg.draw(new Line2D.Double(DoorFrX[3][0] * scaleWidth, DoorFrY[3][0] * scaleHeight, DoorFrX[3][1] * scaleWidth, DoorFrY[3][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[3][1] * scaleWidth, DoorFrY[3][1] * scaleHeight, DoorFrX[3][2] * scaleWidth, DoorFrY[3][2] * scaleHeight));
				}
			}
		}

		//L4Space

		if(Space[13] > 1) {
			if(wallCheck(19)) {
				if(Space[13] == 2 || Space[13] == 3 || Space[13] == 7) {
					pX = polyValueSet(RoofFrX[3], scaleWidth);
					pY = polyValueSet(RoofFrY[3], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[13] == 2 || Space[13] == 4 || Space[13] == 7) {
					pX = polyValueSet(GroundFrX[3], scaleWidth);
					pY = polyValueSet(GroundFrY[3], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[13] == 5) {
					pX = polyValueSet(RoofFrX[3], scaleWidth);
					pY = polyValueSet(RoofFrY[3], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[13] == 6) {
					pX = polyValueSet(GroundFrX[3], scaleWidth);
					pY = polyValueSet(GroundFrY[3], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}

		//R15

		if(Wall[27] > 0) {
			if(wallCheck(27)) {
				Bg.draw(new Line2D.Double(DunFr[7][0] * scaleWidth, DunFr[7][1] * scaleHeight, DunFr[7][2] * scaleWidth, DunFr[7][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[7][2] * scaleWidth, DunFr[7][1] * scaleHeight, DunFr[7][2] * scaleWidth, DunFr[7][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[7][2] * scaleWidth, DunFr[7][3] * scaleHeight, DunFr[7][0] * scaleWidth, DunFr[7][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[7][0] * scaleWidth, DunFr[7][3] * scaleHeight, DunFr[7][0] * scaleWidth, DunFr[7][1] * scaleHeight));
				if(Wall[27] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[13][3] * scaleWidth, DoorFrY[13][3] * scaleHeight, DoorFrX[13][0] * scaleWidth, DoorFrY[13][0] * scaleHeight));	//R15Door
					Bg.draw(new Line2D.Double(DoorFrX[13][0] * scaleWidth, DoorFrY[13][0] * scaleHeight, DoorFrX[13][1] * scaleWidth, DoorFrY[13][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[13][1] * scaleWidth, DoorFrY[13][1] * scaleHeight, DoorFrX[13][2] * scaleWidth, DoorFrY[13][2] * scaleHeight));
				}
			}
		}

		//R13,14,15Space

		if(Space[15] > 1) {
			if(spaceCheck(15)) {
				if(Space[15] == 2 || Space[15] == 3 || Space[15] == 7) {
					pX = polyValueSet(RoofFrX[11], scaleWidth);
					pY = polyValueSet(RoofFrY[11], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[15] == 2 || Space[15] == 4 || Space[15] == 7) {
					pX = polyValueSet(GroundFrX[11], scaleWidth);
					pY = polyValueSet(GroundFrY[11], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[15] == 5) {
					pX = polyValueSet(RoofFrX[11], scaleWidth);
					pY = polyValueSet(RoofFrY[11], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[15] == 6) {
					pX = polyValueSet(GroundFrX[11], scaleWidth);
					pY = polyValueSet(GroundFrY[11], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}

		//R12

		if(Wall[26] > 0) {
			if(wallCheck(26)) {
				Bg.draw(new Line2D.Double(DunFr[3][2] * scaleWidth, DunFr[3][1] * scaleHeight, DunFr[7][0] * scaleWidth, DunFr[7][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[7][0] * scaleWidth, DunFr[7][1] * scaleHeight, DunFr[7][0] * scaleWidth, DunFr[7][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[7][0] * scaleWidth, DunFr[7][3] * scaleHeight, DunFr[3][2] * scaleWidth, DunFr[3][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[3][2] * scaleWidth, DunFr[3][3] * scaleHeight, DunFr[3][2] * scaleWidth, DunFr[3][1] * scaleHeight));
				if(Wall[26] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[12][3] * scaleWidth, DoorFrY[12][3] * scaleHeight, DoorFrX[12][0] * scaleWidth, DoorFrY[12][0] * scaleHeight));	//R12Door
					Bg.draw(new Line2D.Double(DoorFrX[12][0] * scaleWidth, DoorFrY[12][0] * scaleHeight, DoorFrX[12][1] * scaleWidth, DoorFrY[12][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[12][1] * scaleWidth, DoorFrY[12][1] * scaleHeight, DoorFrX[12][2] * scaleWidth, DoorFrY[12][2] * scaleHeight));
				}
			}
		}

		//R11,12,13Space

		if(Space[14] > 1) {
			if(spaceCheck(14)) {
				if(Space[14] == 2 || Space[14] == 3 || Space[14] == 7) {
					pX = polyValueSet(RoofFrX[9], scaleWidth);
					pY = polyValueSet(RoofFrY[9], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[14] == 2 || Space[14] == 4 || Space[14] == 7) {
					pX = polyValueSet(GroundFrX[9], scaleWidth);
					pY = polyValueSet(GroundFrY[9], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[14] == 5) {
					pX = polyValueSet(RoofFrX[9], scaleWidth);
					pY = polyValueSet(RoofFrY[9], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[14] == 6) {
					pX = polyValueSet(GroundFrX[9], scaleWidth);
					pY = polyValueSet(GroundFrY[9], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}else if(Space[14] == 1) {					//R11,12,13Space
			if(spaceCheck(14)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[5][0] * scaleWidth, DunFr[5][1] * scaleHeight, DunFr[5][4] * scaleWidth, DunFr[5][5] * scaleHeight));
				Bg.setColor(Color.white);
			}
		}

		//R4

		if(Wall[20] > 0) {
			if(wallCheck(20)) {
				pX[0] = (int)(DunFr[4][0] * scaleWidth); pX[1] = (int)(DunFr[6][2] * scaleWidth);
				pY[0] = (int)(DunFr[4][1] * scaleHeight); pY[1] = (int)(DunFr[6][1] * scaleHeight);
				pY[2] = (int)(DunFr[6][3] * scaleHeight); pY[3] = (int)(DunFr[4][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[20] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[24][3] * scaleWidth, DoorFrY[24][3] * scaleHeight, DoorFrX[24][0] * scaleWidth, DoorFrY[24][0] * scaleHeight));	//R4Door
					Bg.draw(new Line2D.Double(DoorFrX[24][0] * scaleWidth, DoorFrY[24][0] * scaleHeight, DoorFrX[24][1] * scaleWidth, DoorFrY[24][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[24][1] * scaleWidth, DoorFrY[24][1] * scaleHeight, DoorFrX[24][2] * scaleWidth, DoorFrY[24][2] * scaleHeight));
				}
			}
		}

		//R5

		if(Wall[21] > 0) {
			if(wallCheck(21)) {
				pX[0] = (int)(DunFr[2][0] * scaleWidth); pX[1] = (int)(DunFr[3][0] * scaleWidth);
				pY[0] = (int)(DunFr[2][1] * scaleHeight); pY[1] = (int)(DunFr[3][1] * scaleHeight);
				pY[2] = (int)(DunFr[3][3] * scaleHeight); pY[3] = (int)(DunFr[2][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[21] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[20][3] * scaleWidth, DoorFrY[20][3] * scaleHeight, DoorFrX[20][0] * scaleWidth, DoorFrY[20][0] * scaleHeight));	//R5Door
					Bg.draw(new Line2D.Double(DoorFrX[20][0] * scaleWidth, DoorFrY[20][0] * scaleHeight, DoorFrX[20][1] * scaleWidth, DoorFrY[20][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[20][1] * scaleWidth, DoorFrY[20][1] * scaleHeight, DoorFrX[20][2] * scaleWidth, DoorFrY[20][2] * scaleHeight));
				}
			}
		}

		//R6

		if(Wall[22] > 0) {
			if(wallCheck(22)) {
				pX[0] = (int)(DunFr[3][2] * scaleWidth); pX[1] = (int)(DunFr[2][2] * scaleWidth);
				pY[0] = (int)(DunFr[3][1] * scaleHeight); pY[1] = (int)(DunFr[2][1] * scaleHeight);
				pY[2] = (int)(DunFr[2][3] * scaleHeight); pY[3] = (int)(DunFr[3][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[22] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[21][3] * scaleWidth, DoorFrY[21][3] * scaleHeight, DoorFrX[21][0] * scaleWidth, DoorFrY[21][0] * scaleHeight));	//R6Door
					Bg.draw(new Line2D.Double(DoorFrX[21][0] * scaleWidth, DoorFrY[21][0] * scaleHeight, DoorFrX[21][1] * scaleWidth, DoorFrY[21][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[21][1] * scaleWidth, DoorFrY[21][1] * scaleHeight, DoorFrX[21][2] * scaleWidth, DoorFrY[21][2] * scaleHeight));
				}
			}
		}

		//R7

		if(Wall[23] > 0) {
			if(wallCheck(23)) {
				pX[0] = (int)(DunFr[7][0] * scaleWidth); pX[1] = (int)(DunFr[5][2] * scaleWidth);
				pY[0] = (int)(DunFr[7][1] * scaleHeight); pY[1] = (int)(DunFr[5][1] * scaleHeight);
				pY[2] = (int)(DunFr[5][3] * scaleHeight); pY[3] = (int)(DunFr[7][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[23] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[25][3] * scaleWidth, DoorFrY[25][3] * scaleHeight, DoorFrX[25][0] * scaleWidth, DoorFrY[25][0] * scaleHeight));	//R7Door
					Bg.draw(new Line2D.Double(DoorFrX[25][0] * scaleWidth, DoorFrY[25][0] * scaleHeight, DoorFrX[25][1] * scaleWidth, DoorFrY[25][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[25][1] * scaleWidth, DoorFrY[25][1] * scaleHeight, DoorFrX[25][2] * scaleWidth, DoorFrY[25][2] * scaleHeight));
				}
			}
		}

		//Left edge wall

		if(Wall[15] > 0) {
			if(wallCheck(15)) {
				pX[0] = (int)(MainWin[0] * scaleWidth - lineSize); pX[1] = (int)(DunFr[4][0] * scaleWidth);
				pY[0] = (int)(DunFr[4][1] * scaleHeight); pY[1] = (int)(DunFr[4][1] * scaleHeight);
				pY[2] = (int)(DunFr[4][3] * scaleHeight); pY[3] = (int)(DunFr[4][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[15] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[6][3] * scaleWidth, DoorFrY[6][3] * scaleHeight, DoorFrX[6][0] * scaleWidth, DoorFrY[6][0] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[6][0] * scaleWidth, DoorFrY[6][0] * scaleHeight, DoorFrX[6][1] * scaleWidth, DoorFrY[6][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[6][1] * scaleWidth, DoorFrY[6][1] * scaleHeight, DoorFrX[6][2] * scaleWidth, DoorFrY[6][2] * scaleHeight));
				}
			}
		}

		//Left edge space, shifted left by the line width

		if(Space[6] > 1) {
			if(spaceCheck(6)) {
				if(Space[6] == 2 || Space[6] == 3 || Space[6] == 7) {
					pX = polyValueSet(RoofFrX[12], scaleWidth);
					pY = polyValueSet(RoofFrY[12], scaleHeight);
					pX[0] -= lineSize; pX[2] -= lineSize; pX[3] -= lineSize; pX[4] -= lineSize;
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[6] == 2 || Space[6] == 4 || Space[6] == 7) {
					pX = polyValueSet(GroundFrX[12], scaleWidth);
					pY = polyValueSet(GroundFrY[12], scaleHeight);
					pX[0] -= lineSize; pX[2] -= lineSize; pX[3] -= lineSize; pX[4] -= lineSize;
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[6] == 5) {
					pX = polyValueSet(RoofFrX[12], scaleWidth);
					pY = polyValueSet(RoofFrY[12], scaleHeight);
					pX[0] -= lineSize; pX[2] -= lineSize; pX[3] -= lineSize; pX[4] -= lineSize;
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[6] == 6) {
					pX = polyValueSet(GroundFrX[12], scaleWidth);
					pY = polyValueSet(GroundFrY[12], scaleHeight);
					pX[0] -= lineSize; pX[2] -= lineSize; pX[3] -= lineSize; pX[4] -= lineSize;
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}else if(Space[6] == 1) {
			if(spaceCheck(6)) {
				pX[0] = (int)(MainWin[0] * scaleWidth - lineSize); pX[1] = (int)(DunFr[4][0] * scaleWidth);
				pY[0] = (int)(DunFr[4][1] * scaleHeight); pY[1] = (int)(DunFr[4][1] * scaleHeight);
				pY[2] = (int)(DunFr[4][3] * scaleHeight); pY[3] = (int)(DunFr[4][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
			}
		}

		//L14

		if(Wall[16] > 0) {
			if(wallCheck(16)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[4][0] * scaleWidth, DunFr[4][1] * scaleHeight, DunFr[4][4] * scaleWidth, DunFr[4][5] * scaleHeight));
				Bg.setColor(Color.white);

				Bg.draw(new Line2D.Double(DunFr[4][0] * scaleWidth, DunFr[4][1] * scaleHeight, DunFr[2][0] * scaleWidth, DunFr[2][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[2][0] * scaleWidth, DunFr[2][1] * scaleHeight, DunFr[2][0] * scaleWidth, DunFr[2][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[2][0] * scaleWidth, DunFr[2][3] * scaleHeight, DunFr[4][0] * scaleWidth, DunFr[4][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[4][0] * scaleWidth, DunFr[4][3] * scaleHeight, DunFr[4][0] * scaleWidth, DunFr[4][1] * scaleHeight));

				if(Wall[16] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[7][3] * scaleWidth, DoorFrY[7][3] * scaleHeight, DoorFrX[7][0] * scaleWidth, DoorFrY[7][0] * scaleHeight));	//L14Door
					Bg.draw(new Line2D.Double(DoorFrX[7][0] * scaleWidth, DoorFrY[7][0] * scaleHeight, DoorFrX[7][1] * scaleWidth, DoorFrY[7][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[7][1] * scaleWidth, DoorFrY[7][1] * scaleHeight, DoorFrX[7][2] * scaleWidth, DoorFrY[7][2] * scaleHeight));

				}
			}
		}

		//L9

		if(Space[7] > 0) {
			if(spaceCheck(7)) {
				if(Space[7] == 2 || Space[7] == 3 || Space[7] == 7) {
					pX = polyValueSet(RoofFrX[6], scaleWidth);
					pY = polyValueSet(RoofFrY[6], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[7] == 2 || Space[7] == 4 || Space[7] == 7) {
					pX = polyValueSet(GroundFrX[6], scaleWidth);
					pY = polyValueSet(GroundFrY[6], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[7] == 5) {
					pX = polyValueSet(RoofFrX[6], scaleWidth);
					pY = polyValueSet(RoofFrY[6], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[7] == 6) {
					pX = polyValueSet(GroundFrX[6], scaleWidth);
					pY = polyValueSet(GroundFrY[6], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
				if(Space[7] == 1) {					//L8,9,10Space
					Bg.setColor(Color.black);
					Bg.fill(new Rectangle2D.Double((MainWin[0] - lineSize) * scaleWidth, DunFr[2][1] * scaleHeight, (DunFr[2][0] - MainWin[0]) * scaleWidth, DunFr[2][5] * scaleHeight));
					Bg.setColor(Color.white);
				}
			}
		}

		//L8

		if(Wall[17] > 0) {
			if(wallCheck(17)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[5][0] * scaleWidth, DunFr[5][1] * scaleHeight, DunFr[5][4] * scaleWidth, DunFr[5][5] * scaleHeight));
				Bg.setColor(Color.white);

				Bg.draw(new Line2D.Double(DunFr[5][0] * scaleWidth, DunFr[5][1] * scaleHeight, DunFr[5][2] * scaleWidth, DunFr[5][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[5][2] * scaleWidth, DunFr[5][1] * scaleHeight, DunFr[5][2] * scaleWidth, DunFr[5][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[5][2] * scaleWidth, DunFr[5][3] * scaleHeight, DunFr[5][0] * scaleWidth, DunFr[5][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[5][0] * scaleWidth, DunFr[5][3] * scaleHeight, DunFr[5][0] * scaleWidth, DunFr[5][1] * scaleHeight));

				if(Wall[17] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[8][3] * scaleWidth, DoorFrY[8][3] * scaleHeight, DoorFrX[8][0] * scaleWidth, DoorFrY[8][0] * scaleHeight));	//L8Door
					Bg.draw(new Line2D.Double(DoorFrX[8][0] * scaleWidth, DoorFrY[8][0] * scaleHeight, DoorFrX[8][1] * scaleWidth, DoorFrY[8][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[8][1] * scaleWidth, DoorFrY[8][1] * scaleHeight, DoorFrX[8][2] * scaleWidth, DoorFrY[8][2] * scaleHeight));
				}
			}
		}

		//L6

		if(Space[9] > 0) {
			if(spaceCheck(9)) {
				if(Space[9] == 2 || Space[9] == 3 || Space[9] == 7) {
					pX = polyValueSet(RoofFrX[7], scaleWidth);
					pY = polyValueSet(RoofFrY[7], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[9] == 2 || Space[9] == 4 || Space[9] == 7) {
					pX = polyValueSet(GroundFrX[7], scaleWidth);
					pY = polyValueSet(GroundFrY[7], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[9] == 5) {
					pX = polyValueSet(RoofFrX[7], scaleWidth);
					pY = polyValueSet(RoofFrY[7], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[9] == 6) {
					pX = polyValueSet(GroundFrX[7], scaleWidth);
					pY = polyValueSet(GroundFrY[7], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
				if(Space[9] == 1) {
					Bg.setColor(Color.black);
					Bg.fill(new Rectangle2D.Double((DunFr[2][2] + lineSize) * scaleWidth, DunFr[2][1] * scaleHeight, (MainWin[2] - DunFr[2][2]) * scaleWidth, DunFr[2][5] * scaleHeight));
					Bg.setColor(Color.white);
				}
			}
		}

		//L3

		if(Wall[10] > 0) {
			if(wallCheck(10)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[2][0] * scaleWidth, DunFr[2][1] * scaleHeight, DunFr[2][4] * scaleWidth, DunFr[2][5] * scaleHeight));
				Bg.setColor(Color.white);

				Bg.draw(new Line2D.Double(DunFr[2][0] * scaleWidth, DunFr[2][1] * scaleHeight, DunFr[2][2] * scaleWidth, DunFr[2][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[2][2] * scaleWidth, DunFr[2][1] * scaleHeight, DunFr[2][2] * scaleWidth, DunFr[2][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[2][2] * scaleWidth, DunFr[2][3] * scaleHeight, DunFr[2][0] * scaleWidth, DunFr[2][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[2][0] * scaleWidth, DunFr[2][3] * scaleHeight, DunFr[2][0] * scaleWidth, DunFr[2][1] * scaleHeight));

				if(Wall[10] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[2][3] * scaleWidth, DoorFrY[2][3] * scaleHeight, DoorFrX[2][0] * scaleWidth, DoorFrY[2][0] * scaleHeight));	//L3Door
					Bg.draw(new Line2D.Double(DoorFrX[2][0] * scaleWidth, DoorFrY[2][0] * scaleHeight, DoorFrX[2][1] * scaleWidth, DoorFrY[2][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[2][1] * scaleWidth, DoorFrY[2][1] * scaleHeight, DoorFrX[2][2] * scaleWidth, DoorFrY[2][2] * scaleHeight));
				}
			}
		}

		//M1

		if(Space[8] > 0) {
			if(wallCheck(10)) {
				if(Space[8] == 2 || Space[8] == 3 || Space[8] == 7) {
					pX = polyValueSet(RoofFrX[2], scaleWidth);
					pY = polyValueSet(RoofFrY[2], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[8] == 2 || Space[8] == 4 || Space[8] == 7) {
					pX = polyValueSet(GroundFrX[2], scaleWidth);
					pY = polyValueSet(GroundFrY[2], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[8] == 5) {
					pX = polyValueSet(RoofFrX[2], scaleWidth);
					pY = polyValueSet(RoofFrY[2], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[8] == 6) {
					pX = polyValueSet(GroundFrX[2], scaleWidth);
					pY = polyValueSet(GroundFrY[2], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}else if(Space[8] == 1) {					//M1Space
				if(spaceCheck(8)) {
					Bg.setColor(Color.black);
					Bg.fill(new Rectangle2D.Double((DunFr[1][0] + lineSize) * scaleWidth, DunFr[1][1] * scaleHeight, (DunFr[1][4] - (lineSize * 2)) * scaleWidth, DunFr[1][5] * scaleHeight));
					Bg.setColor(Color.white);
				}
			}
		}

		//R3

		if(Wall[18] > 0) {
			if(wallCheck(18)) {
				pX[0] = (int)(MainWin[2] * scaleWidth + lineSize); pX[1] = (int)(DunFr[5][2] * scaleWidth);
				pY[0] = (int)(DunFr[5][1] * scaleHeight); pY[1] = (int)(DunFr[5][1] * scaleHeight);
				pY[2] = (int)(DunFr[5][3] * scaleHeight); pY[3] = (int)(DunFr[5][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[18] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[9][3] * scaleWidth, DoorFrY[9][3] * scaleHeight, DoorFrX[9][0] * scaleWidth, DoorFrY[9][0] * scaleHeight));	//R3Door
					Bg.draw(new Line2D.Double(DoorFrX[9][0] * scaleWidth, DoorFrY[9][0] * scaleHeight, DoorFrX[9][1] * scaleWidth, DoorFrY[9][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[9][1] * scaleWidth, DoorFrY[9][1] * scaleHeight, DoorFrX[9][2] * scaleWidth, DoorFrY[9][2] * scaleHeight));
				}
			}
		}

		//Right edge space, shifted right by the line width

		if(Space[10] > 1) {
			if(spaceCheck(10)) {
				if(Space[10] == 2 || Space[10] == 3 || Space[10] == 7) {
					pX = polyValueSet(RoofFrX[13], scaleWidth);
					pY = polyValueSet(RoofFrY[13], scaleHeight);
					pX[0] += lineSize; pX[2] += lineSize; pX[3] += lineSize; pX[4] += lineSize;
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[10] == 2 || Space[10] == 4 || Space[10] == 7) {
					pX = polyValueSet(GroundFrX[13], scaleWidth);
					pY = polyValueSet(GroundFrY[13], scaleHeight);
					pX[0] += lineSize; pX[2] += lineSize; pX[3] += lineSize; pX[4] += lineSize;
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[10] == 5) {
					pX = polyValueSet(RoofFrX[13], scaleWidth);
					pY = polyValueSet(RoofFrY[13], scaleHeight);
					pX[0] += lineSize; pX[2] += lineSize; pX[3] += lineSize; pX[4] += lineSize;
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[10] == 6) {
					pX = polyValueSet(GroundFrX[13], scaleWidth);
					pY = polyValueSet(GroundFrY[13], scaleHeight);
					pX[0] += lineSize; pX[2] += lineSize; pX[3] += lineSize; pX[4] += lineSize;
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}
		}else if(Space[10] == 1) {
			if(spaceCheck(10)) {
				pX[0] = (int)(MainWin[2] * scaleWidth + lineSize); pX[1] = (int)(DunFr[5][2] * scaleWidth);
				pY[0] = (int)(DunFr[5][1] * scaleHeight); pY[1] = (int)(DunFr[5][1] * scaleHeight);
				pY[2] = (int)(DunFr[5][3] * scaleHeight); pY[3] = (int)(DunFr[5][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);

			}
		}

		//L14 Side Frame

		if(Wall[11] > 0) {
			if(wallCheck(11)) {
				pX[0] = (int)((ViewFr[1][0] * scaleWidth) - lineSize); pX[1] = (int)(DunFr[4][0] * scaleWidth);
				pY[0] = (int)(ViewFr[1][1] * scaleHeight); pY[1] = (int)(DunFr[4][1] * scaleHeight);
				pY[2] = (int)(DunFr[4][3] * scaleHeight); pY[3] = (int)(ViewFr[1][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[11] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[22][0] * scaleWidth, DoorFrY[22][0] * scaleHeight, DoorFrX[22][1] * scaleWidth, DoorFrY[22][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[22][1] * scaleWidth, DoorFrY[22][1] * scaleHeight, DoorFrX[22][2] * scaleWidth, DoorFrY[22][2] * scaleHeight));
				}
			}
		}

		//L3 Side Frame

		if(Wall[12] > 0) {
			if(wallCheck(12)) {
				pX[0] = (int)(DunFr[1][0] * scaleWidth); pX[1] = (int)(DunFr[2][0] * scaleWidth);
				pY[0] = (int)(DunFr[1][1] * scaleHeight); pY[1] = (int)(DunFr[2][1] * scaleHeight);
				pY[2] = (int)(DunFr[2][3] * scaleHeight); pY[3] = (int)(DunFr[1][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[12] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[18][3] * scaleWidth, DoorFrY[18][3] * scaleHeight, DoorFrX[18][0] * scaleWidth, DoorFrY[18][0] * scaleHeight));	//L3Side-Frame
					Bg.draw(new Line2D.Double(DoorFrX[18][0] * scaleWidth, DoorFrY[18][0] * scaleHeight, DoorFrX[18][1] * scaleWidth, DoorFrY[18][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[18][1] * scaleWidth, DoorFrY[18][1] * scaleHeight, DoorFrX[18][2] * scaleWidth, DoorFrY[18][2] * scaleHeight));
				}
			}
		}

		//R4 Side Frame

		if(Wall[13] > 0) {
			if(wallCheck(13)) {
				pX[0] = (int)(DunFr[2][2] * scaleWidth); pX[1] = (int)(DunFr[1][2] * scaleWidth);
				pY[0] = (int)(DunFr[2][1] * scaleHeight); pY[1] = (int)(DunFr[1][1] * scaleHeight);
				pY[2] = (int)(DunFr[1][3] * scaleHeight); pY[3] = (int)(DunFr[2][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[13] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[19][3] * scaleWidth, DoorFrY[19][3] * scaleHeight, DoorFrX[19][0] * scaleWidth, DoorFrY[19][0] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[19][0] * scaleWidth, DoorFrY[19][0] * scaleHeight, DoorFrX[19][1] * scaleWidth, DoorFrY[19][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[19][1] * scaleWidth, DoorFrY[19][1] * scaleHeight, DoorFrX[19][2] * scaleWidth, DoorFrY[19][2] * scaleHeight));
				}
			}
		}

		//R14 Side Frame

		if(Wall[14] > 0) {
			if(wallCheck(14)) {
				pX[0] = (int)((ViewFr[1][2] * scaleWidth) + lineSize); pX[1] = (int)(DunFr[5][2] * scaleWidth);
				pY[0] = (int)(ViewFr[1][1] * scaleHeight); pY[1] = (int)(DunFr[5][1] * scaleHeight);
				pY[2] = (int)(DunFr[5][3] * scaleHeight); pY[3] = (int)(ViewFr[1][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[14] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[23][3] * scaleWidth, DoorFrY[23][3] * scaleHeight, DoorFrX[23][0] * scaleWidth, DoorFrY[23][0] * scaleHeight));	//R14Door
					Bg.draw(new Line2D.Double(DoorFrX[23][0] * scaleWidth, DoorFrY[23][0] * scaleHeight, DoorFrX[23][1] * scaleWidth, DoorFrY[23][1] * scaleHeight));
				}
			}
		}

		//L2

		if(Wall[8] > 0) {
			if(wallCheck(8)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(MainWin[0] * scaleWidth, DunFr[1][1] * scaleHeight, (DunFr[1][0] - MainWin[0]) * scaleWidth, DunFr[1][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(MainWin[0] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][0] * scaleWidth, DunFr[1][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][0] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][0] * scaleWidth, DunFr[1][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][0] * scaleWidth, DunFr[1][3] * scaleHeight, MainWin[0] * scaleWidth, DunFr[1][3] * scaleHeight));

				if(Wall[8] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[4][0] * scaleWidth, DoorFrY[4][0] * scaleHeight, DoorFrX[4][1] * scaleWidth, DoorFrY[4][1] * scaleHeight));	//L2Door
					Bg.draw(new Line2D.Double(DoorFrX[4][1] * scaleWidth, DoorFrY[4][1] * scaleHeight, DoorFrX[4][2] * scaleWidth, DoorFrY[4][2] * scaleHeight));
				}
			}
		}

		//L2,3,4Space

		if(Space[3] > 0) {
			if(spaceCheck(3)) {
				if(Space[3] == 2 || Space[3] == 3 || Space[3] == 7) {
					pX = polyValueSet(RoofFrX[4], scaleWidth);
					pY = polyValueSet(RoofFrY[4], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 4));
				}
				if(Space[3] == 2 || Space[3] == 4 || Space[3] == 7) {
					pX = polyValueSet(GroundFrX[4], scaleWidth);
					pY = polyValueSet(GroundFrY[4], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 4));
				}
				if(Space[3] == 5) {
					Bg.draw(new Line2D.Double(RoofFrX[4][0] * scaleWidth, RoofFrY[4][0] * scaleHeight, RoofFrX[4][1] * scaleWidth, RoofFrY[4][1] * scaleHeight));
					Bg.draw(new Line2D.Double(RoofFrX[4][1] * scaleWidth, RoofFrY[4][1] * scaleHeight, RoofFrX[4][2] * scaleWidth, RoofFrY[4][2] * scaleHeight));
					Bg.draw(new Line2D.Double(RoofFrX[4][2] * scaleWidth, RoofFrY[4][2] * scaleHeight, RoofFrX[4][3] * scaleWidth, RoofFrY[4][3] * scaleHeight));
				}else if(Space[3] == 6) {
					Bg.draw(new Line2D.Double(GroundFrX[4][0] * scaleWidth, GroundFrY[4][0] * scaleHeight, GroundFrX[4][1] * scaleWidth, GroundFrY[4][1] * scaleHeight));
					Bg.draw(new Line2D.Double(GroundFrX[4][1] * scaleWidth, GroundFrY[4][1] * scaleHeight, GroundFrX[4][2] * scaleWidth, GroundFrY[4][2] * scaleHeight));
					Bg.draw(new Line2D.Double(GroundFrX[4][2] * scaleWidth, GroundFrY[4][2] * scaleHeight, GroundFrX[4][3] * scaleWidth, GroundFrY[4][3] * scaleHeight));
				}
				if(Space[3] == 1) {					//L2,3,4Space
					Bg.setColor(Color.black);
					Bg.fill(new Rectangle2D.Double((MainWin[0] - lineSize) * scaleWidth, DunFr[1][1] * scaleHeight, (DunFr[1][0] - MainWin[0]) * scaleWidth, DunFr[1][5] * scaleHeight));
					Bg.setColor(Color.white);
				}
			}
		}

		//L1

		if(Wall[9] > 0) {
			if(wallCheck(9)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[1][2] * scaleWidth, DunFr[1][1] * scaleHeight, (MainWin[2] - DunFr[1][2]) * scaleWidth, DunFr[1][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(MainWin[2] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][2] * scaleWidth, DunFr[1][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][2] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][2] * scaleWidth, DunFr[1][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][2] * scaleWidth, DunFr[1][3] * scaleHeight, MainWin[2] * scaleWidth, DunFr[1][3] * scaleHeight));

				if(Wall[9] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[5][3] * scaleWidth, DoorFrY[5][3] * scaleHeight, DoorFrX[5][0] * scaleWidth, DoorFrY[5][0] * scaleHeight));	//L1Door
					Bg.draw(new Line2D.Double(DoorFrX[5][0] * scaleWidth, DoorFrY[5][0] * scaleHeight, DoorFrX[5][1] * scaleWidth, DoorFrY[5][1] * scaleHeight));
				}
			}
		}

		//R2,3,4Space

		if(Space[5] > 0) {
			if(spaceCheck(5)) {
				if(Space[5] == 2 || Space[5] == 3 || Space[5] == 7) {
					pX = polyValueSet(RoofFrX[5], scaleWidth);
					pY = polyValueSet(RoofFrY[5], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 4));
				}
				if(Space[5] == 2 || Space[5] == 4 || Space[5] == 7) {
					pX = polyValueSet(GroundFrX[5], scaleWidth);
					pY = polyValueSet(GroundFrY[5], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 4));
				}
				if(Space[5] == 5) {
					Bg.draw(new Line2D.Double(RoofFrX[5][1] * scaleWidth, RoofFrY[5][1] * scaleHeight, RoofFrX[5][0] * scaleWidth, RoofFrY[5][0] * scaleHeight));
					Bg.draw(new Line2D.Double(RoofFrX[5][0] * scaleWidth, RoofFrY[5][0] * scaleHeight, RoofFrX[5][3] * scaleWidth, RoofFrY[5][3] * scaleHeight));
					Bg.draw(new Line2D.Double(RoofFrX[5][3] * scaleWidth, RoofFrY[5][3] * scaleHeight, RoofFrX[5][2] * scaleWidth, RoofFrY[5][2] * scaleHeight));
				}else if(Space[5] == 6) {
					Bg.draw(new Line2D.Double(GroundFrX[5][1] * scaleWidth, GroundFrY[5][1] * scaleHeight, GroundFrX[5][0] * scaleWidth, GroundFrY[5][0] * scaleHeight));
					Bg.draw(new Line2D.Double(GroundFrX[5][0] * scaleWidth, GroundFrY[5][0] * scaleHeight, GroundFrX[5][3] * scaleWidth, GroundFrY[5][3] * scaleHeight));
					Bg.draw(new Line2D.Double(GroundFrX[5][3] * scaleWidth, GroundFrY[5][3] * scaleHeight, GroundFrX[5][2] * scaleWidth, GroundFrY[5][2] * scaleHeight));
				}
				if(Space[5] == 1) {					//R2,3,4Space
					Bg.setColor(Color.black);
					Bg.fill(new Rectangle2D.Double((DunFr[1][2] + lineSize) * scaleWidth, DunFr[1][1] * scaleHeight, (MainWin[2] - DunFr[1][2]) * scaleWidth, DunFr[1][5] * scaleHeight));
					Bg.setColor(Color.white);
				}
			}
		}

		//R1

		if(Wall[5] > 0) {
			if(wallCheck(5)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[1][0] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][4] * scaleWidth, DunFr[1][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(DunFr[1][0] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][2] * scaleWidth, DunFr[1][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][2] * scaleWidth, DunFr[1][1] * scaleHeight, DunFr[1][2] * scaleWidth, DunFr[1][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][2] * scaleWidth, DunFr[1][3] * scaleHeight, DunFr[1][0] * scaleWidth, DunFr[1][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[1][0] * scaleWidth, DunFr[1][3] * scaleHeight, DunFr[1][0] * scaleWidth, DunFr[1][1] * scaleHeight));

				if(Wall[5] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[1][3] * scaleWidth, DoorFrY[1][3] * scaleHeight, DoorFrX[1][0] * scaleWidth, DoorFrY[1][0] * scaleHeight));	//R1Door
					Bg.draw(new Line2D.Double(DoorFrX[1][0] * scaleWidth, DoorFrY[1][0] * scaleHeight, DoorFrX[1][1] * scaleWidth, DoorFrY[1][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[1][1] * scaleWidth, DoorFrY[1][1] * scaleHeight, DoorFrX[1][2] * scaleWidth, DoorFrY[1][2] * scaleHeight));

				}
			}
		}

		//M1,2Space

		if(Space[4] > 0) {
			if(wallCheck(5)) {
				if(Space[4] == 2 || Space[4] == 3 || Space[4] == 7) {
					pX = polyValueSet(RoofFrX[1], scaleWidth);
					pY = polyValueSet(RoofFrY[1], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[4] == 2 || Space[4] == 4 || Space[4] == 7) {
					pX = polyValueSet(GroundFrX[1], scaleWidth);
					pY = polyValueSet(GroundFrY[1], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 5));
				}
				if(Space[4] == 5) {
					pX = polyValueSet(RoofFrX[1], scaleWidth);
					pY = polyValueSet(RoofFrY[1], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}else if(Space[4] == 6) {
					pX = polyValueSet(GroundFrX[1], scaleWidth);
					pY = polyValueSet(GroundFrY[1], scaleHeight);
					Bg.draw(new Polygon(pX, pY, 5));
				}
			}else if(Space[4] == 1) {					//M1,2Space
				if(spaceCheck(4)) {
					Bg.setColor(Color.black);
					Bg.fill(new Rectangle2D.Double((DunFr[0][0] + lineSize) * scaleWidth,
							DunFr[0][1] * scaleHeight, (DunFr[0][4] - (lineSize * 2) ) * scaleWidth, DunFr[0][5] * scaleHeight));
					Bg.setColor(Color.white);
				}
			}
		}

		//L1 Side Frame

 		if(Wall[6] > 0) {
			if(wallCheck(6)) {
				pX[0] = (int)(DunFr[0][0] *  scaleWidth); pX[1] = (int)(DunFr[1][0] * scaleWidth);
				pY[0] = (int)(DunFr[0][1] *  scaleHeight); pY[1] = (int)(DunFr[1][1] * scaleHeight);
				pY[2] = (int)(DunFr[1][3] *  scaleHeight); pY[3] = (int)(DunFr[0][3] * scaleHeight);
				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[6] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[16][3] * scaleWidth, DoorFrY[16][3] * scaleHeight, DoorFrX[16][0] * scaleWidth, DoorFrY[16][0] * scaleHeight));	//L1Door
					Bg.draw(new Line2D.Double(DoorFrX[16][0] * scaleWidth, DoorFrY[16][0] * scaleHeight, DoorFrX[16][1] * scaleWidth, DoorFrY[16][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[16][1] * scaleWidth, DoorFrY[16][1] * scaleHeight, DoorFrX[16][2] * scaleWidth, DoorFrY[16][2] * scaleHeight));
				}
			}
		}

		//R1 Side Frame

 		if(Wall[7] > 0) {
 			if(wallCheck(7)) {
 				pX[0] = (int)(DunFr[1][2] * scaleWidth); pX[1] = (int)(DunFr[0][2] * scaleWidth);
 				pY[0] = (int)(DunFr[1][1] *  scaleHeight); pY[1] = (int)(DunFr[0][1] * scaleHeight);
 				pY[2] = (int)(DunFr[0][3] *  scaleHeight); pY[3] = (int)(DunFr[1][3] * scaleHeight);
 				pX[2] = pX[1]; pX[3] = pX[0]; pX[4] = pX[0]; pY[4] = pY[0];

 				Bg.setColor(Color.black);
				Bg.fill(new Polygon(pX, pY, 5));
				Bg.setColor(Color.white);
 				Bg.draw(new Polygon(pX, pY, 5));

				if(Wall[7] == 2) {
					Bg.draw(new Line2D.Double(DoorFrX[17][3] * scaleWidth, DoorFrY[17][3] * scaleHeight, DoorFrX[17][0] * scaleWidth, DoorFrY[17][0] * scaleHeight));	//R1Door
					Bg.draw(new Line2D.Double(DoorFrX[17][0] * scaleWidth, DoorFrY[17][0] * scaleHeight, DoorFrX[17][1] * scaleWidth, DoorFrY[17][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[17][1] * scaleWidth, DoorFrY[17][1] * scaleHeight, DoorFrX[17][2] * scaleWidth, DoorFrY[17][2] * scaleHeight));
				}
			}
		}

		//M1

		if(Wall[3] > 0) {
			if(wallCheck(3)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(MainWin[0] * scaleWidth, DunFr[0][1] * scaleHeight, (DunFr[0][0] - MainWin[0]) * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(MainWin[0] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][0] * scaleWidth, DunFr[0][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][3] * scaleHeight, MainWin[0] * scaleWidth, DunFr[0][3] * scaleHeight));
			}
		}

		if(Space[1] == 1) {					//M2Space
			if(spaceCheck(1)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double((MainWin[0] - lineSize) * scaleWidth, DunFr[0][1] * scaleHeight, (DunFr[0][0] - MainWin[0]) * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
			}
		}

		//MainSpace

		if(Wall[0] > 0) {
			if(wallCheck(0)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][4] * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][2] * scaleWidth, DunFr[0][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][3] * scaleHeight, DunFr[0][0] * scaleWidth, DunFr[0][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][3] * scaleHeight, DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight));

				if(Wall[0] == 2 || Wall[0] == 4) {
					if(Wall[0] == 4) {
						Bg.setColor(new Color(100, 100, 100));
						i = lineSize / 2.0F;
					}else {
						i = 0.0;
					}

					Bg.draw(new Line2D.Double(DoorFrX[0][3] * scaleWidth, DoorFrY[0][3] * scaleHeight - i, DoorFrX[0][0] * scaleWidth, DoorFrY[0][0] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[0][0] * scaleWidth, DoorFrY[0][0] * scaleHeight, DoorFrX[0][1] * scaleWidth, DoorFrY[0][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[0][1] * scaleWidth, DoorFrY[0][1] * scaleHeight, DoorFrX[0][2] * scaleWidth, DoorFrY[0][2] * scaleHeight - i));

					if(Wall[0] == 4) {
						Bg.setColor(Color.white);
					}
				}
			}
		}

		if(Space[0] > 1) {						//MainSpaceGroundRoof
			if(wallCheck(0)) {
				if(Space[0] == 2 || Space[0] == 3 || Space[0] == 7) {
					pX = polyValueSet(RoofFrX[0], scaleWidth);
					pY = polyValueSet(RoofFrY[0], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 4));
				}
				if(Space[0] == 2 || Space[0] == 4 || Space[0] == 7) {
					pX = polyValueSet(GroundFrX[0], scaleWidth);
					pY = polyValueSet(GroundFrY[0], scaleHeight);
					Bg.fill(new Polygon(pX, pY, 4));
				}
				if(Space[0] == 5) {
					Bg.draw(new Line2D.Double(RoofFrX[0][0] * scaleWidth, RoofFrY[0][0] * scaleHeight, RoofFrX[0][3] * scaleWidth, RoofFrY[0][3] * scaleHeight));
					Bg.draw(new Line2D.Double(RoofFrX[0][3] * scaleWidth, RoofFrY[0][3] * scaleHeight, RoofFrX[0][2] * scaleWidth, RoofFrY[0][2] * scaleHeight));
					Bg.draw(new Line2D.Double(RoofFrX[0][2] * scaleWidth, RoofFrY[0][2] * scaleHeight, RoofFrX[0][1] * scaleWidth, RoofFrY[0][1] * scaleHeight));
				}else if(Space[0] == 6) {
					Bg.draw(new Line2D.Double(GroundFrX[0][3] * scaleWidth, GroundFrY[0][3] * scaleHeight, GroundFrX[0][0] * scaleWidth, GroundFrY[0][0] * scaleHeight));
					Bg.draw(new Line2D.Double(GroundFrX[0][0] * scaleWidth, GroundFrY[0][0] * scaleHeight, GroundFrX[0][1] * scaleWidth, GroundFrY[0][1] * scaleHeight));
					Bg.draw(new Line2D.Double(GroundFrX[0][1] * scaleWidth, GroundFrY[0][1] * scaleHeight, GroundFrX[0][2] * scaleWidth, GroundFrY[0][2] * scaleHeight));
				}
			}
		}

		if(Wall[4] > 0) {						//M3
			if(wallCheck(4)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight, (MainWin[2] - DunFr[0][2]) * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(MainWin[2] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][2] * scaleWidth, DunFr[0][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][3] * scaleHeight, MainWin[2] * scaleWidth, DunFr[0][3] * scaleHeight));
			}
		}

		if(Space[2] == 1) {					//M3Space
			if(spaceCheck(2)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double((DunFr[0][2] + lineSize) * scaleWidth, DunFr[0][1] * scaleHeight, (MainWin[2] - DunFr[0][2]) * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
			}
		}

		if(Wall[1] > 0) {								// M2
			if(wallCheck(1)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(MainWin[0] * scaleWidth, DunFr[0][1] * scaleHeight, (DunFr[0][0] - MainWin[0]) * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(ViewFr[0][0] * scaleWidth, ViewFr[0][1] * scaleHeight, DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][0] * scaleWidth, DunFr[0][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][0] * scaleWidth, DunFr[0][3] * scaleHeight, ViewFr[0][0] * scaleWidth, ViewFr[0][3] * scaleHeight));

				if(Wall[1] == 2 || Wall[1] == 4) {					//Door
					if(Wall[1] == 4) {
						Bg.setColor(new Color(100, 100, 100));
						i = lineSize / 2.0F;
					}else {
						i = 0.0;
					}

					Bg.draw(new Line2D.Double(DoorFrX[14][0] * scaleWidth, DoorFrY[14][0] * scaleHeight, DoorFrX[14][1] * scaleWidth, DoorFrY[14][1] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[14][1] * scaleWidth, DoorFrY[14][1] * scaleHeight, DoorFrX[14][2] * scaleWidth, DoorFrY[14][2] * scaleHeight - i));

					if(Wall[1] == 4) {
						Bg.setColor(Color.white);
					}
				}
			}
		}

		if(Wall[2] > 0) {						//M4
			if(wallCheck(2)) {
				Bg.setColor(Color.black);
				Bg.fill(new Rectangle2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight, (MainWin[2] - DunFr[0][2]) * scaleWidth, DunFr[0][5] * scaleHeight));
				Bg.setColor(Color.white);
				Bg.draw(new Line2D.Double(ViewFr[0][2] * scaleWidth, ViewFr[0][1] * scaleHeight, DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][1] * scaleHeight, DunFr[0][2] * scaleWidth, DunFr[0][3] * scaleHeight));
				Bg.draw(new Line2D.Double(DunFr[0][2] * scaleWidth, DunFr[0][3] * scaleHeight, ViewFr[0][2] * scaleWidth, ViewFr[0][3] * scaleHeight));

				if(Wall[2] == 2 || Wall[2] == 4) {				//Door
					if(Wall[2] == 4) {
						Bg.setColor(new Color(100, 100, 100));
						i = lineSize / 2.0F;
					}else {
						i = 0.0;
					}

					Bg.draw(new Line2D.Double(DoorFrX[15][3] * scaleWidth, DoorFrY[15][3] * scaleHeight - i, DoorFrX[15][0] * scaleWidth, DoorFrY[15][0] * scaleHeight));
					Bg.draw(new Line2D.Double(DoorFrX[15][0] * scaleWidth, DoorFrY[15][0] * scaleHeight, DoorFrX[15][1] * scaleWidth, DoorFrY[15][1] * scaleHeight));

					if(Wall[2] == 4) {
						Bg.setColor(Color.white);
					}
				}
			}
		}
	}

	private String getStatusColor(PcModel pc) {
		String color;
		int temp = pc.getValue("state");
		if (temp == 6) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_LOST");
		} else if (temp == 5) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_ASHED");
		} else if (temp == 4) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_DEAD");
		} else if (temp == 3) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_STONED");
		} else if (temp == 2) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_PARALYZED");
		} else if (pc.getValue("asleep") < 0) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_FAINTED");
		} else if (pc.getValue("asleep") > 0) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_ASLEEP");
		} else if (pc.getValue("noBreath") > 0) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_RESTRAINED");
		} else if (temp == 1) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_AFRAID");
		} else if (pc.getValueBoolean("sealSpell")) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_SEAL_SPELL");
		} else if (pc.getValue("silence") != 0) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_SILENCE");
		} else if (pc.getValue("poison") > 0) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_POISONED");
		} else if (pc.getValue("hate") > -1) {
			color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HATED");
		} else {
			double hpPer;
			if (pc.getValue("hpMax") < 1) {
				hpPer = 0;
			} else {
				hpPer = (double) pc.getValue("hp") / pc.getValue("hpMax");
			}
			if (hpPer <= 0.1) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_10_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.2) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_20_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.3) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_30_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.4) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_40_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.5) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_50_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.6) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_60_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.7) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_70_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.8) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_80_PERCENTOR_OR_UNDER");
			} else if (hpPer <= 0.9) {
				color = Gm.DEFAULT_MESAGE.get("_STATUS_COLOR_HP_90_PERCENTOR_OR_UNDER");
			} else {
				color = "ffffff";
			}
		}
		return color;
	}

	//"rrggbb"形式の色をR,G,Bの整数に変換
	public int[] getColorHexToInt(String color) {
		int[] result = new int[3];
		result[0] = Integer.parseInt(color.substring(0, 2), 16);
		result[1] = Integer.parseInt(color.substring(2, 4), 16);
		result[2] = Integer.parseInt(color.substring(4, 6), 16);
		return result;
	}

	/*この辺りからテレポート時の特殊チェック*/
	private boolean spaceNotTeleportCheck(String sp, String type) {
		boolean judge = false;
		String[] tags = sp.split("<>")[0].split(",");
		if (type.indexOf("b") > -1) {
			judge = Arrays.asList(tags).contains("b");
		} else if (type.indexOf("c") > -1) {
			if (Arrays.asList(tags).contains("c0")) {
				judge = true;
			} else if (Arrays.asList(tags).contains("c1")) {
				judge = true;
			} else if (Arrays.asList(tags).contains("c2")) {
				judge = true;
			}
		}
		return judge;
	}

	/*この辺りから描画・描写メソッド*/

	/**
	 * ダンジョン画面にアフィン変換を適用するためのメソッド
	 */
	private AffineTransform dungeonGraphic(BufferedImage img, double iw, double ih, double windowScale, double posX, double posY, double resizePercentW, double resizePercentH) {
		double zoom = (MainWin[4] * windowScale) * resizePercentW / img.getWidth();
		double zoomH = (MainWin[5] * windowScale) * resizePercentH / img.getHeight();
		AffineTransform rg = new AffineTransform();
		rg.setToScale(zoom * iw, zoomH * ih);
		double inW = MainWin[4] * (1d - windowScale) / 2;
		double inH = MainWin[5] * (1d - windowScale) / 2;
		rg.translate(((MainWin[0] + inW + posX) / zoom), ((MainWin[1] + inH + posY) / zoomH));
		return rg;
	} // [0], [1]: position; [4]: width; [5]: height
	
	// Values per graphic: polySize, posX, posY, width factor, height factor
	private AffineTransform dungeonGraphicNum(BufferedImage dungeon,
			double scaleX, double scaleY, int dungeonNum)
	{
		double[] DGnum = new double[5];
		if (dungeonNum == 1){ // Main corridor
			DGnum[0] = 1;
			DGnum[1] = -500.8;
			DGnum[2] = 117.3;
			DGnum[3] = 5.55;
			DGnum[4] = 0.5;
		}else if (dungeonNum == 2){ // Main corridor
			DGnum[0] = 1;
			DGnum[1] = 720.6;
			DGnum[2] = 92.8;
			DGnum[3] = 5.55;
			DGnum[4] = 0.5;
		}else if (dungeonNum == 3){// 2square corridor corner
			DGnum[0] = 0.121;
			DGnum[1] = -53.2;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 4){// 2square corridor
			DGnum[0] = 0.121;
			DGnum[1] = -26.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 5){// 3wall corridor - left
			DGnum[0] = 0.222;
			DGnum[1] = 10.4;
			DGnum[2] = 10.5;
			DGnum[3] = 1.19;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 6){// { closed 2 left} corr - 2 right
			DGnum[0] = 0.164;
			DGnum[1] = -0.3;
			DGnum[2] = 34;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 7){// { 2 open left} corr - closed 2 right
			DGnum[0] = 0.222;
			DGnum[1] = -47.8;
			DGnum[2] = 36.25;
			DGnum[3] = 1.19;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 8){// { closed 2 left} corr - closed 2 right
			DGnum[0] = 0.164;
			DGnum[1] = -35.75;
			DGnum[2] = -0.3;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 9){// 2square corridor corner
			DGnum[0] = 0.121;
			DGnum[1] = 53.2;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 10){// 2square corridor
			DGnum[0] = 0.121;
			DGnum[1] = 26.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 11){// 3wall corridor - right
			DGnum[0] = 0.222;
			DGnum[1] = 96.3;
			DGnum[2] = 10.5;
			DGnum[3] = 1.19;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 12){// { closed 2 left} corr - 2 right
			DGnum[0] = 0.164;
			DGnum[1] = 71.7;
			DGnum[2] = 34;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 13){// { 2 open left} corr - closed 2 right
			DGnum[0] = 0.222;
			DGnum[1] = 38.3;
			DGnum[2] = 36.25;
			DGnum[3] = 1.19;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 14){// { closed 2 left} corr - closed 2 right
			DGnum[0] = 0.164;
			DGnum[1] = 35.65;
			DGnum[2] = -0.3;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 15){// 2square corridor	
			DGnum[0] = 0.121;
			DGnum[1] = 0;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 16){// 3wall corridor - straight
			DGnum[0] = 0.222;
			DGnum[1] = 48.7;
			DGnum[2] = 10.5;
			DGnum[3] = 1;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 17){// { closed 2 left} corr - 2 right
			DGnum[0] = 0.164;
			DGnum[1] = 36;
			DGnum[2] = 34;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 18){// { 2 open left} corr - closed 2 right
			DGnum[0] = 0.222;
			DGnum[1] = -0.05;
			DGnum[2] = 36.1;
			DGnum[3] = 1;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 19){// { closed 2 left} corr - closed 2 right
			DGnum[0] = 0.164;
			DGnum[1] = -0.05;
			DGnum[2] = -0.3;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 20){// 3 Closed left, front?, right corridor - left
			DGnum[0] = 0.218;
			DGnum[1] = -47.8;
			DGnum[2] = 0.0;
			DGnum[3] = 0.67;
			DGnum[4] = 1;
		}else if (dungeonNum == 21){// 3 Closed left, front?, right corridor - left
			DGnum[0] = 0.218;
			DGnum[1] = -50.7;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 22){// n3 Closed right; front bottom right corr - right
			DGnum[0] = 0.218;
			DGnum[1] = 0.2;
			DGnum[2] = 0;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 23){// Closed front right bottom
			DGnum[0] = 0.218;
			DGnum[1] = -2.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 24){// front top, right bottom corridor right
			DGnum[0] = 0.218;
			DGnum[1] = 37.2;
			DGnum[2] = 0;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 25){// Closed front left bottom
			DGnum[0] = 0.218;
			DGnum[1] = 47.7;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 26){// { 3 closed right; front left bottom} corr - right
			DGnum[0] = 0.218;
			DGnum[1] = 63.7;
			DGnum[2] = 0;
			DGnum[3] = 0.67;
			DGnum[4] = 1;
		}else if (dungeonNum == 27){// corner end - NE corner
			DGnum[0] = 0.218;
			DGnum[1] = 95.7;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 28){// corner end - NE corner
			DGnum[0] = 0.218;
			DGnum[1] = -95.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 29){
			DGnum[0] = 0.218;
			DGnum[1] = -47.7;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 30){
			DGnum[0] = 0.395;
			DGnum[1] = 19.4;
			DGnum[2] = 18.7;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 31){
			DGnum[0] = 0.291;
			DGnum[1] = 1.7;
			DGnum[2] = 60;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 32){
			DGnum[0] = 0.395;
			DGnum[1] = -84.7;
			DGnum[2] = 64.2;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 33){
			DGnum[0] = 0.291;
			DGnum[1] = -62.4;
			DGnum[2] = -0.8;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 34){
			DGnum[0] = 0.218;
			DGnum[1] = 95.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 35){
			DGnum[0] = 0.218;
			DGnum[1] = 47.7;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 36){
			DGnum[0] = 0.395;
			DGnum[1] = 171.4;
			DGnum[2] = 18.7;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 37){
			DGnum[0] = 0.291;
			DGnum[1] = 126.3;
			DGnum[2] = 60;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 38){
			DGnum[0] = 0.395;
			DGnum[1] = 68;
			DGnum[2] = 64.2;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 39){
			DGnum[0] = 0.291;
			DGnum[1] = 62.2;
			DGnum[2] = -0.8;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 40){
			DGnum[0] = 0.218;
			DGnum[1] = 0;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 41){
			DGnum[0] = 0.395;
			DGnum[1] = 86.8;
			DGnum[2] = 18.7;
			DGnum[3] = 1;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 42){
			DGnum[0] = 0.291;
			DGnum[1] = 64;
			DGnum[2] = 60;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 43){
			DGnum[0] = 0.395;
			DGnum[1] = -0.1;
			DGnum[2] = 64.2;
			DGnum[3] = 1;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 44){
			DGnum[0] = 0.291;
			DGnum[1] = -0.1;
			DGnum[2] = -0.8;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 45){
			DGnum[0] = 0.39;
			DGnum[1] = -84.5;
			DGnum[2] = 0;
			DGnum[3] = 0.65;
			DGnum[4] = 1;
		}else if (dungeonNum == 46){
			DGnum[0] = 0.392;
			DGnum[1] = 0.4;
			DGnum[2] = 0;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 47){
			DGnum[0] = 0.392;
			DGnum[1] = -4.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 48){
			DGnum[0] = 0.392;
			DGnum[1] = 66.8;
			DGnum[2] = 0;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 49){
			DGnum[0] = 0.392;
			DGnum[1] = 85.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 50){
			DGnum[0] = 0.39;
			DGnum[1] = 114.5;
			DGnum[2] = 0;
			DGnum[3] = 0.65;
			DGnum[4] = 1;
		}else if (dungeonNum == 51){
			DGnum[0] = 0.392;
			DGnum[1] = -85.8;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 52){
			DGnum[0] = 0.697;
			DGnum[1] = 33.2;
			DGnum[2] = 32.1;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 53){
			DGnum[0] = 0.516;
			DGnum[1] = 0;
			DGnum[2] = 108.5;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 54){
			DGnum[0] = 0.697;
			DGnum[1] = -148.4;
			DGnum[2] = 114.3;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 55){
			DGnum[0] = 0.516;
			DGnum[1] = -113.5;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 56){
			DGnum[0] = 0.392;
			DGnum[1] = 85.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 57){
			DGnum[0] = 0.697;
			DGnum[1] = 302.5;
			DGnum[2] = 32.1;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 58){
			DGnum[0] = 0.516;
			DGnum[1] = 226.6;
			DGnum[2] = 108.5;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 59){
			DGnum[0] = 0.697;
			DGnum[1] = 119.3;
			DGnum[2] = 114.3;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 60){
			DGnum[0] = 0.516;
			DGnum[1] = 113.1;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 61){
			DGnum[0] = 0.392;
			DGnum[1] = 0;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 62){
			DGnum[0] = 0.697;
			DGnum[1] = 153.3;
			DGnum[2] = 32.1;
			DGnum[3] = 1;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 63){
			DGnum[0] = 0.516;
			DGnum[1] = 113.3;
			DGnum[2] = 108.5;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 64){ 
			DGnum[0] = 0.697;
			DGnum[1] = -0.2;
			DGnum[2] = 114.3;
			DGnum[3] = 1;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 65){
			DGnum[0] = 0.516;
			DGnum[1] = -0.2;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 66){
			DGnum[0] = 0.7;
			DGnum[1] = 0.4;
			DGnum[2] = 0;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 67){
			DGnum[0] = 0.7;
			DGnum[1] = -8.3;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 68){
			DGnum[0] = 0.7;
			DGnum[1] = 119.5;
			DGnum[2] = 0;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 69){
			DGnum[0] = 0.7;
			DGnum[1] = 153;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 70){
			DGnum[0] = 0.7;
			DGnum[1] = -153.6;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 71){
			DGnum[0] = 0.7;
			DGnum[1] = 153;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 72){ 
			DGnum[0] = 0.7;
			DGnum[1] = 0;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 73){ 
			DGnum[0] = 1.232;
			DGnum[1] = 271.1;
			DGnum[2] = 56.1;
			DGnum[3] = 1;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 74){
			DGnum[0] = 0.911;
			DGnum[1] = 200.5;
			DGnum[2] = 192.0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 75){
			DGnum[0] = 1.232;
			DGnum[1] = -0.2;
			DGnum[2] = 202.6;
			DGnum[3] = 1;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 76){
			DGnum[0] = 0.911;
			DGnum[1] = -0.2;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 77){ 
			DGnum[0] = 1.25;
			DGnum[1] = 0.4;
			DGnum[2] = -0.3;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 78){
			DGnum[0] = 1.25;
			DGnum[1] = 213.5;
			DGnum[2] = -0.3;
			DGnum[3] = 0.22;
			DGnum[4] = 1;
		}else if (dungeonNum == 79){ 
			DGnum[0] = 0.121;
			DGnum[1] = -100;
			DGnum[2] = 0;
			DGnum[3] = 9;
			DGnum[4] = 1;
		}else if (dungeonNum == 80){ 
			DGnum[0] = 0.222;
			DGnum[1] = -18;
			DGnum[2] = 10.5;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 81){
			DGnum[0] = 0.164;
			DGnum[1] = -35.3;
			DGnum[2] = 34;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 82){
			DGnum[0] = 0.222;
			DGnum[1] = -94.8;
			DGnum[2] = 36.25;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 83){
			DGnum[0] = 0.164;
			DGnum[1] = -71.4;
			DGnum[2] = -0.3;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 84){
			DGnum[0] = 0.222;
			DGnum[1] = 143.5;
			DGnum[2] = 10.5;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 85){
			DGnum[0] = 0.164;
			DGnum[1] = 107.5;
			DGnum[2] = 34;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 86){
			DGnum[0] = 0.222;
			DGnum[1] = 66.5;
			DGnum[2] = 36.25;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 87){ 
			DGnum[0] = 0.164;
			DGnum[1] = 71.3;
			DGnum[2] = -0.3;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}else if (dungeonNum == 88){
			DGnum[0] = 0.395;
			DGnum[1] = -29.5;
			DGnum[2] = 18.7;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 89){
			DGnum[0] = 0.395;
			DGnum[1] = -166.8;
			DGnum[2] = 64.2;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 90){
			DGnum[0] = 0.395;
			DGnum[1] = 253;
			DGnum[2] = 18.7;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 91){
			DGnum[0] = 0.395;
			DGnum[1] = 116.5;
			DGnum[2] = 64.2;
			DGnum[3] = 1.57;
			DGnum[4] = 0.215;
		}else if (dungeonNum == 92){
			DGnum[0] = 1.232;
			DGnum[1] = 60.5;
			DGnum[2] = 56.1;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 93){ 
			DGnum[0] = 1.232;
			DGnum[1] = -263;
			DGnum[2] = 202.6;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 94){
			DGnum[0] = 1.232;
			DGnum[1] = 534;
			DGnum[2] = 56.1;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else if (dungeonNum == 95){
			DGnum[0] = 1.232;
			DGnum[1] = 210.7;
			DGnum[2] = 202.6;
			DGnum[3] = 1.19;
			DGnum[4] = 0.22;
		}else{ // Error graphic
			DGnum[0] = 1;
			DGnum[1] = 0;
			DGnum[2] = 0;
			DGnum[3] = 1;
			DGnum[4] = 1;
		}

		double sizeX = (MainWin[4] * DGnum[0] * DGnum[3]) / dungeon.getWidth(); 
		double sizeY = (MainWin[5] * DGnum[0] * DGnum[4]) / dungeon.getHeight();

		AffineTransform dgTransform = new AffineTransform(); 
			dgTransform.setToScale(sizeX * scaleX, sizeY * scaleY);
		
		double centralX = MainWin[4]*(1-DGnum[0]) / 2;  // For transforms with changing Size; Centre the grapic
		double centralY = MainWin[5]*(1-DGnum[0]) / 2;

		dgTransform.translate((MainWin[0] + centralX + DGnum[1]) / sizeX, (MainWin[1] + centralY + DGnum[2]) / sizeY);
		return dgTransform;
		
	} // end of dungeonGraphicNum method
	
	private int[] polyValueSet(double[] DGnum, double windowWidth)
	{
		int[] polySize = new int[5];
		double temp;
		
		temp = DGnum[0] * windowWidth;
		polySize[0] = (int) temp;
		temp = DGnum[1] * windowWidth;
		polySize[1] = (int) temp;
		temp = DGnum[2] * windowWidth;
		polySize[2] = (int) temp;
		temp = DGnum[3] * windowWidth;
		polySize[3] = (int) temp;
		temp = DGnum[0] * windowWidth; // Repeats the first value
		polySize[4] = (int) temp;

		return polySize;
	}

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

	public String strLengthFit(String msg, int l) // 文字列右詰め
	{
		msg = strCut(msg, l);
		StringBuffer sb = new StringBuffer(msg);
		int length = strCount(sb);

		for(int i=length; i<l; i++){
			sb.insert(0, " ");
		}

		return sb.toString();
	}

	public String strLengthFitBack(String msg, int l)
	{
		msg = strCut(msg, l);
		StringBuffer sb = new StringBuffer(msg);
		int length = strCount(sb);

		for(int i=length; i<l; i++){
			sb.append(" ");
		}

		return sb.toString();
	}

	public String strLengthFitCenter(String msg, int l)
	{
		msg = strCut(msg, l);
		StringBuffer sb = new StringBuffer(msg);
		int length = strCount(sb);//文字列の長さを調べる

		if(length < l) //長さが指定値未満の場合のみ
		{
			int y=(l-length)%2; //端数を求める
			int x=(l-length)/2; //端数を除いた半分を求める
			for(int i=x; 0<i; i--) sb.insert(0," "); //長さの半分だけ左にスペースを入れる
			for(int i=x; 0<i; i--) sb.append(" "); //長さの半分だけ右にスペースを入れる
			if(0<y) sb.append(" "); //端数分も右にスペースを入れる
		}

		return sb.toString();
	}

	public String strAlignFit(String msg, String alignType, int l)
	{
		StringBuffer sb = new StringBuffer();
		String[] msgs;
		String splitChar = "<br>";
		int length;

		if(alignType.equals("none"))
		{
			return msg;
		}

		msgs = msg.split(splitChar);
		length = msgs.length;
		for(int i=0; i<length; i++)
		{
			if(i > 0)
			{
				sb.append(splitChar);
			}
			if(alignType.equals("left"))
			{
				sb.append(strLengthFitBack(msgs[i], l));
			}
			else if(alignType.equals("right"))
			{
				sb.append(strLengthFit(msgs[i], l));
			}
			else if(alignType.equals("center"))
			{
				sb.append(strLengthFitCenter(msgs[i], l));
			}
		}

		return sb.toString();
	}

	public String strCut(String msg, int l) // 文字列切り詰め
	{
		if(l<0)
		{
			l = 0;
		}

		if(strCount(msg) <= l)
		{
			return msg;
		}

		if(msg.length() > l)
		{
			msg = msg.substring(0, l);
		}

		while(strCount(msg) > l)
		{
			msg = msg.substring(0, msg.length() - 1);
		}

		return msg;
	}

	public void bgCgSet(String name)
	{
		File file;
		ByteArrayInputStream fisC;
		FileInputStream fis;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadBgImageName = name;

		if(name.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadBgImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadBgImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadBgImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadBgImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/bg/");
					path.append(name);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadBgImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadBgImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadBgImage = null;
						}
					}
					else
					{
						ReadBgImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadBgImage = null;
				}
			}
		}

		if(ReadBgImage == null) ReadBgImageName = "";
	}

	public void clearReadBgImage()
	{
		ReadBgImage = null;
	}

	public void eventCgSet(String name, int w)
	{
		File file;
		ByteArrayInputStream fisC;
		FileInputStream fis;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadEventImageName = name;
		EventCgW = w;

		if(name.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadEventImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadEventImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadEventImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadEventImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/");
					path.append(name);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadEventImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadEventImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadEventImage = null;
						}
					}
					else
					{
						ReadEventImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadEventImage = null;
				}
			}
		}

		if(ReadEventImage == null) ReadEventImageName = "";
	}

	public void clearReadEventImage()
	{
		ReadEventImage = null;
	}

	public void clearEventImage()
	{
		ReadEventImageName = "";
		ReadEventImage = null;
	}

	public void faceCgSet(int n, String name)
	{
		File file;
		FileInputStream fis;
		ByteArrayInputStream fisC;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;
		int pcNum;

		if(n < 0)
		{
			ReadFaceImageName = name;
		}
		else
		{
			if(StatusSelectClassMode.equals("townTraining"))
			{
				pcNum = Gm.getPcNum(n);
			}
			else
			{
				pcNum = Gm.PARTY[Gm.getActiveParty()].getMember(n);
			}
			ReadFaceImageName = Gm.PC[pcNum].getName();
		}

		if(ReadFaceImageName.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadFaceImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadFaceImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadFaceImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadFaceImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/face/");
					path.append(ReadFaceImageName);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadFaceImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadFaceImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadFaceImage = null;
						}
					}
					else
					{
						ReadFaceImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadFaceImage = null;
				}
			}
		}

		if(ReadFaceImage == null) ReadFaceImageName = "";
	}

	public void clearReadFaceImage()
	{
		ReadFaceImage = null;
	}

	public void clearFaceImage()
	{
		ReadFaceImageName = "";
		ReadFaceImage = null;
	}

	public void statusCgSet(String name)
	{
		File file;
		FileInputStream fis;
		ByteArrayInputStream fisC;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadStatusImageName = name;

		if(ReadStatusImageName.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadStatusImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadStatusImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadStatusImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadStatusImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/");
					path.append(ReadStatusImageName);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadStatusImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadStatusImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadStatusImage = null;
						}
					}
					else
					{
						ReadStatusImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadStatusImage = null;
				}
			}
		}

		if(ReadStatusImage == null) ReadStatusImageName = "";
	}

	public void clearReadStatusImage()
	{
		ReadStatusImage = null;
	}

	public void clearStatusImage()
	{
		ReadStatusImageName = "";
		ReadStatusImage = null;
	}

	public boolean cgSet(int n, String name, int x, int y, int xt, int yt, boolean t)
	{
		File file;
		FileInputStream fis;
		ByteArrayInputStream fisC;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadImageName[n] = name;
		if(x > -1) CgX[n] = x;
		if(y > -1) CgY[n] = y;
		if(xt > -1) CgXT[n] = xt;
		if(yt > -1) CgYT[n] = yt;
		CgTransparent[n] = t;
		MozaicImage[n] = 0;

		if(name.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadImage[n] = null;
		}
		else
		{
			for(int i=0, max1=extAry.length; i<max1; i++)
			{
				extAryAll[extCount] = extAry[i];
				extCount++;
				extAryAll[extCount] = extAryL[i];
				extCount++;
			}

			int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
			ReadImage[n] = null;

			for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadImage[n] == null); i++)
			{
				hr = (i==0 ? "_HR" : "");

				for(int j=0; (j<max2 && ReadImage[n] == null); j++)
				{
					try
					{
						path = new StringBuffer(Gm.DIR_PATH + "graphic/");
						path.append(name);
						path.append(hr);
						path.append(".");
						path.append(extAryAll[j]);
						if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
						{
							try
							{
								file = new File(path.toString());
								if(!file.exists())
								{
									// DATが無ければ残りの拡張子は探さない
									ReadImage[n] = null;
									break;
								}
								byte encrypted[] = new byte[(int)file.length()];

								fis = new FileInputStream(file);
								fis.read(encrypted);
								fis.close();

								Cipher desCipher = Cipher.getInstance("DES");
								desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
								byte decryptData[] = desCipher.doFinal(encrypted);

								fisC = new ByteArrayInputStream(decryptData);
								ReadImage[n] = ImageIO.read(fisC);
								fisC.close();
							}
							catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
							{
								ReadImage[n] = null;
							}
						}
						else
						{
							ReadImage[n] = ImageIO.read(new File(path.toString()));
						}
					}
					catch(Exception e)
					{
						ReadImage[n] = null;
					}
				}
			}

			if(ReadImage[n] == null) ReadImageName[n] = "";
			else if(CgTransparent[n]) transparent(n);
		}
		if(ReadImage[n] == null) return false;

		int max1=ReadImage[n].getWidth(), max2=ReadImage[n].getHeight();
		int x1, y1;
		ReadImageAlpha[n] = new int[max1][max2];

		for(x1=0; x1<max1; x1++){
			for(y1=0; y1<max2; y1++){
				ReadImageAlpha[n][x1][y1] = (ReadImage[n].getRGB(x1, y1) >> 24) & 0xFF;
			}
		}

		return true;
	}

	public void cgView(int n, boolean t)
	{
		CgView[n] = t;
	}

	public void cgClear(int n)
	{
		ReadImageName[n] = "";
		ReadImage[n] = null;
		CgX[n] = 0;
		CgY[n] = 0;
		CgXT[n] = 0;
		CgYT[n] = 0;
		CgTransparent[n] = false;
		CgView[n] = true;
		MozaicImage[n] = 0;
	}

	public void cgImageClear()
	{
		for(int i=0, max1=ReadImage.length; i<max1; i++)
		{
			ReadImage[i] = null;
		}
	}

	public void cgCopy(int n, int o, boolean cf)
	{
		int colorbuf[][];
		int max1, max2;
		int x, y;

		ReadImageName[o] = ReadImageName[n];
		if(cf)
		{
			CgX[o] = CgX[n];
			CgY[o] = CgY[n];
			CgXT[o] = CgXT[n];
			CgYT[o] = CgYT[n];
		}
		CgTransparent[o] = CgTransparent[n];
		MozaicImage[o] = MozaicImage[n];
		max1 = ReadImage[n].getWidth();
		max2 = ReadImage[n].getHeight();
		colorbuf = new int[max1][max2];

		for(x=0; x<max1; x++){
			for(y=0; y<max2; y++){
				colorbuf[x][y] = ReadImage[n].getRGB(x, y);
			}
		}

		ReadImage[o] = new BufferedImage(max1, max2, BufferedImage.TYPE_INT_ARGB);
		ReadImageAlpha[o] = new int[max1][max2];
		for(x=0; x<max1; x++){
			for(y=0; y<max2; y++){
				ReadImage[o].setRGB(x, y, colorbuf[x][y]);
				ReadImageAlpha[o][x][y] = ReadImageAlpha[n][x][y];
			}
		}
	}

	public void cgMozaic(int Area, int Kind) {
		MozaicImage[Area] = Kind;
	}	

	public int imageLength() {
		return ReadImage.length;
	}

	public boolean imageNull(int na) {
		if (ReadImage[na] == null) return true;
		else return false;
	}

	public void setStrAryTmp(String[] instr) {
		StrAryTmp = new String[instr.length];
		int iLen = StrAryTmp.length;
		for (int i = 0 ; i < iLen ; i++) {
			StrAryTmp[i] = instr[i];
		}
	}
  //ダンジョングラフィック（壁紙）の設定
  public void setDungeonImage(String WallPaper) {
  	final String[] suffix = {"","_HR"};
  	final String imageList = "BMP,GIF,JPG,JPEG,PNG,DAT";
  	Boolean hqFlg = false;
  	Boolean reverseFlg = false;//鏡面処理フラグ
  	if (!(WallPaper.equals("") || Gm.getValue("dungeonImg")==0)) {
  		hqFlg = (Gm.getValue("dungeonImg")==1 ? false : true);
  		String srtmp = (hqFlg ? WallPaper+"<>HR" : WallPaper);
  		if (srtmp.equals(DungeonImageName)) return;
  		DungeonImageName = srtmp;
  	} else {
  		DungeonImageName = "";
  		int iLen = DungeonImage.length;
  		for (int i = 0 ; i < iLen ; i++) {
  			DungeonImage[i] = null;
  		}
  		return;
  	}
  	Gm.EH.setFlag("allStop",true);
  	int[] hr;
		if (!hqFlg) {hr = new int[]{0,1};}
		else {hr = new int[]{1,0};}
		//読み込むべきファイルリストを得る
		//拡張子は大文字、小文字の順
  	String[] sufArd = imageList.split(",");
  	String[] sufArdL = imageList.toLowerCase().split(",");
  	String[] sufSet = new String[sufArd.length*2];
  	int iLen;
  	{
  		int prn = 0;
  		iLen = sufArd.length;
  		for (int i = 0 ; i < iLen ; i++) {
  			sufSet[prn] = sufArd[i];
  			++prn;
  			sufSet[prn] = sufArdL[i];
  			++prn;
  		}
  	}
  	String pathTmp = "";
  	StringBuffer tmp;
			String[] Ary = WallPaper.split("<->",-1);
  	for (int i = 0 ; i < 41 ; i++) {
				if (i == 0 || i == 3 || i == 9 || i == 10 || i == 11 || i == 14 || i == 17 || i == 20
						|| i == 21 || i == 22 || i == 30 || i == 31 || i == 32) {
					//以下、個別グラフィックの読み込み
					if (i == 0) {
						pathTmp = Ary[1];
					} else if (i == 3) {
						pathTmp = Ary[2];
					} else if (i == 9) {
						pathTmp = Ary[0];
					} else if (i == 11) {
						pathTmp = Ary[4];
					} else if (i == 14) {
						pathTmp = Ary[6];
					} else if (i == 20) {
						pathTmp = Ary[7];
					} else if (i == 30) {
						pathTmp = Ary[10];
					} else if (i == 31) {
						pathTmp = Ary[11];
					} else if (i == 32) {
						pathTmp = Ary[12];
					} else if (i == 10) {
						pathTmp = Ary[5];
						if (pathTmp.equals("")) {
							pathTmp = Ary[0];
						}
					} else if (i == 17) {
						pathTmp = Ary[3];
						if (pathTmp.equals("")) {
							pathTmp = Ary[6];
						}
					} else if (i == 21) {
						pathTmp = Ary[8];
						if (pathTmp.equals("")) {
							pathTmp = Ary[1];
							reverseFlg = true;
						}
					} else if (i == 22) {
						pathTmp = Ary[9];
						if (pathTmp.equals("")) {
							pathTmp = Ary[4];
						}
					}
					if (!pathTmp.matches("|none")) {// read image
						pathTmp = Gm.DIR_PATH + "graphic/dungeon/" + pathTmp;
						tmp = new StringBuffer(pathTmp);
						for (int j = 0 ; j < hr.length ; j++) {
							for (int k = 0 ; k < sufSet.length ; k++) {
								StringBuffer tmps = new StringBuffer(tmp.toString());
								tmps.append(suffix[hr[j]]);
								tmps.append(".");
								tmps.append(sufSet[k]);
								setDungeonImage2(tmps.toString(),sufSet[k],i);
								if (DungeonImage[i] != null) {break;}
							}
							if (DungeonImage[i] != null) {break;}
						}
					} else {
						DungeonImage[i] = null;
					}
				//その他の画像は読み込んだ画像を複製する
				} else if (i == 1 || i == 2) {
					DungeonImage[i] = (DungeonImage[0] == null ? null : copyDungeonImage(DungeonImage[0]));
				} else if (i >= 4 && i <= 8) {
					DungeonImage[i] = (DungeonImage[3] == null ? null : copyDungeonImage(DungeonImage[3]));
				} else if (i == 12 || i == 13 || i == 33 || i == 37) {
					DungeonImage[i] = (DungeonImage[11] == null ? null : copyDungeonImage(DungeonImage[11]));
				} else if (i == 15 || i == 16 || i == 34 || i == 38) {
					DungeonImage[i] = (DungeonImage[14] == null ? null : copyDungeonImage(DungeonImage[14]));
				} else if (i == 18 || i == 19 || i == 35 || i == 39) {
					DungeonImage[i] = (DungeonImage[17] == null ? null : copyDungeonImage(DungeonImage[17]));
				} else if (i == 23 || i == 24 || i == 36 || i == 40) {
					DungeonImage[i] = (DungeonImage[22] == null ? null : copyDungeonImage(DungeonImage[22]));
				}
   	}
   	//黒の生成
 		if (DungeonImage[0] == null) { //第一個が読み込みエラー=>全て読み込みエラー
 			for (int i = 1 ; i < DungeonImage.length ; i++) {
 				DungeonImage[i] = null;
 			}
 		} else {
  		int width = DungeonImage[0].getWidth();
  		int height = DungeonImage[0].getHeight();
  		DungeonImage[25] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
  		//黒塗り
  		for (int i = 0 ; i < width ; i++) {
  			for (int j = 0 ; j < height ; j++) {
  				DungeonImage[25].setRGB(i,j,
  					((255 << 24)+(0 << 16)+(0 << 8)+0));
  			}
  		}
  		DungeonImage[26] = copyDungeonImage(DungeonImage[25]);
  		DungeonImage[27] = copyDungeonImage(DungeonImage[25]);
  	}
  	setDungeonImageFloor(31);
  	setDungeonImageFloor(32);
  	int width;
  	int height;
  	int sgCl;
  	int wkPlus;
  	//6～8の画像は不透明度を6割にする
  	int[][] wkrgb;
  	for (int k = 6 ; k < 9 ; k++) {
  		if (DungeonImage[k] != null) {
  			width = DungeonImage[k].getWidth();
  			height = DungeonImage[k].getHeight();
  			wkrgb = new int[width][height];
  			for (int i = 0 ; i < width ; i++) {
  				for (int j = 0 ; j < height ; j++) {
  					int rgb = DungeonImage[k].getRGB(i,j);
  					wkrgb[i][j] = ((int)(((rgb >> 24) & 0xff)*0.6) << 24)+(((rgb >> 16) & 0xff) << 16)+(((rgb >> 8) & 0xff) << 8)+(rgb & 0xff);
  				}
  			}
				DungeonImage[k] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
				for (int i = 0 ; i < width ; i++) {
					for (int j = 0 ; j < height ; j++) {
						DungeonImage[k].setRGB(i,j,wkrgb[i][j]);
					}
				}
  		}
  	}
  	//画像を台形に変形する
  	if (DungeonImage[1] !=null) {
  		width = DungeonImage[1].getWidth();
  		height = DungeonImage[1].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[1] = homography(DungeonImage[1],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[2] != null) {
  		width = DungeonImage[2].getWidth();
  		height = DungeonImage[2].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[2] = homography(DungeonImage[2],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[4] != null) {
  		width = DungeonImage[4].getWidth();
  		height = DungeonImage[4].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[4] = homography(DungeonImage[4],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[5] != null) {
  		width = DungeonImage[5].getWidth();
  		height = DungeonImage[5].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[5] = homography(DungeonImage[5],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[7] != null) {
  		width = DungeonImage[7].getWidth();
  		height = DungeonImage[7].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[7] = homography(DungeonImage[7],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[8] != null) {
  		width = DungeonImage[8].getWidth();
  		height = DungeonImage[8].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[8] = homography(DungeonImage[8],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[9] != null) {
  		width = DungeonImage[9].getWidth();
  		height = DungeonImage[9].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[9] = homography(DungeonImage[9],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[31] != null) {
  		width = DungeonImage[31].getWidth();
  		height = DungeonImage[31].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[31] = homography(DungeonImage[31],sgCl,0,width - sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[10] != null) {
  		width = DungeonImage[10].getWidth();
  		height = DungeonImage[10].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[10] = homography(DungeonImage[10],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[32] != null) {
  		width = DungeonImage[32].getWidth();
  		height = DungeonImage[32].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[32] = homography(DungeonImage[32],sgCl,0,width - sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[11] != null) {
  		width = DungeonImage[11].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[11].getHeight();
  		DungeonImage[11] = homography(DungeonImage[11],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[12] != null) {
  		width = DungeonImage[12].getWidth();
  		height = DungeonImage[12].getHeight();
  		DungeonImage[12] = homography(DungeonImage[12],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[13] != null) {
  		width = DungeonImage[13].getWidth();
  		height = DungeonImage[13].getHeight();
  		DungeonImage[13] = homography(DungeonImage[13],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[14] != null) {
  		width = DungeonImage[14].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[14].getHeight();
  		DungeonImage[14] = homography(DungeonImage[14],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[15] != null) {
  		width = DungeonImage[15].getWidth();
  		height = DungeonImage[15].getHeight();
  		DungeonImage[15] = homography(DungeonImage[15],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[16] != null) {
  		width = DungeonImage[16].getWidth();
  		height = DungeonImage[16].getHeight();
  		DungeonImage[16] = homography(DungeonImage[16],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[17] != null) {
  		width = DungeonImage[17].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[17].getHeight();
  		DungeonImage[17] = homography(DungeonImage[17],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[18] != null) {
  		width = DungeonImage[18].getWidth();
  		height = DungeonImage[18].getHeight();
  		DungeonImage[18] = homography(DungeonImage[18],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[19] != null) {
  		width = DungeonImage[19].getWidth();
  		height = DungeonImage[19].getHeight();
  		DungeonImage[19] = homography(DungeonImage[19],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[21] != null) {
  		//１／１５の幅でカットする
  		int cutWidth;
  		if (reverseFlg) {//リサイズする
  			width = DungeonImage[21].getWidth();
  			height = DungeonImage[21].getHeight();
  			cutWidth = width/15;
  			ScaleFilter sc = new ScaleFilter(cutWidth,height);
  			DungeonImage[21] = sc.filter(DungeonImage[21],null);
  		} else {
		  	width = DungeonImage[21].getWidth();
		  	cutWidth = width/15;
		  	height = DungeonImage[21].getHeight();
		  	wkrgb = new int[width][height];
		  	for (int i = 0 ; i < width ; i++) {
		  		for (int j = 0 ; j < height ; j++) {
		  			if (i >= cutWidth) {
			  			wkrgb[i][j] = 0x00000000;
		  			} else {
		  				wkrgb[i][j] = DungeonImage[21].getRGB(i,j);
		  			}
		  		}
		  	}
			DungeonImage[21] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			for (int i = 0 ; i < width ; i++) {
				for (int j = 0 ; j < height ; j++) {
					DungeonImage[21].setRGB(i,j,wkrgb[i][j]);
				}
			}
  		}
			//幅１／１５にカットした画像を生成する
			width = DungeonImage[0].getWidth();
			height = DungeonImage[0].getHeight();
			DungeonImage[28] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			for (int i = 0 ; i < width ; i++) {
				for (int j = 0 ; j < height ; j++) {
					if (i < cutWidth) {
						DungeonImage[28].setRGB(i,j,DungeonImage[21].getRGB(i,j));
					} else {
						DungeonImage[28].setRGB(i,j,0);
					}
				}
			}
			width = DungeonImage[28].getWidth();
			height = DungeonImage[28].getHeight();
			sgCl = (int)(height/4.5); 
			DungeonImage[28] = homography(DungeonImage[28],0,0,width,sgCl,width,height-sgCl,0,height);
			//反対の画像を作っておく
			DungeonImage[29] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			int j = 0;
			wkPlus = width - cutWidth;
			for (int i = 0 ; i < width ; i++) {
				for (int k = 0 ; k < height ; k++) {
					if (i >= wkPlus) {
						DungeonImage[29].setRGB(i,k,DungeonImage[21].getRGB(j,k));
					} else {
						DungeonImage[29].setRGB(i,k,0);
					}
				}
				if (i >= wkPlus) {
					++j;
				}
			}
			width = DungeonImage[29].getWidth();
			height = DungeonImage[29].getHeight();
			sgCl = (int)(height/4.5); 
			DungeonImage[29] = homography(DungeonImage[29],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[22] != null) {
  		width = DungeonImage[22].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[22].getHeight();
  		DungeonImage[22] = homography(DungeonImage[22],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[23] != null) {
  		width = DungeonImage[23].getWidth();
  		height = DungeonImage[23].getHeight();
  		DungeonImage[23] = homography(DungeonImage[23],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[24] != null) {
  		width = DungeonImage[24].getWidth();
  		height = DungeonImage[24].getHeight();
  		DungeonImage[24] = homography(DungeonImage[24],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[26] != null) {
  		width = DungeonImage[26].getWidth();
  		height = DungeonImage[26].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[26] = homography(DungeonImage[26],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[27] != null) {
  		width = DungeonImage[27].getWidth();
  		height = DungeonImage[27].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[27] = homography(DungeonImage[27],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[33] != null) {
  		width = DungeonImage[33].getWidth();
  		height = DungeonImage[33].getHeight();
  		sgCl = width + width/4;
  		DungeonImage[33] = homography(DungeonImage[33],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[34] != null) {
  		width = DungeonImage[34].getWidth();
  		height = DungeonImage[34].getHeight();
  		sgCl = width + width/4;
  		DungeonImage[34] = homography(DungeonImage[34],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[35] != null) {
  		width = DungeonImage[35].getWidth();
  		height = DungeonImage[35].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(width/4);
  		DungeonImage[35] = homography(DungeonImage[35],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	if (DungeonImage[36] != null) {
  		width = DungeonImage[36].getWidth();
  		height = DungeonImage[36].getHeight();
  		sgCl = width + width/4;
  		DungeonImage[36] = homography(DungeonImage[36],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[37] != null) {
  		width = DungeonImage[37].getWidth();
  		height = DungeonImage[37].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(width/4);
  		DungeonImage[37] = homography(DungeonImage[37],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	if (DungeonImage[38] != null) {
  		width = DungeonImage[38].getWidth();
  		height = DungeonImage[38].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(width/4);
  		DungeonImage[38] = homography(DungeonImage[38],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	if (DungeonImage[39] != null) {
  		width = DungeonImage[39].getWidth();
  		height = DungeonImage[39].getHeight();
  		sgCl = width + width/4;
  		DungeonImage[39] = homography(DungeonImage[39],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[40] != null) {
  		width = DungeonImage[40].getWidth();
  		height = DungeonImage[40].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(width/4);
  		DungeonImage[40] = homography(DungeonImage[40],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	Gm.EH.setFlag("allStop",false);
  }
	
	// ダンジョン画像設定2
	private void setDungeonImage2(String imageName, String cryptType, int imageSet) {
		if(cryptType.equals("DAT") || cryptType.equals("dat")) {
			try {
				File file=new File(imageName);

				if(!file.exists()){
					DungeonImage[imageSet]=null;
					return;
				}

				byte[] byte1=new byte[(int)file.length()];// 配列
				FileInputStream fis=new FileInputStream(file);
				fis.read(byte1);
				fis.close();//Streamを開放

				Cipher cp= Cipher.getInstance ("DES");
				cp.init(Cipher.DECRYPT_MODE,Gm.getDesKey());

				byte[] byte2= cp.doFinal(byte1);
				ByteArrayInputStream bais=new ByteArrayInputStream(byte2);
				DungeonImage[imageSet]=ImageIO.read(bais);

				bais.close();//Streamを開放
			}catch (IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e1) {
				DungeonImage[imageSet]=null;
			}
		}else {
			try {
				File file=new File(imageName);

				if(!file.exists()){
					DungeonImage[imageSet]=null;
					return;
				}

				DungeonImage[imageSet]=ImageIO.read(file);
			} catch (Exception e) {
				DungeonImage[imageSet]=null;
			}
		}
		
		if(DungeonImage[imageSet]==null || imageSet==9 || imageSet==10 || imageSet==30 || imageSet==31 || imageSet==32) {
			return;
		}
		
		int w=DungeonImage[imageSet].getWidth();
		int h=DungeonImage[imageSet].getHeight();
		int[][] imgPixel=new int[w][h];
		int a,r,g,b;
		
		for(int i=0;i<w;i++) {
			for(int j=0;j<h;j++) {
				if(imageSet==0 || imageSet==21) {
					int col=DungeonImage[imageSet].getRGB(i,j);
					a=(col>>24)&0xFF;
					r=(col>>16)&0xFF;
					g=(col>>8)&0xFF;
					b=col&0xFF;
					if(a==255) {
						imgPixel[i][j]=col;
					}else {
						imgPixel[i][j]=0xFF000000+(r<<16)+(g<<8)+b;
					}
				}else {
					imgPixel[i][j]=DungeonImage[imageSet].getRGB(i,j);
				}
			}
		}
		DungeonImage[imageSet]=new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
		
		for(int i=0;i<w;i++) {
			for(int j=0;j<h;j++) {
				DungeonImage[imageSet].setRGB(i,j,imgPixel[i][j]);
			}
		}
	}
	
	// ダンジョン床作成
	private void setDungeonImageFloor(int Floor) {
		int Floor1=0;
		int Floor2=0;
		BufferedImage bi[]=new BufferedImage[2];
		Graphics g[]=new Graphics[2];

		if(Floor==31) {
			if(DungeonImage[9]!=null) {
				Floor1=9;
				if(DungeonImage[31]!=null) {
					Floor2=31;
				}else {
					Floor2=Floor1;
				}
			}
		}else {
			if(DungeonImage[10]!=null) {
				Floor1=10;
				if(DungeonImage[32]!=null) {
					Floor2=32;
				}else {
					Floor2=Floor1;
				}
			}
		}
		
		if(Floor1==0) {
			return;
		}

		int Width=DungeonImage[Floor1].getWidth();
		int Height=DungeonImage[Floor1].getHeight();
		int num=1;
		
		if(Floor1!=Floor2){
			num++;
		}
		
		for(int fn=0;fn<num;fn++){
			// ダンジョンの床画像作成
			bi[fn]=new BufferedImage(Width*5,Height*3+(Height/4),BufferedImage.TYPE_INT_ARGB);
			g[fn]=bi[fn].getGraphics();
			int sy=0;
			int imgHeight=0;

			for(int y=0;y<4;y++) {
				sy+=imgHeight;
				if(y==0) {
					imgHeight=(int)(Height*1.61);
				}else if(y==1) {
					imgHeight=(int)(Height*0.9);
				}else if(y==2) {
					imgHeight=(int)(Height*0.5);
				}else {
					imgHeight=(int)(Height*0.5);
				}
				for(int x=0;x<5;x++) {
					if((x==0 || x==4) && (y==2 || y==3)) {
						continue;
					}
					int imageSet;
					if((x+y)%2==0) {
						imageSet=Floor1;
					}else {
						imageSet=Floor2;
					}
					
					if(y==0 && Gm.PerspectiveView) {
						BufferedImage b=brightnessFilter(DungeonImage[imageSet],0.55f);// 奥に行くほど画像の明るさを下げる
						g[fn].drawImage(b,x*Width,sy,Width,imgHeight, null);
					}else if(y==1 && Gm.PerspectiveView) {
						BufferedImage b=brightnessFilter(DungeonImage[imageSet],0.7f);
						g[fn].drawImage(b,x*Width,sy,Width,imgHeight, null);
					}else if(y==2 && Gm.PerspectiveView) {
						BufferedImage b=brightnessFilter(DungeonImage[imageSet],0.85f);
						g[fn].drawImage(b,x*Width,sy,Width,imgHeight, null);
					}else {
						g[fn].drawImage(DungeonImage[imageSet],x*Width,sy,Width,imgHeight, null);
					}
				}
			}
			if(Floor1!=Floor2){
				int Floor3=Floor1;
				Floor1=Floor2;
				Floor2=Floor3;
			}
		}
		
		if(Floor==31) {
			if(bi[0]!=null) {
				DungeonImage[9]=copyDungeonImage(bi[0]);
			}
			if(Floor1!=Floor2 && bi[1]!=null) {
				DungeonImage[31]=copyDungeonImage(bi[1]);
			}
		}else {
			if(bi[0]!=null) {
				DungeonImage[10]=copyDungeonImage(bi[0]);
			}
			if(Floor1!=Floor2 && bi[1]!=null) {
				DungeonImage[32]=copyDungeonImage(bi[1]);
			}
		}
	}
	
	private BufferedImage copyDungeonImage(BufferedImage originalImage) {
		BufferedImage bufferedImage=new BufferedImage(originalImage.getWidth(), originalImage.getHeight(),originalImage.getType());
		
		bufferedImage.setData(originalImage.getData());
		return bufferedImage;
	}
	
	// 四隅の座標を指定して画像を射影変換
	private BufferedImage homography(BufferedImage bi,int x0,int y0,int x1,int y1,int x2,int y2,int x3,int y3){
		
		PerspectiveFilter f=new PerspectiveFilter(x0, y0, x1, y1, x2, y2, x3, y3);
		return f.filter(bi,null);
	}
	
	private BufferedImage brightnessFilter(BufferedImage bi,float f) {
		GammaFilter g=new GammaFilter(f);
		return g.filter(bi,null);
	}
	
	// 背景設定
	public void bgSet(String bgMode,String image) {
		if(bgMode.startsWith("graphic")) {
			BgMode=bgMode;
			bgCgSet(image);
		}else {
			BgMode=bgMode;
			ReadBgImageName="";
			ReadBgImage=null;
		}
	}
	
	// 値設定
	public void set(String s,String s1) {
		if(s.equals("aLine")){
			if(strCount(s1)>36){
				for(int i1=s1.length()-1;i1>=0;i1--){
					if(strCount(s1.substring(0,i1))<=36){
						s1=s1.substring(0,i1);
						break;
					}
				}
			}
			this.ALine=s1;
		}else if(s.equals("location")){
			this.Location=s1;
		}else if(s.equals("partyStatus")){
			this.PartyStatus="ok";
			this.SAry=s1.split("<br>");
		}else if(s.equals("partyStatusStr")){
			this.SAry=s1.split("<br>");
		}else if(s.equals("message") || s.equals("throughMessage")){
			this.Message="ok";
			this.MList=new ArrayList<String>();
			String prm1=Gm.replaceStr(s1,"<p><br>","<p>");
			String ary[]=prm1.split("<p>");
			String ary2[]=ary[0].split("<br>");
			boolean cgFlg=false;
			int cgLoc=100;
			String cgStr="";
			
			if(ary2[0].matches(" *<img *src=\"[^>]*\" *> *")){
				cgFlg=true;
				if(ary2[0].matches(".+width=\"[0-9]+\".+")){
					cgLoc=Integer.parseInt(Gm.replaceStr(ary2[0],".+width=\"([0-9]+)\".+","$1"));
				}else{
					cgLoc=100;
				}
				if(cgLoc<0){
					cgLoc=0;
				}else if(cgLoc>200){
					cgLoc=200;
				}
				cgStr=Gm.replaceStr(ary2[0],"width=\"[^>]*\"","");
				cgStr=Gm.replaceStr(cgStr,".+src=\"([^>]*)\".+","$1");
			}

			if(cgFlg){
				this.eventCgSet(cgStr,cgLoc);
				for(int j=0;j<10;j++){
					MList.add("");
				}
				for(int j=1,length_j=ary2.length;j<length_j;j++){
					MList.add(ary2[j]);
				}
			}else{
				this.clearEventImage();
				for(int j=0,length_j=ary2.length;j<length_j;j++){
					MList.add(ary2[j]);
				}
			}

			StringBuffer str=new StringBuffer();
			
			for(int j=1,length_j=ary.length;j<length_j;j++){
				if(j>1){
					str.append("<p>");
				}
				str.append(ary[j]);
			}
			this.NextMessage=str.toString();
			this.Mode=s;
		}else if(s.equals("mapLocation")){
			this.MapLocation="onTrue";
			String prm1[]=s1.split(",");
			this.LocationX=Byte.parseByte(prm1[0]);
			this.LocationY=Byte.parseByte(prm1[1]);
			this.LocationDirection=Byte.parseByte(prm1[2]);
			this.LocationFloorMinMax[0]=Byte.parseByte(prm1[3]);
			this.LocationFloorMinMax[1]=Byte.parseByte(prm1[4]);
			this.LocationFloor=Byte.parseByte(prm1[5]);
		}else if(s.equals("select")){
			this.Mode=s;
			this.SelectMode=s1;
		}else if(s.equals("monsterSelect")){
			this.Mode=s;
			this.SelectMode=s1;
		}else if(s.equals("abilitySelect")){
			this.Mode=s;
			String prm1[]=s1.split(",");
			this.Abi=new int[prm1.length-4];
			for(int i1=0,length_i1=this.Abi.length;i1<length_i1;i1++){
				this.Abi[i1]=Integer.parseInt(prm1[i1]);
			}
			this.Bonus=Integer.parseInt(prm1[prm1.length-4]);
			this.Sex=Integer.parseInt(prm1[prm1.length-3]);
			this.Alignment=Integer.parseInt(prm1[prm1.length-2]);
			this.Select=Integer.parseInt(prm1[prm1.length-1]);
		}else if(s.equals("text")){
			if(this.TextNum<this.Text.length-1){
				this.TextNum++;
				String prm1[]=s1.split("<>");
				this.Text[this.TextNum]=prm1[0];
				this.TextAlign[this.TextNum]=prm1[1];
				this.TextLine[this.TextNum]=Double.parseDouble(prm1[2]);
				this.TextSel[this.TextNum]=Integer.parseInt(prm1[3]);
				if(prm1.length<5){
					this.TextScroll[this.TextNum]="";
				}else{
					this.TextScroll[this.TextNum]=prm1[4];
				}
			}
		}else if(s.equals("textTop")){
			if(this.TextTopNum<this.TextTop.length-1){
				this.TextTopNum++;
				String prm1[]=s1.split("<>");
				this.TextTop[this.TextTopNum]=prm1[0];
				this.TextTopAlign[this.TextTopNum]=prm1[1];
				this.TextTopLine[this.TextTopNum]=Integer.parseInt(prm1[2]);
				this.TextTopSel[this.TextTopNum]=Integer.parseInt(prm1[3]);
			}
		}else if(s.equals("textUnder")){
			if(this.TextUnderNum<this.TextUnder.length-1){
				this.TextUnderNum++;
				String prm1[]=s1.split("<>");
				this.TextUnder[this.TextUnderNum]=prm1[0];
				this.TextUnderAlign[this.TextUnderNum]=prm1[1];
				this.TextUnderLine[this.TextUnderNum]=Integer.parseInt(prm1[2]);
				this.TextUnderSel[this.TextUnderNum]=Integer.parseInt(prm1[3]);
			}
		}else if(s.equals("noFrameText")){
			if(this.NoFrameTextNum<this.NoFrameText.length-1){
				this.NoFrameTextNum++;
				this.NoFrameText[this.NoFrameTextNum]=s1;
			}
		}else if(s.equals("keyInputWait")){
			this.Mode=s;
			this.SelectClassMode=s1;
			Gm.EH.setFlag("keyNot",true);
		}else if(s.equals("status")){
			this.Mode=s;
			String prm1[]=s1.split(",");
			this.StatusSelectClassMode=prm1[0];
			this.StatusPc=Integer.parseInt(prm1[1]);
			faceCgSet(this.StatusPc,"");
		}else if(s.equals("monsterCatalog")){
			this.Mode=s;
			String prm1[]=s1.split(",");
			this.StatusSelectClassMode=prm1[0];
			int sortResult=Gm.TOWN.getValue("sortResult",Integer.parseInt(prm1[1]));

			for(int j=0,length_j=Gm.TOWN.getLength("sortData");j<length_j;j++){
				if(sortResult==Gm.TOWN.getValue("sortData",j)){
					this.MonsterCatalog=j;
					break;
				}
			}
			int monsterNo=Gm.TOWN.getValue("sortData",this.MonsterCatalog);
			this.CatalogTextMax=Gm.MONSTER_DATA[monsterNo].COMMENT.split("<p>").length;
			this.CatalogTextNum=0;
			monsterCatalogSet(monsterNo,this.CatalogTextNum);
			setValueBoolean("viewCg",true);
		}else if(s.equals("itemTrade")){
			this.Mode=s;
			String prm1[]=s1.split(",");

			this.Select=Integer.parseInt(prm1[0]);
			this.SelectF=Integer.parseInt(prm1[1]);
			this.TargetF=Integer.parseInt(prm1[2]);
			this.SelectTarget=Integer.parseInt(prm1[3]);
			this.TargetNum=Integer.parseInt(prm1[4]);

			if(this.SelectTarget==0){
				this.Select2=this.Select-this.SelectF;
			}else{
				this.Select2=this.Select-this.TargetF;
			}
		}
	}
	
	// モンスター図鑑用情報設定
	private void monsterCatalogSet(int monsterNo,int num) {
		String[] monsterImage=new String[2];
		boolean[] imgReverseX=new boolean[2];
		
		clear("textAll");
		String strAry1=Gm.digitMatch(monsterNo,4)+": "+this.strLengthFitBack(Gm.MONSTER_DATA[monsterNo].NAME[1],24);
		if(!Gm.MONSTER_DATA[monsterNo].NAME[0].equals(Gm.MONSTER_DATA[monsterNo].NAME[1])){
			strAry1+=this.strLengthFitBack("["+Gm.MONSTER_DATA[monsterNo].NAME[0]+"]",22);
		}else{
			strAry1+=this.strLengthFitBack("",22);
		}
		set("text",strAry1+"<>center<>-1<>-1");
		
		if(!Gm.MONSTER_DATA[monsterNo].COMMENT.equals("")){
			String[] ary1=Gm.MONSTER_DATA[monsterNo].COMMENT.split("<p>");
			String arrow="";
			if(ary1.length>1){
				if(num>0){
					arrow+="up";
				}
				if(num<ary1.length-1){
					arrow+="down";
				}
			}
			set("text",ary1[num]+"<>center<>2<>-1<>"+arrow);
		}
		monsterImage[0]="";
		monsterImage[1]="";
		imgReverseX[0]=false;
		imgReverseX[1]=false;
		
		monsterImage[1]=Gm.MONSTER_DATA[monsterNo].CG[1];
		if(monsterImage[1].indexOf(",")>-1) {
			String[] strAry=monsterImage[1].split(",");
			monsterImage[1]=strAry[0];
			if(Integer.parseInt(strAry[1])==1) {
				imgReverseX[1]=true;
			}
		}
		if(!Gm.MONSTER_DATA[monsterNo].NAME[0].equals(Gm.MONSTER_DATA[monsterNo].NAME[1])){
			monsterImage[0]=Gm.MONSTER_DATA[monsterNo].CG[0];
			if(monsterImage[0].indexOf(",")>-1) {
				String[] strAry=monsterImage[0].split(",");
				monsterImage[0]=strAry[0];
				if(Integer.parseInt(strAry[1])==1) {
					imgReverseX[0]=true;
				}
			}
		}
		
		clear("cg");
		int y=100;
		if(!Gm.MONSTER_DATA[monsterNo].COMMENT.equals("")){
			y=140;
		}
		if(monsterImage[0].equals("")){
			Gm.BATTLE.monsterCgSet(0,monsterImage[1],monsterNo,Gm.MONSTER_DATA[monsterNo].TYPE,true,150,150,75,y,imgReverseX[1]);
		}else{
			Gm.BATTLE.monsterCgSet(0,monsterImage[1],monsterNo,Gm.MONSTER_DATA[monsterNo].TYPE,true,150,150,0,y,imgReverseX[1]);
			Gm.BATTLE.monsterCgSet(1,monsterImage[0],monsterNo,Gm.MONSTER_DATA[monsterNo].TYPE,false,150,150,150,y,imgReverseX[0]);
		}
	}
	
	// スペル選択用情報設定
	public void spellSelectSet(PcModel pc,int talent) {
		this.Pc=pc;
		this.SpellSel=new int[4];
		this.SpellSel[0]=talent;
		if(talent!=3){
			this.SpellSel[1]=-1;
			int pcClass=this.Pc.getValue("pcClass");
			for(int j=0;j<Gm.SPELL_KIND;j++){
				if(Gm.CLASS_LEARNED_SPELL[pcClass][j][0]>0 && Gm.CLASS_LEARNED_SPELL[pcClass][j][2]>0 && Gm.CLASS_LEARNED_SPELL[pcClass][j][3]>0){
					this.SpellSel[1]=j;
					break;
				}
			}
			if(this.SpellSel[1]>-1){
				int lv=Gm.CLASS_LEARNED_SPELL[pcClass][this.SpellSel[1]][2]-1;
				if(lv<0){
					lv=0;
				}

				if(pc.getValue("mpMax",this.SpellSel[1],lv)==0){
					this.SpellSel[1]=-1;
				}
			}
			int j2=0;
			int j3=Gm.SPELL_KIND;
			if(this.SpellSel[1]>-1){
				j2=this.SpellSel[1];
				j3=j2+1;
			}
			this.SpellSel[2]=0;
			for(int j=j2;j<j3;j++){
				for(int k=0;k<Gm.SPELL_LVMAX;k++){
					if(pc.getValue("mpMax",j,k)>0){
						this.SpellSel[1]=j;
						this.SpellSel[2]=k;
						break;
					}
				}
				if(this.SpellSel[1]>-1){
					break;
				}
			}
		}else{
			int stockNum=Gm.BATTLE.getValue("stockNum");
			int spellLv2=stockNum/100;
			int spellType=(stockNum%100)/10;
			this.SpellSel[1]=spellType;
			this.SpellSel[2]=spellLv2;
		}
		if(this.SpellSel[1]<0){
			this.SpellSel[1]=0;
		}
		this.SpellSel[3]=-1;
		this.Mode="selectSpellLv";
		paintRepaint();
	}					//テキスト本文の数

	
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
				SpellKinds = Integer.parseInt(comment[1]);  //所有種類チェック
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
			String str = Gm.DEFAULT_MESAGE.get("ITEM_USE_WHOM");//メッセージ準備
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
			SelectElement[i3] = h2[i3];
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
			SelectElement[i] = Element[i];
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
		MSelect = h3;
		MSelectElement = new String[h1.length];
		for(int i = 0, I = h1.length; i < I; i++){
			MSelectElement[i] = h1[i];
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
			SelLinkList[i] = Integer.parseInt(I[i] + "");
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
  
  /**********************************************
   * キー入力
   **********************************************/
  public void keyPress(String k)
  {
    if (!this.StatusMenu && !this.Mode.equals("itemTrade")) k = Gm.replaceStr(k, "Shift", "");
    
    if (!this.MSelectMode.equals("") && this.NextMessage.equals("")) //二択選択
    {
      if (k.equals("Up")) this.MSelect--;
      else if (k.equals("Down")) this.MSelect++;
      else if (k.equals("Right")) this.MSelect = this.MSelectElement.length - 1;
      else if (k.equals("Left")) this.MSelect = 0;
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        this.Mode = "";
        clear("message");
        this.MSelectMode = "";
        paintRepaint();
        Gm.SOUND.sePlay("cancel");
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        this.Mode = "";
        clear("message");
        paintRepaint();
        Gm.SOUND.sePlay("enter");
        StringBuffer data = new StringBuffer(this.MSelectMode);
        data.append(",");
        data.append(String.valueOf(this.MSelect));
        this.MSelectMode = "";
        if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(data.toString());
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      if (this.MSelect < 0) this.MSelect = this.MSelectElement.length - 1;
      else if (this.MSelect >= this.MSelectElement.length) this.MSelect = 0;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.Mode.equals("message")) //メッセージ
    {
      if (k.equals("RealEnter") || k.equals("Enter") || k.equals("Escape") || k.equals("Cancel"))
      {
        if (this.NextMessage.equals(""))
        {
          //メッセージ消す
          this.Mode = "";
          clear("message");
          clearEventImage();
          String townMode = Gm.TOWN.modeGet();
          if (townMode.equals("shop"))
          {
            Gm.TOWN.selectAction("shop2," + Gm.TOWN.getValue("preSel", 0) + ",0,0");
          }
          else if (townMode.equals("castle"))
          {
            Gm.save("Castle event end");
            Gm.TOWN.modeSet("castleTown", 0, true);
          }
          else if (Gm.DUNGEON.getValueBoolean("eventFlag2")) Gm.DUNGEON.eventAction4(false);
          else if (Gm.DUNGEON.getValueBoolean("eventFlag")) Gm.DUNGEON.eventAction(false);
          else if (Gm.DUNGEON.getValueBoolean("messageBoard")) Gm.DUNGEON.move("none");
          else this.paintRepaint();
        }
        else
        {
          set(this.Mode, this.NextMessage);
          paintRepaint();
        }
      }
    }
    else if (this.Mode.equals("throughMessage")) //メッセージ（マップキーでも閉じる）
    {
      if (this.LocationText)
      {
        //ロケーションメッセージ消す
        this.LocationText = false;
        this.Mode = "";
        clear("message");
        clearEventImage();
        Gm.DUNGEON.viewSet();
        paintRepaint();
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.NextMessage.equals(""))
        {
          //メッセージ消す
          this.Mode = "";
          clear("message");
          clearEventImage();
          if (this.MessageMode.equals("dungeon")) Gm.DUNGEON.move("none");
          else paintRepaint();
        }
        else
        {
          set(this.Mode, this.NextMessage);
          paintRepaint();
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel") || k.equals("Map"))
      {
        //メッセージ消す
        this.Mode = "";
        clear("message");
        clearEventImage();
        if (this.MessageMode.equals("dungeon")) Gm.DUNGEON.move("none");
        else paintRepaint();
      }
    }
    else if (this.Mode.equals("select")) //選択
    {
      //戦闘中ステータス表示（10未満はＰＣ番号、以上はグループ×10＋モンスター番号）
      if (this.BattleStatus)
      {
        clear("textTopAll");
        int partyNum  = Gm.getActiveParty();
        int pcNum     = Gm.PARTY[partyNum].getMemberNum();
        int viewMax   = 1;
        for (int i = 3; i > 0; i--)
        {
          if (Gm.BATTLE.getValue("monsterNum", i) > 0)
          {
            viewMax = i + 1;
            break;
          }
        }
        
        if (k.equals("Up"))
        {
          int tmp = this.BattleStatusView / 10 + 1;
          if (tmp > viewMax) tmp = 0;
          if (tmp > 0) tmp *= 10;
          this.BattleStatusView = tmp;
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else if (k.equals("Down"))
        {
          int tmp = this.BattleStatusView / 10 - 1;
          if (tmp < 0) tmp = viewMax;
          if (tmp > 0) tmp *= 10;
          this.BattleStatusView = tmp;
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else if (k.indexOf("Right") > -1)
        {
          if (this.BattleStatusView < 10)
          {
            this.BattleStatusView++;
            if (this.BattleStatusView >= pcNum) this.BattleStatusView = 0;
          }
          else
          {
            int x = this.BattleStatusView / 10;
            int n = this.BattleStatusView % 10;
            n++;
            if (n >= Gm.BATTLE.getValue("monsterNum", x - 1)) n = 0;
            this.BattleStatusView = x * 10 + n;
          }
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else if (k.indexOf("Left") > -1)
        {
          if (this.BattleStatusView < 10)
          {
            this.BattleStatusView--;
            if (this.BattleStatusView < 0) this.BattleStatusView = pcNum - 1;
          }
          else
          {
            int x = this.BattleStatusView / 10;
            int n = this.BattleStatusView % 10;
            n--;
            if (n < 0) n = Gm.BATTLE.getValue("monsterNum", x - 1) - 1;
            this.BattleStatusView = x * 10 + n;
          }
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else
        {
          this.BattleStatus = false;
          clearStatusImage();
        }
        Gm.EH.setFlag("keyNot", true);
        paintRepaint();
        return;
      }
      
      int StatusPcMax = 0;
      
      if (this.StatusMenu)
      {
        if (!this.StatusSelectClassMode.equals("townTraining"))
        {
          int x = Gm.getActiveParty();
          StatusPcMax = Gm.PARTY[x].getMemberNum();
        }
        else StatusPcMax = -1;
      }
      
      if (this.SelectMode.equals("command") && k.equals("Status") && Gm.SPELL_EFFECT_INDICATED[0])
      {
        this.BattleStatus     = true;
        this.BattleStatusView = Gm.BATTLE.getValue("pcNum");
        Gm.BATTLE.battleStatus(this.BattleStatusView);
        Gm.EH.setFlag("keyNot", true);
        paintRepaint();
        return;
      }
      else if (k.equals("Up"))
      {
        if (this.SelectLoop)
        {
          this.Select--;
          
          if (this.SelectLimit > 0) //1ページの選択数が決められている場合
          {
            
            if (this.Select2 > 0) this.Select2--;
            
            int SelectLimitRev = this.SelectF + this.SelectLimit;
            boolean SlideFlag = false;
            if (SelectLimitRev > this.SelectElement.length)
            {
              SelectLimitRev -= this.SelectElement.length;
              if (this.Select >= SelectLimitRev && this.Select < this.SelectF) SlideFlag = true;
            }
            else
            {
              if (this.Select < this.SelectF) SlideFlag = true;
            }
            
            if (SlideFlag)
            {
              this.SelectF--;
              if (this.SelectF < 0) this.SelectF = this.SelectElement.length - 1;
            }
          }
          else
          {
            if (this.SelectF > 0)
            {
              this.Select2--;
              if (this.Select2 < 0) this.Select2 = this.SelectElement.length - 1;
            }
          }
        }
        else
        {
          if (this.Select > 0)
          {
            this.Select--;
            if (this.Select2 == 0) this.SelectF--;
            else this.Select2--;
          }
          else
          {
            this.Select = this.SelectElement.length - 1;
            if (this.SelectLimit > 0)
            {
              this.Select2  = this.SelectLimit - 1;
              this.SelectF  = this.SelectElement.length - this.SelectLimit;
            }
            else this.Select2 = this.Select;
          }
        }
      }
      else if (k.equals("Down"))
      {
        if (this.SelectLoop)
        {
          this.Select++;
          
          if (this.SelectLimit > 0)
          {
            if (this.Select2 < this.SelectLimit - 1) this.Select2++;
            
            int SelectLimitRev = this.SelectF + this.SelectLimit;
            boolean SlideFlag = false;
            if (SelectLimitRev > this.SelectElement.length)
            {
              SelectLimitRev -= this.SelectElement.length;
              if (this.Select >= SelectLimitRev && this.Select < this.SelectF) SlideFlag = true;
            }
            else
            {
              if (this.Select >= SelectLimitRev) SlideFlag = true;
            }
            
            if (SlideFlag)
            {
              this.SelectF++;
              if (this.SelectF > this.SelectElement.length - 1) this.SelectF = 0;
            }
          }
          else
          {
            if (this.SelectF > 0)
            {
              this.Select2++;
              if (this.Select2 >= this.SelectElement.length) this.Select2 = 0;
            }
          }
        }
        else
        {
          if (this.Select < this.SelectElement.length - 1)
          {
            this.Select++;
            if (this.Select2 == this.SelectFrame - 1) this.SelectF++;
            else this.Select2++;
          }
          else
          {
            this.Select = 0;
            if (this.SelectLimit > 0)
            {
              this.Select2  = 0;
              this.SelectF  = 0;
            }
            else this.Select2 = 0;
          }
        }
      }
      else if (k.equals("Right"))
      {
        if (this.Select < this.SelectElement.length - 1)
        {
          if (this.SelectLimit != 0 && (this.Select < this.SelectF || this.SelectF < this.SelectElement.length - this.SelectLimit))
          {
            if (this.Select < this.SelectElement.length - 1 - this.SelectLimit)
            {
              this.Select     += this.SelectLimit;
              this.SelectF    += this.SelectLimit;
              if (this.SelectF > this.SelectElement.length - 1) this.SelectF -= this.SelectElement.length;
            }
            else
            {
              this.Select   = this.SelectElement.length - 1;
              this.SelectF  += this.SelectLimit;
              this.Select2  = this.Select - this.SelectF;
              if (this.Select2 < 0)
              {
                this.SelectF -= this.SelectLimit;
                this.Select2 = this.SelectElement.length - 1 + this.Select2;
              }
            }
          }
          else
          {
            this.Select = this.SelectElement.length - 1;
            this.Select2 = this.Select - this.SelectF;
          }
        }
        
      }
      else if (k.equals("ShiftRight"))
      {
        if (this.StatusMenu)
        {
          this.StatusPc++;
          if (this.StatusSelectClassMode.equals("townTraining"))
          {
            if (this.StatusPc > Gm.getPcMax() - 1) this.StatusPc = 0;
          }
          else if (this.StatusPc > StatusPcMax - 1) this.StatusPc = 0;
          faceCgSet(this.StatusPc, "");
          Gm.DUNGEON.setValue("selPc", this.StatusPc);
          
          if (this.SelectMode.equals("campInspectItem"))
          {
            Gm.DUNGEON.setStatusItem(true);
            Gm.DUNGEON.setChangePc(true);
          }
          
          Gm.DUNGEON.modeSet("campInspectMenu", 0, false);
          Gm.EH.setFlag("keyNot", true);
          return;
        }
      }
      else if (k.equals("Left"))
      {
        if (this.Select > 0)
        {
          if (this.SelectLimit == 0)
          {
            this.Select = 0;
            this.Select2 = 0;
            this.SelectF = 0;
          }
          else if (this.Select >= this.SelectLimit)
          {
            this.Select     -= this.SelectLimit;
            this.SelectF    -= this.SelectLimit;
            if (this.SelectF < 0)
            {
              if (this.SelectLoop) this.SelectF += this.SelectElement.length;
              else
              {
                this.SelectF  = 0;
                this.Select2  = this.Select;
              }
            }
          }
          else
          {
            this.Select = 0;
            if (!this.SelectLoop) this.SelectF  = 0;
            else if (this.SelectF > 0 && this.SelectF <= this.SelectElement.length - this.SelectLimit)
            {
              this.SelectF  -= this.SelectLimit;
              this.SelectF  += this.SelectElement.length;
            }
            this.Select2  = this.Select - this.SelectF;
            if (this.Select2 < 0)
            {
              this.Select2 = this.SelectF - this.SelectElement.length;
              if (this.Select2 < 0) this.Select2 *= -1;
            }
          }
        }
      }
      else if (k.equals("ShiftLeft"))
      {
        if (StatusMenu)
        {
          this.StatusPc--;
          if (this.StatusSelectClassMode.equals("townTraining"))
          {
            if (this.StatusPc < 0) this.StatusPc = Gm.getPcMax() - 1;
          }
          else if (this.StatusPc < 0) this.StatusPc = StatusPcMax - 1;
          faceCgSet(this.StatusPc, "");
          Gm.DUNGEON.setValue("selPc", this.StatusPc);
          
          if (this.SelectMode.equals("campInspectItem"))
          {
            Gm.DUNGEON.setStatusItem(true);
            Gm.DUNGEON.setChangePc(true);
          }
          
          Gm.DUNGEON.modeSet("campInspectMenu", 0, false);
          Gm.EH.setFlag("keyNot", true);
          return;
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        
        if (this.SelectClassMode.matches("camp(Spell|Item)") || (this.SelectClassMode.matches("battle") && this.SelectMode.equals("selSpell")))
        {
          Gm.EH.setFlag("keyNot", true);
          return;
        }
        
        this.NotEnterSound  = false;
        this.StatusMenu     = false;
        this.SelectLoop     = true;
        StringBuffer data = new StringBuffer(this.SelectMode);
        data.append(",-1,");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        clear("select");
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("spell")) Gm.SPELL_EF.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        else if (this.SelectClassMode.equals("gameMode")) Gm.selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.DesireMessage)
        {
          clear("textTopAll");
          this.DesireMessage = false;
        }
        this.StatusMenu = false;
        this.SelectLoop = true;
        StringBuffer data = new StringBuffer(this.SelectMode);
        data.append(",");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.Select2));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        clear("select");
        if (!this.NotEnterSound) Gm.SOUND.sePlay("enter");
        this.NotEnterSound = false;
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("spell")) Gm.SPELL_EF.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        else if (this.SelectClassMode.equals("gameMode")) Gm.selectAction(str);
        else if (this.SelectClassMode.matches("camp(Spell|Item)")) selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      if (this.Select < 0) this.Select = this.SelectElement.length - 1;
      else if (this.Select >= this.SelectElement.length) this.Select = 0;
      
      if (this.SelectLoop &&this.SelectLimit == 0 && this.SelectF == 0) this.Select2 = this.Select;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.Mode.equals("monsterSelect")) //モンスター選択
    {
      if (k.equals("RealEnter") || k.equals("Enter"))
      {
        Gm.SOUND.sePlay("enter");
        if (this.SpellMode)
        {
          this.SpellMode = false;
          Gm.BATTLE.nextPc();
          this.Pc.setValue("action", 0, 6);
          int[] spell = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
          int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spell[this.SpellSel[3]];
          this.Pc.setValue("action", 1, x);
          this.Pc.setValue("action", 2, this.Select + 10);
          clear("monsterSelect");
          clear("textTopAll");
          Gm.BATTLE.battle("command", 0);
        }
        else
        {
          StringBuffer data = new StringBuffer(this.SelectMode);
          data.append(",");
          data.append(String.valueOf(this.Select));
          data.append(",0,0");
          clear("monsterSelect");
          Gm.BATTLE.selectAction(data.toString());
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        if (this.SpellMode)
        {
          this.SpellMode  = false;
          clear("monsterSelect");
          clear("textTopAll");
          this.Mode       = "selectSpell";
          paintRepaint();
        }
        else
        {
          StringBuffer data = new StringBuffer(this.SelectMode);
          data.append(",-1,0,0");
          clear("monsterSelect");
          Gm.BATTLE.selectAction(data.toString());
        }
      }
      else
      {
        Gm.SOUND.sePlay("select");
        int Maximum;
        
        if      (Gm.BATTLE.getValue("monsterNum", 3) > 0) Maximum = 3;
        else if (Gm.BATTLE.getValue("monsterNum", 2) > 0) Maximum = 2;
        else if (Gm.BATTLE.getValue("monsterNum", 1) > 0) Maximum = 1;
        else Maximum = 0;
        
        if (k.equals("Up"))
        {
          this.Select--;
          if (this.Select < 0) this.Select = Maximum;
          if (this.Select > 1 && this.MonsterSelect == 2) this.Select = 1;
        }
        else if (k.equals("Down"))
        {
          this.Select++;
          if (this.Select > Maximum) this.Select = 0;
          if (this.Select > 1 && this.MonsterSelect == 2) this.Select = 0;
        }
        else if (k.equals("Right"))
        {
          this.Select = Maximum;
          if (this.Select > 1 && this.MonsterSelect == 2) this.Select = 1;
        }
        else if (k.equals("Left")) this.Select = 0;
        
        paintRepaint();
      }
    }
    else if (this.Mode.equals("partySelect")) //パーティ選択
    {
      int pcNum = Gm.PARTY[Gm.getActiveParty()].getMemberNum();
      
      if (k.equals("Up"))
      {
        this.Select--;
        if (this.Select < 0) this.Select = pcNum - 1;
      }
      else if (k.equals("Down"))
      {
        this.Select++;
        if (this.Select > pcNum - 1) this.Select = 0;
      }
      else if (k.equals("Right")) this.Select = pcNum - 1;
      else if (k.equals("Left")) this.Select = 0;
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        this.NotEnterSound  = false;
        StringBuffer data = new StringBuffer(this.PartySelectMode);
        data.append(",-1,");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        this.Mode = "";
        this.PartySelectMode = "";
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (!this.NotEnterSound) Gm.SOUND.sePlay("enter");
        this.NotEnterSound  = false;
        StringBuffer data = new StringBuffer(this.PartySelectMode);
        data.append(",");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.Select2));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        this.Mode = "";
        this.PartySelectMode = "";
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.Mode.equals("abilitySelect")) //特技選択（町）
    {
      Gm.TOWN.keyPress(k);
    }
    else if (this.Mode.equals("keyInputWait")) //キー入力
    {
      this.Mode = "";
      String[] element = this.SelectClassMode.split("<>");
      clear("text");
      if (element[0].equals("town"))
      {
        if (Gm.TOWN.getChangeBgm() == 2) Gm.TOWN.setChangeBgm(0);
        else Gm.TOWN.setChangeBgm(1);
        Gm.TOWN.selectAction(element[1]);
      }
      else if (element[0].equals("dungeon"))
      {
        Gm.DUNGEON.selectAction(element[1]);
      }
      else if (element[0].equals("battle"))
      {
        Gm.BATTLE.selectAction(element[1]);
      }
    }
    else if (this.Mode.equals("itemTrade")) //アイテムトレード
    {
      if (this.SelectF < 0) System.out.println(this.SelectF);
      
      int partyNum  = Gm.getActiveParty();
      int pcNum     = Gm.PARTY[partyNum].getMember(Gm.DUNGEON.getValue("selPc"));
      PcModel data  = Gm.PC[pcNum];
      int maxItem   = data.getItemNum();
      int view      = data.getValue("itemMaxNum");
      if (view > 12) view = 12;
      
      int pcNum2        = Gm.PARTY[partyNum].getMember(this.TargetNum);
      PcModel data2     = Gm.PC[pcNum2];
      int maxItem2      = data2.getItemNum();
      int view2         = data2.getValue("itemMaxNum");
      if (view2 > 12) view2 = 12;
      
      if (k.indexOf("Shift") > -1) //トレード相手切替
      {
        int memberNum = Gm.PARTY[partyNum].getMemberNum();
        if (memberNum > 2)
        {
          if (k.indexOf("Right") > -1) this.TargetNum++;
          else this.TargetNum--;
          if (this.TargetNum < 0) this.TargetNum = memberNum - 1;
          else if (this.TargetNum >= memberNum) this.TargetNum = 0;
          if (Gm.DUNGEON.getValue("selPc") == this.TargetNum)
          {
            if (k.indexOf("Right") > -1) this.TargetNum++;
            else this.TargetNum--;
          }
          if (this.TargetNum < 0) this.TargetNum = memberNum - 1;
          else if (this.TargetNum >= memberNum) this.TargetNum = 0;
          this.TargetF        = 0;
          if (this.SelectTarget == 0 && maxItem == 0 || this.SelectTarget == 1)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.SelectTarget   = 1;
          }
        }
        paintRepaint();
      }
      else if (k.equals("Up")) //上移動
      {
        if (this.SelectTarget == 0)
        {
          if (this.Select > 0)
          {
            this.Select--;
            if (this.Select2 == 0) this.SelectF--;
            else this.Select2--;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0 && maxItem2 == 0)
          {
            this.Select = maxItem - 1;
            if (maxItem <= view)
            {
              this.Select2 = this.Select;
              this.SelectF = 0;
            }
            else
            {
              this.Select2 = view - 1;
              this.SelectF = maxItem - view;
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select = maxItem2 - 1;
            if (maxItem2 <= view2)
            {
              this.Select2 = this.Select;
              this.TargetF = 0;
            }
            else
            {
              this.Select2 = view2 - 1;
              this.TargetF = maxItem2 - view2;
            }
            this.SelectTarget = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else
        {
          if (this.Select > 0)
          {
            this.Select--;
            if (this.Select2 == 0) this.TargetF--;
            else this.Select2--;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0 && maxItem == 0)
          {
            this.Select         = maxItem2 - 1;
            if (maxItem2 <= view2)
            {
              this.Select2 = this.Select;
              this.TargetF = 0;
            }
            else
            {
              this.Select2 = view2 - 1;
              this.TargetF = maxItem2 - view2;
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select = maxItem - 1;
            if (maxItem <= view)
            {
              this.Select2 = this.Select;
              this.SelectF = 0;
            }
            else
            {
              this.Select2 = view - 1;
              this.SelectF = maxItem - view;
            }
            this.SelectTarget = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Down")) //下移動
      {
        if (this.SelectTarget == 0)
        {
          if (this.Select < maxItem - 1)
          {
            this.Select++;
            if (this.Select2 == view - 1) this.SelectF++;
            else this.Select2++;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0 && maxItem2 == 0)
          {
            this.Select = 0;
            this.Select2 = 0;
            this.SelectF = 0;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.TargetF        = 0;
            this.SelectTarget   = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else
        {
          if (this.Select < maxItem2 - 1)
          {
            this.Select++;
            if (this.Select2 == view2 - 1) this.TargetF++;
            else this.Select2++;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0 && maxItem == 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.TargetF        = 0;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.SelectF        = 0;
            this.SelectTarget   = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Right")) //右移動
      {
        if (this.SelectTarget == 0)
        {
          if (maxItem > 0)
          {
            if (this.Select < maxItem - 1)
            {
              if (this.Select + view < maxItem)
              {
                this.Select  += view;
                this.SelectF += view;
              }
              else if (this.SelectF + view < maxItem)
              {
                this.Select   = maxItem - 1;
                this.SelectF += view;
                this.Select2  = maxItem - this.SelectF - 1;
              }
              else
              {
                this.Select   = maxItem - 1;
                this.Select2  = maxItem - this.SelectF - 1;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select         = maxItem2 - 1;
            if (maxItem2 <= view2)
            {
              this.Select2 = this.Select;
              this.TargetF = 0;
            }
            else
            {
              this.Select2 = view2 - 1;
              this.TargetF = maxItem2 - view2;
            }
            this.SelectTarget   = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else if (this.SelectTarget == 1)
        {
          if (maxItem2 > 0)
          {
            if (this.Select < maxItem2 - 1)
            {
              if (this.Select + view2 < maxItem2)
              {
                this.Select  += view2;
                this.TargetF += view2;
              }
              else if (this.TargetF + view2 < maxItem2)
              {
                this.Select   = maxItem2 - 1;
                this.TargetF += view2;
                this.Select2  = maxItem2 - this.TargetF - 1;
              }
              else
              {
                this.Select   = maxItem2 - 1;
                this.Select2  = maxItem2 - this.TargetF - 1;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select         = maxItem - 1;
            if (maxItem <= view)
            {
              this.Select2 = this.Select;
              this.SelectF = 0;
            }
            else
            {
              this.Select2 = view - 1;
              this.SelectF = maxItem - view;
            }
            this.SelectTarget = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Left")) //左移動
      {
        if (this.SelectTarget == 0)
        {
          if (maxItem > 0)
          {
            if (this.Select > 0)
            {
              if (this.Select - view > 0)
              {
                this.Select  -= view;
                this.SelectF -= view;
                if (this.SelectF < 0)
                {
                  this.SelectF  = 0;
                  this.Select2 = this.Select;
                }
              }
              else if (this.SelectF > 0)
              {
                this.Select   = 0;
                this.SelectF  = 0;
                this.Select2  = 0;
              }
              else
              {
                this.Select   = 0;
                this.Select2  = 0;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.TargetF        = 0;
            this.SelectTarget   = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else if (this.SelectTarget == 1)
        {
          if (maxItem2 > 0)
          {
            if (this.Select > 0)
            {
              if (this.Select - view2 > 0)
              {
                this.Select  -= view2;
                this.TargetF -= view2;
                if (this.TargetF < 0)
                {
                  this.TargetF  = 0;
                  this.Select2 = this.Select;
                }
              }
              else if (this.TargetF > 0)
              {
                this.Select   = 0;
                this.TargetF  = 0;
                this.Select2  = 0;
              }
              else
              {
                this.Select   = 0;
                this.Select2  = 0;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.SelectF        = 0;
            this.SelectTarget   = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        this.Mode = "";
        Gm.SOUND.sePlay("cancel");
        Gm.DUNGEON.selectAction("campInspectItemTrade,-1,0,0");
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        this.Mode = "";
        Gm.SOUND.sePlay("enter");
        StringBuffer dataT = new StringBuffer("campInspectItemTrade,");
        dataT.append(String.valueOf(this.Select));
        dataT.append(",");
        dataT.append(String.valueOf(this.Select2));
        dataT.append(",");
        dataT.append(String.valueOf(this.SelectF));
        Gm.DUNGEON.selectAction(dataT.toString());
      }
    }
    else if (this.Mode.equals("selectSpellLv")) //スペル選択（レベル）
    {
      if (k.equals("Up"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[1]--;
        if (this.SpellSel[1] < 0) this.SpellSel[1] = Gm.SPELL_KIND - 1;
        paintRepaint();
      }
      else if (k.equals("Down"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[1]++;
        if (this.SpellSel[1] > Gm.SPELL_KIND - 1) this.SpellSel[1] = 0;
        paintRepaint();
      }
      else if (k.equals("Right"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]++;
        if (this.SpellSel[2] > Gm.SPELL_LVMAX - 1) this.SpellSel[2] = 0;
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]--;
        if (this.SpellSel[2] < 0) this.SpellSel[2] = Gm.SPELL_LVMAX - 1;
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        this.Mode = "";
        if (this.SpellSel[0] == 3)
        {
          setPartySelectLine(-1);
          clear("partyStatus");
          int preSel = Gm.BATTLE.getValue("preSel");
          StringBuffer data = new StringBuffer("boxCommand,");
          data.append(String.valueOf(preSel));
          data.append(",0,0");
          Gm.BATTLE.selectAction(data.toString());
        }
        else if (this.SpellSel[0] == 0 || this.SpellSel[0] == 1)
        {
          int preSel = Gm.DUNGEON.getValue("preSel", 0);
          Gm.DUNGEON.modeSet("campInspectMenu", preSel, false);
        }
        else
        {
          int preSel = Gm.BATTLE.getValue("preSel", 0);
          Gm.BATTLE.battle("command", preSel);
        }
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        Gm.SOUND.sePlay("enter");
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        int nowMp       = this.Pc.getValue("mp", this.SpellSel[1], this.SpellSel[2]);
        if (spellList.length > 0 && (this.SpellSel[0] == 0 || nowMp > 0 || this.Pc.getZeroMpSpell(this.SpellSel[1], this.SpellSel[2], spellList)))
        {
          this.SpellSel[3]  = 0;
          this.Mode         = "selectSpell";
          paintRepaint();
        }
      }
    }
    else if (this.Mode.equals("selectSpell")) //スペル選択（スペル）
    {
      if (k.equals("Up"))
      {
        Gm.SOUND.sePlay("select");
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        if (spellList.length > 0)
        {
          this.SpellSel[3]--;
          if (this.SpellSel[3] < 0) this.SpellSel[3] = spellList.length - 1;
          paintRepaint();
        }
      }
      else if (k.equals("Down"))
      {
        Gm.SOUND.sePlay("select");
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        if (spellList.length > 0)
        {
          this.SpellSel[3]++;
          if (this.SpellSel[3] > spellList.length - 1) this.SpellSel[3] = 0;
          paintRepaint();
        }
      }
      else if (k.equals("Right"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]++;
        if (this.SpellSel[2] > Gm.SPELL_LVMAX - 1) this.SpellSel[2] = 0;
        if (this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]).length > 0) this.SpellSel[3] = 0;
        else this.SpellSel[3] = -1;
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]--;
        if (this.SpellSel[2] < 0) this.SpellSel[2] = Gm.SPELL_LVMAX - 1;
        if (this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]).length > 0) this.SpellSel[3] = 0;
        else this.SpellSel[3] = -1;
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        this.SpellSel[3]  = -1;
        this.Mode         = "selectSpellLv";
        paintRepaint();
        }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        int nowMp       = this.Pc.getValue("mp", this.SpellSel[1], this.SpellSel[2]);
        if (spellList.length > 0 && nowMp >= Gm.SPELL_CONSUMPTION_MP[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]])
        {
          if (spellList.length > 0 && this.SpellSel[0] == 3)
          {
            int x = this.Pc.getValue("mp", this.SpellSel[1], this.SpellSel[2]) - Gm.SPELL_CONSUMPTION_MP[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            if (x < 0) x = 0;
            this.Pc.setValue("mp", this.SpellSel[1], this.SpellSel[2], x);
            String str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            str = Gm.spellEffectReplace(str, 0);
            Gm.BATTLE.setValueStr("strTmp", str);
            Gm.BATTLE.selectAction("trapSpellAndItem,0,0,0");
          }
          else if (spellList.length > 0 && this.SpellSel[0] > 0)
          {
            String str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            str = Gm.spellEffectReplace(str, 0);
            
            if (str.indexOf("<notCancel>") > -1)
            {
              String[] array = str.split("<notCancel>");
              str = array[1];
            }
            if (str.indexOf("<->") > -1)
            {
              String[] array = str.split("<->", -1);
              str = array[1];
            }
            if (str.indexOf("<+>") > -1)
            {
              String[] array = str.split("<\\+>");
              if (array.length == 4) str = array[this.Pc.getValue("sex")];
              else str = array[this.Pc.getValue("alignment")];
            }
            
            int effect = 0;
            
            if (str.indexOf("<*>") == -1)
            {
              String[] element = (str.indexOf("<>") < 0) ? new String[]{str} : str.split("<>");
              for (String effectA : element)
              {
                String[] effectEx = (effectA.indexOf(",") < 0) ? new String[]{"-1", "0"} : effectA.split(",");
                effect = Integer.parseInt(effectEx[1]);
                if (effect == 1 || (this.SpellSel[0] == 2 && (effect == 4 || effect == 6))) break;
              }
            }
            
            if (effect == 1)
            {
              Gm.SOUND.sePlay("enter");
              this.Select = 0;
              int partyNum = Gm.getActiveParty();
              set("partyStatusStr", Gm.PARTY[partyNum].statusGet());
              this.Mode = "selectSpellPcSel";
              String selWhom = Gm.DEFAULT_MESAGE.get("CAST_WHOM");
              set("textTop", selWhom + "<>center<>9<>-1");
              paintRepaint();
            }
            else if (this.SpellSel[0] == 2 && (effect == 4 || effect == 6))
            {
              Gm.SOUND.sePlay("enter");
              int notSel = 10;
              if (Gm.BATTLE.getValue("monsterNum", 1) > 0) notSel = Gm.BATTLE.getHateTarget("pc", this.Pc.PC_NUM, -1, 6, false);
              if (notSel > -1)
              {
                Gm.BATTLE.nextPc();
                this.Pc.setValue("action", 0, 6);
                int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spellList[this.SpellSel[3]];
                this.Pc.setValue("action", 1, x);
                this.Pc.setValue("action", 2, notSel);
                Gm.BATTLE.battle("command", 0);
                return;
              }
              else
              {
                this.SpellMode = true;
            
                String str2 = Gm.BATTLE.getValueStr("monsterListStr");
                monsterSelectSet(str2, 0, 1);
                set("monsterSelect", "monsterSelect");
                String selWhom = Gm.DEFAULT_MESAGE.get("CAST_WHOM");
                set("textTop", selWhom + "<>center<>9<>-1");
                paintRepaint();
              }
            }
            else if (this.SpellSel[0] == 1)
            {
              this.Select = -1;
              str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
              if (!dungeonSelectTypeSpell(str, true , this.Pc.PC_NUM, -1, -1))
              {
                str = Gm.spellEffectReplace(str, 0);
                Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 0, this.Pc.PC_NUM, -1, -1, str);
              }
            }
            else
            {
              Gm.SOUND.sePlay("enter");
              Gm.BATTLE.nextPc();
              this.Pc.setValue("action", 0, 6);
              int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spellList[this.SpellSel[3]];
              this.Pc.setValue("action", 1, x);
              Gm.BATTLE.battle("command", 0);
            }
          }
        }
        else Gm.SOUND.sePlay("enter");
      }
    }
    else if (this.Mode.equals("selectSpellPcSel") || this.Mode.equals("selectSpellPcSel2") || this.Mode.equals("itemUsePcSel") || this.Mode.equals("itemUsePcSel2") || this.Mode.equals("battleItemPcSel")) //対象ＰＣ選択
    {
      int partyNum  = Gm.getActiveParty();
      int pcNum     = Gm.PARTY[partyNum].getMemberNum();
      
      if (k.equals("Up"))
      {
        this.Select--;
        if (this.Select < 0) this.Select = pcNum - 1;
      }
      else if (k.equals("Down"))
      {
        this.Select++;
        if (this.Select > pcNum - 1) this.Select = 0;
      }
      else if (k.equals("Right")) this.Select = pcNum - 1;
      else if (k.equals("Left")) this.Select = 0;
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        
        if (this.Mode.equals("selectSpellPcSel2") || this.Mode.equals("itemUsePcSel2"))
        {
          Gm.EH.setFlag("keyNot", true);
          return;
        }
    
        clear("textTopAll");
        if (this.Mode.equals("battleItemPcSel"))
        {
          this.Mode = "";
          Gm.BATTLE.selectAction("pcSelect,-1,0,0");
        }
        else if (this.Mode.indexOf("selectSpellPcSel") > -1) //魔法選択に戻る
        {
          this.Mode = "selectSpell";
          paintRepaint();
        }
        else //ダンジョン、キャンプアイテム選択に戻る
        {
          int preSel = Gm.DUNGEON.getValue("preSel", 1);
          StringBuffer data = new StringBuffer("campInspectItem,");
          data.append(String.valueOf(preSel));
          data.append(",0,0");
          Gm.DUNGEON.selectAction(data.toString());
        }
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        clear("textTopAll");
        if (this.Mode.equals("battleItemPcSel"))
        {
          Gm.SOUND.sePlay("enter");
          this.Mode = "";
          StringBuffer data = new StringBuffer("pcSelect,");
          data.append(String.valueOf(this.Select));
          data.append(",0,0");
          Gm.BATTLE.selectAction(data.toString());
        }
        else if (this.Mode.equals("selectSpellPcSel") && this.SpellSel[0] == 2)
        {
          Gm.SOUND.sePlay("enter");
          this.Mode = "";
          Gm.BATTLE.nextPc();
          this.Pc.setValue("action", 0, 6);
          int[] spell = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
          int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spell[this.SpellSel[3]];
          this.Pc.setValue("action", 1, x);
          this.Pc.setValue("action", 2, this.Select);
          Gm.BATTLE.battle("command", 0);
        }
        else if (this.SpellSel[0] == 1)
        {
          if (this.Mode.equals("selectSpellPcSel"))
          {
            int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
            String str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            str = Gm.spellEffectReplace(str, 0);
            Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 0, this.Pc.PC_NUM, this.Select, -1, str);
          }
          else if (this.Mode.equals("selectSpellPcSel2"))
          {
            Gm.SOUND.sePlay("enter");
            Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 0,  this.Pc.PC_NUM, this.Select, -1, this.Effect);
            this.Effect = "";
          }
          else if (this.Mode.equals("itemUsePcSel2"))
          {
            Gm.SOUND.sePlay("enter");
            Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 3,  this.Pc.PC_NUM, this.Select, -1, this.Effect);
            this.Effect = "";
          }
          else Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 3,  this.Pc.PC_NUM, this.Select, -1, this.StrTmp);
        }
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.StatusPc >= 0) //ステータス閲覧
    {
      int pcNum = 0;
      if (!this.StatusSelectClassMode.equals("townTraining"))
      {
        int x = Gm.getActiveParty();
        pcNum = Gm.PARTY[x].getMemberNum();
      }
      else pcNum = -1;
      
      if (k.equals("Right"))
      {
        this.StatusPc++;
        if (this.StatusSelectClassMode.equals("townTraining"))
        {
          if (this.StatusPc > Gm.getPcMax() - 1) this.StatusPc = 0;
        }
        else if (this.StatusPc > pcNum - 1) this.StatusPc = 0;
        if (!this.ViewAbility) faceCgSet(this.StatusPc, "");
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        this.StatusPc--;
        if (this.StatusSelectClassMode.equals("townTraining"))
        {
          if (this.StatusPc < 0) this.StatusPc = Gm.getPcMax() - 1;
        }
        else if (this.StatusPc < 0) this.StatusPc = pcNum - 1;
        if (!this.ViewAbility) faceCgSet(this.StatusPc, "");
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel") || k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.ViewAbility)
        {
          if (k.equals("RealEnter") || k.equals("Enter")) Gm.SOUND.sePlay("enter");
          else Gm.SOUND.sePlay("cancel");
          this.ViewAbility = false;
          Gm.DUNGEON.setValue("selPc", this.StatusPc);
          Gm.DUNGEON.setValue("selCom2", this.Select);
          Gm.DUNGEON.modeSet("campInspectMenu", 0, false);
        }
        else if (this.StatusSelectClassMode.startsWith("town")) Gm.TOWN.keyPress(k);
        else if (this.StatusSelectClassMode.equals("dungeon")) Gm.DUNGEON.keyPress(k);
      }
    }
    else if (this.MonsterCatalog >= 0) //モンスター図鑑選択
    {
      int lim = Gm.TOWN.getLength("sortData");
      if (k.equals("Right"))
      {
        this.MonsterCatalog++;
        if (this.MonsterCatalog >= lim) this.MonsterCatalog = 0;
        int num = Gm.TOWN.getValue("sortData", this.MonsterCatalog);
        this.CatalogTextMax = Gm.MONSTER_DATA[num].COMMENT.split("<p>").length;
        this.CatalogTextNum = 0;
        monsterCatalogSet(num, this.CatalogTextNum);
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        this.MonsterCatalog--;
        if (this.MonsterCatalog < 0) this.MonsterCatalog = lim - 1;
        int num = Gm.TOWN.getValue("sortData", this.MonsterCatalog);
        this.CatalogTextMax = Gm.MONSTER_DATA[num].COMMENT.split("<p>").length;
        this.CatalogTextNum = 0;
        monsterCatalogSet(num, this.CatalogTextNum);
        paintRepaint();
      }
      else if (k.equals("Up"))
      {
        if (this.CatalogTextMax > 1)
        {
          if (this.CatalogTextNum > 0)
          {
            this.CatalogTextNum--;
            monsterCatalogSet(Gm.TOWN.getValue("sortData", this.MonsterCatalog), this.CatalogTextNum);
            paintRepaint();
          }
        }
      }
      else if (k.equals("Down"))
      {
        if (this.CatalogTextMax > 1)
        {
          if (this.CatalogTextNum < this.CatalogTextMax - 1)
          {
            this.CatalogTextNum++;
            monsterCatalogSet(Gm.TOWN.getValue("sortData", this.MonsterCatalog), this.CatalogTextNum);
            paintRepaint();
          }
        }
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.CatalogTextMax > 1)
        {
        Gm.SOUND.sePlay("enter");
          this.CatalogTextNum++;
          if (this.CatalogTextNum >= this.CatalogTextMax) this.CatalogTextNum = 0;
          monsterCatalogSet(Gm.TOWN.getValue("sortData", this.MonsterCatalog), this.CatalogTextNum);
          paintRepaint();
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        clear("textAll");
        clear("noFrameTextAll");
        clear("cg");
        setValueBoolean("viewCg", false);
        int num = Gm.TOWN.getValue("sortData", this.MonsterCatalog);
        int sel = 0;
        int lim2 = Gm.TOWN.getLength("sortResult");
        for (int i = 0; i < lim2; i++)
        {
          if (num == Gm.TOWN.getValue("sortResult", i))
          {
            sel = i;
            break;
          }
        }
        Gm.TOWN.setValue("preSel", 0, sel);
        this.MonsterCatalog = -1;
        set("location", Gm.TOWN.getLocationName("edgeOfTown"));
        bgSet("graphic", "edgeOfTown");
        int partyNum = Gm.getActiveParty();
        if (partyNum < 0) set("partyStatus", "  <br>  <br>  <br>  <br>  <br>  ");
        else Gm.PARTY[partyNum].statusSet();
        Gm.TOWN.selectAction("edgeOfTown," + Gm.TOWN.getValue("menuSel") + ",0,0");
      }
    }
    else System.err.println("MainPanel keyPress error");
    Gm.EH.setFlag("keyNot", true);
  }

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
