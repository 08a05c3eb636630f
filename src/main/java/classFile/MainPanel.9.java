package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener{
	
	private double[] MainWin = new double[6]; // [0], [1]: position; [4]: width; [5]: height
	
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
} // End of Main Panel Class
