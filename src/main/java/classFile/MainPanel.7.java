package classFile;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {

	private int[] Wall = new int[28];
	private int[] Space = new int[16];

	private double[] MainWin = new double[6];
	private double[][] ViewFr = new double[8][6];
	private double[][] DunFr = new double[8][6];
	private double[][] GroundFrX = new double[14][4];
	private double[][] GroundFrY = new double[14][4];
	private double[][] RoofFrX = new double[14][4];
	private double[][] RoofFrY = new double[14][4];
	private double[][] DoorFrX = new double[26][4];
	private double[][] DoorFrY = new double[26][4];

	private Graphics2D Bg = null;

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
}
