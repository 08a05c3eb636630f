package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {

	private GameMode Gm;

	//メインウィンドウの表示位置と大きさ
	private double[] MainWin = new double[6];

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
	}

}
