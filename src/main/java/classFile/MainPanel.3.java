package classFile;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {

    //共通処理群のクラス
    private GameMode Gm;
    //フォントサイズ
    private int FontSize = 0;
    //フォントの横幅確保
    private int[] FontWidthAry;
    //フォントの高さ確保
    private int[] FontHeightAry;
    //フォントが１ピクセル<何倍>の数値になるかを計算
    private double FontHeight = 0;
    //再描画フラグ
    private boolean RepaintFlag = false;
    //フォントファイル
    public File FontFile = null;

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

}
