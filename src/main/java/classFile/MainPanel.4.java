package classFile;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JPanel;

//イベントを処理する
@SuppressWarnings("serial")
public class MainPanel extends JPanel implements ActionListener,MouseMotionListener{

  private GameMode Gm;

  private boolean Alias = true;//図形をアンチエイリアス処理
  private boolean TextAlias = false;//文字をアンチエイリアス処理
  private boolean Rendering = false;//Rendering.QUALITYを指定
  private boolean SelectLoop = true;//選択肢をループさせるか
  private boolean StatusMenu = false;//ステータス表示時にメニュー表示
  private boolean ViewAbility = false;//ステータスの耐性・属性等を表示
  private boolean ViewCg = false;//CGを表示
  private boolean[] CgView;
  private boolean SpellMode;
  private byte LocationX = 0;
  private byte LocationY = 0;
  private byte LocationDirection = 0;
  private byte LocationFloor = 0;
  private byte[] LocationFloorMinMax = new byte[2];
  private byte TextNum = -1;
  private byte TextTopNum = -1;
  private byte TextUnderNum = -1;
  private byte NoFrameTextNum = -1;
  private int MessageLine = 0;
  private int SelectLine = 0;
  private int StatusPc = -1;
  private int FontSize = 0;
  private int[] Abi;
  private int Bonus;
  private int Sex;
  private int Alignment;
  private int MonsterSelect = 0;
  private int Select;
  private int Select2;
  private int SelectF;
  private int MSelect;
  private int SelectLimit;
  private int SelectFrame;
  private int TargetF;
  private int SelectTarget;
  private int TargetNum;
  private int PreFontSize = 0;
  private int PartySelectLine = -1;
  private int[] SelLinkList;
  private int[] SpellSel;
  private int[] CgX;
  private int[] CgY;
  private int[] CgXT;
  private int[] CgYT;
  private int[] MozaicImage;
  private int EventCgW;
  private int[] TextSel = new int[5];
  private int[] TextTopLine = new int[5];
  private int[] TextTopSel = new int[5];
  private int[] TextUnderLine = new int[5];
  private int[] TextUnderSel = new int[5];
  private double MainWinWidth;
  private double MainWinHeight;
  private double FontHeight = 0;
  private double[] MainWin = new double[6];
  private double[] TextLine = new double[5];
  private double[][] DunFr = new double[8][6];//ダンジョン座標設定値double型
  private String BgMode = "none";//背景モード
  private String Mode = "";
  private String KeyTestText = "";
  private String ALine = "";
  private String Location = "";
  private String Message = "";
  private String NextMessage = "";
  private String PartyStatus = "";
  private String MapLocation = "off";
  private String MSelectMode = "";
  private String[] MSelectElement;
  private String StatusSelectClassMode = "";
  private String[] StrAryTmp;
  private String LinkComment = "";
  private String SelectMode = "";
  private String[] SelectElement;
  private String SelectAlign;
  private String PartySelectMode = "";
  private String SelLinkComment = "";
  private String[] SAry = new String[6];
  private String[] Text = new String[5];
  private String[] TextAlign = new String[5];
  private String[] TextScroll = new String[5];
  private String[] TextTop = new String[5];
  private String[] TextTopAlign = new String[5];
  private String[] TextUnder = new String[5];
  private String[] TextUnderAlign = new String[5];
  private String[] NoFrameText = new String[5];
  private ArrayList<String> MList = new ArrayList<String>();
  private BufferedImage ReadBgImage = null;
  private BufferedImage[] ReadImage;
  private BufferedImage ReadEventImage = null;
  private BufferedImage ReadFaceImage = null;
  private BufferedImage ReadStatusImage = null;
  private BufferedImage[] DungeonImage;
  private PcModel Pc;

  private Graphics2D Bg = null;
  private BufferedImage HiddenImage = null;
  private boolean RepaintFlag = false;

  public File FontFile = null;
  public Font GameFont = null;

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
}
