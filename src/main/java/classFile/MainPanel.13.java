package classFile;

import com.jhlabs.image.GammaFilter;
import com.jhlabs.image.PerspectiveFilter;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener,MouseMotionListener {
	private GameMode Gm;
	private byte LocationX=0;
	private byte LocationY=0;
	private byte LocationDirection=0;
	private byte LocationFloor=0;
	private byte[] LocationFloorMinMax=new byte[2];
	private byte TextNum=-1;
	private byte TextTopNum=-1;
	private byte TextUnderNum=-1;
	private byte NoFrameTextNum=-1;
	private int StatusPc=-1;
	private int MonsterCatalog=-1;
	private int Bonus;
	private int Sex;
	private int Alignment;
	private int Select;
	private int Select2;
	private int SelectF;
	private int TargetF;
	private int SelectTarget;
	private int TargetNum;
	private int CatalogTextNum;
	private int CatalogTextMax;
	private int[] Abi;
	private int[] TextSel=new int[5];
	private int[] TextTopLine=new int[5];
	private int[] TextTopSel=new int[5];
	private int[] TextUnderLine=new int[5];
	private int[] TextUnderSel=new int[5];
	private int[] SpellSel;
	private double[] TextLine=new double[5];
	private String BgMode="none";
	private String Mode="";
	private String ReadBgImageName="";
	private String ALine="";
	private String Location="";
	private String Message="";
	private String NextMessage="";
	private String PartyStatus="";
	private String MapLocation="off";
	private String SelectClassMode;
	private String StatusSelectClassMode="";
	private String SelectMode="";
	private String[] SAry=new String[6];
	private String[] Text=new String[5];
	private String[] TextAlign=new String[5];
	private String[] TextScroll=new String[5];
	private String[] TextTop=new String[5];
	private String[] TextTopAlign=new String[5];
	private String[] TextUnder=new String[5];
	private String[] TextUnderAlign=new String[5];
	private String[] NoFrameText=new String[5];
	private ArrayList<String> MList=new ArrayList<>();
	private BufferedImage ReadBgImage=null;
	private BufferedImage[] DungeonImage;
	private PcModel Pc;
	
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
	}
	
}
