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

}
