package classFile;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {
    private GameMode Gm;

    // 表示設定
    private boolean TextAlias = false;
    private boolean TrapView  = false;
    private boolean EventView = false;

    private boolean[][] MapChecked = new boolean[20][20];

    // 最大寸法
    private byte MapWidth  = 0; // 横方向の最大寸法
    private byte MapHeight = 0; // 縦方向の最大寸法
    private byte MapFloor  = 0; // 現在の階層

    // 各マップ座標の中身
    private String[][] MapWest  = new String[20][20]; // 西方向の壁のプロパティ
    private String[][] MapSouth = new String[20][20]; // 南方向の壁のプロパティ
    private String[][] MapSpace = new String[20][20]; // マップの各座標のプロパティ

    // バッファリング用のGraphics2D
    private Graphics2D Bg = null;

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
    }
}
