/*
 * MIDlet entry point and store of the state that every screen here reads through static fields.
 * The constructor only shows Logo. The first startApp runs begin, which loads images, sounds and a
 * random generator, writes eleven default UserScore records into a store that has never held one,
 * and fills the stage password table; the Title screen is shown after that. From then on, screens
 * and threads move between displays by calling the static setCanvas with a code, and it also
 * updates lifes, score and stage. begin must finish before any screen reads an image, sound or
 * password, since Middle and the threads use these fields directly.
 */
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Dragon extends MIDlet {
	private static Title title;
	private static GameCanvas gameCanvas;
	private static Display display;
	private static Middle middle;
	private static Stage stageJump;
	private static UserList userList;
	/**
	 * Assigned inside begin only after every image and sound has loaded, so a failed load leaves
	 * it null and the next startApp runs begin again.
	 */
	private static Dragon instance;
	private static Logo logo;

	/**
	 * Replaced with a randomly chosen block image each time setCanvas code 6 builds a GameCanvas.
	 */
	static Image bblock;
	/**
	 * stage, score and lifes are the running game state shared with the screens; begin sets them
	 * to 1, 0 and 3.
	 */
	static int stage;
	static int score;
	static int lifes;
	/**
	 * Middle shows passwd[stage-2] from stage 2 onward, so entry k belongs to stage k+2; the same
	 * array is handed to Stage.
	 */
	static String[] passwd;
	static Image b25;
	static Image b24;
	static Image b26;
	static Image b27;
	static Image b20;
	static Image b23;
	static Image b18;
	static Image b19;
	static Image b21;
	static Image b29;
	static Image b22;
	static Image b15;
	static Image b01;
	static Image b02;
	static Image b03;
	static Image b04;
	static Image b31;
	static Image b38;
	static Image b28;
	static Image b07;
	static Image b06;
	static Image b14;
	static Image caozuo;
	static Image quit;
	static Image password;
	static MusicPlayer bumpBlock;
	static MusicPlayer gainScore;
    static MusicPlayer loseMusic;
    static MusicPlayer clearMusic;	
    static MusicPlayer bg_mid;
	static MusicPlayer bg_mid1;
	static Random xrandom;

	/**
	 * Exceptions here are swallowed, and no loading is done; that waits for begin, run from
	 * startApp.
	 */
	public Dragon() {
		try{
			logo = new Logo();
			display = Display.getDisplay(this);
			display.setCurrent(logo);
		}catch(Exception e){
		}
	}
	/**
	 * Any failure while loading resources or opening the record store is printed and rethrown as
	 * ArithmeticException, which startApp catches and prints, so Title is not shown after a failed
	 * begin.
	 */
	public void begin(){
		 
		try{
			b01 = Image.createImage("/game/01.png");
			b02 = Image.createImage("/game/02.png");
			b03 = Image.createImage("/game/03.png");
			b04 = Image.createImage("/game/04.png");
			b27 = Image.createImage("/game/27.png");
			b26 = Image.createImage("/game/26.png");
			b25 = Image.createImage("/game/25.png");
			b24 = Image.createImage("/game/24.png");
			b18 = Image.createImage("/game/18.png");
			b19 = Image.createImage("/game/19.png");
			b21 = Image.createImage("/game/21.png");
			b15 = Image.createImage("/game/15.png");
			b23 = Image.createImage("/game/23.png");
			b22 = Image.createImage("/game/22.png");
			b20 = Image.createImage("/game/20.png");
			b31 = Image.createImage("/game/31.png");
			b29 = Image.createImage("/game/29.png");
			b38 = Image.createImage("/game/38.png");
			b28 = Image.createImage("/game/28.png");
			b07 = Image.createImage("/game/07.png");
			b06 = Image.createImage("/game/06.png");
			b14 = Image.createImage("/game/14.png");
			caozuo = Image.createImage("/game/caozuo.png");
			quit = Image.createImage("/game/quit.png");
			password = Image.createImage("/game/password.png");


			xrandom = new Random();

			bumpBlock = new MusicPlayer("/midi/2-6.wav", 1, 1828);
			gainScore = new MusicPlayer("/midi/2-5.wav", 1, 838);
			clearMusic = new MusicPlayer("/midi/2-9.wav", 1, 4936);
			loseMusic = new MusicPlayer("/midi/2-8.wav", 1, 5196);
			bg_mid = new MusicPlayer("/midi/1-1.wav", 1, 4546); 
			bg_mid1 = new MusicPlayer("/midi/999.wav", 1, 2140);

			instance = this;
						
			// Check RecordStore 
			RecordStore recordStoreKey = RecordStore.openRecordStore("UserScore", true);
			// getNextRecordID is 1 only for a store that has never had a record added, so the
			// defaults are written once; each is ten characters, five letters then five zeros.
			if (recordStoreKey.getNextRecordID() == 1) {
				byte [] data = "AAAAA00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "BBBBB00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "CCCCC00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "DDDDD00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "EEEEE00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "FFFFF00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "GGGGG00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "HHHHH00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "IIIII00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "JJJJJ00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
				data = "KKKKK00000".getBytes();
				recordStoreKey.addRecord(data, 0, data.length);
			}
			recordStoreKey.closeRecordStore();

		}catch(Exception e){
			e.printStackTrace();
			throw new ArithmeticException();
		}
		
		// Reached only when loading succeeded, because the catch above always rethrows.
		stage = 1;
		score = 0;
		lifes = 3;
		// 98 entries, indexes 0 to 97; with Middle reading index stage-2, stages 2 to 99 each have
		// one.
		passwd = new String[98];
		passwd[0]="SK33";
		passwd[1]="KFPE";
		passwd[2]="SP78";
		passwd[3]="KO86";
		passwd[4]="KI82";
		passwd[5]="KFUW";
		passwd[6]="8921";
		passwd[7]="S482";
		passwd[8]="KO73";
		passwd[9]="SK3E";
		passwd[10]="SKI3";
		passwd[11]="KOEE";  
		passwd[12]="445S";
		passwd[13]="JJEU";
		passwd[14]="75DS";
		passwd[15]="SKE3";
		passwd[16]="905K";
		passwd[17]="V386";
		passwd[18]="6528";
		passwd[19]="875G";
		passwd[20]="IGO5";
		passwd[21]="5K68";
		passwd[22]="ID78";
		passwd[23]="JFGK";
		passwd[24]="JH88";
		passwd[25]="KKE6";
		passwd[26]="MK50";
		passwd[27]="JGK6";
		passwd[28]="FKM2";
		passwd[29]="KF4P";
		passwd[30]="ZBA3";
		passwd[31]="MGHA";
		passwd[32]="619K";
		passwd[33]="DKN3";
		passwd[34]="895S";
		passwd[35]="KD3K";
		passwd[36]="9632";
		passwd[37]="1478";
		passwd[38]="UJN5";
		passwd[39]="PLKM";
		passwd[40]="QWER";
		passwd[41]="6T7Y";
		passwd[42]="9I87";
		passwd[43]="PLDE";
		passwd[44]="AQ23";
		passwd[45]="AK47";
		passwd[46]="859B";
		passwd[47]="MK5C";
		passwd[48]="AH3U";
		passwd[49]="9GBS";
		passwd[50]="SM50";
		passwd[51]="AMWW";
		passwd[52]="MN58";
		passwd[53]="JJND";
		passwd[54]="HWO8";
		passwd[55]="AN35";
		passwd[56]="KDKG";
		passwd[57]="978D";
		passwd[58]="DKJJ";
		passwd[59]="SK32";
		passwd[60]="SLL3";
		passwd[61]="SL38";
		passwd[62]="D4RR";
		passwd[63]="1118";
		passwd[64]="FFR1";
		passwd[65]="DLJ3";
		passwd[66]="SKL3";
		passwd[67]="CC81";
		passwd[68]="98H1";
		passwd[69]="NHD4";
		passwd[70]="87GT";
		passwd[71]="KR4R";
		passwd[72]="683D";
		passwd[73]="520R";
		passwd[74]="DKRG";
		passwd[75]="D637";
		passwd[76]="7650";
		passwd[77]="LF4S";
		passwd[78]="GK55";
		passwd[79]="8471";
		passwd[80]="FKL5";
		passwd[81]="LOIJ";
		passwd[82]="87JD";
		passwd[83]="S33D";
		passwd[84]="DJ56";
		passwd[85]="F545";
		passwd[86]="KKJS";
		passwd[87]="74JF";
		passwd[88]="8210";
		passwd[89]="FKTG";
		passwd[90]="DKLR";
		passwd[91]="44FG";
		passwd[92]="L558";
		passwd[93]="9FGH";
		passwd[94]="KD55";
		passwd[95]="LK50";
		passwd[96]="OGKT";
		passwd[97]="FLLT";			 

	}

	/**
	 * Runs begin() and shows the title on the first call only. A later call, when the MIDlet
	 * resumes from a pause, keeps the running game and the screen on show.
	 */
	protected void startApp(){
		 
		if (instance == this)
			return;
		try{ 
			begin();
			title = new Title();
			display.setCurrent(title);
		}catch(Exception e){
			System.out.println("e11="+e);
		}
	}

	protected void pauseApp(){

	}

	/**
	 * setCanvas codes 4 and -1 reach this through getInstance.
	 */
	protected void destroyApp(boolean unconditional) {
		Display.getDisplay(this).setCurrent(null); 
		System.gc();
		this.notifyDestroyed();
	}

	/**
	 * Null until begin has loaded every resource.
	 */
	public static Dragon getInstance(){
		return instance;
	}

	public void commandAction(Command c, Displayable s) {
	}

	/**
	 * x may be negative to take lives away; the sum is stored as is.
	 */
	static void setLife(int x){
		lifes = lifes+x;
	}

	static void setLife(){
		lifes = 3;
	}

	static void setScore(int x){
		score = score+x;
	}

	/**
	 * Clear calls this after a stage is cleared, before showing Middle.
	 */
	static void setStage(){
		stage++;
	}

	/**
	 * Moves forward x+1 stages: x = 0 acts like setStage(), and from stage 1, x = 2 gives 1+2+1 =
	 * 4.
	 */
	static void setStage(int x){
		stage = stage+x+1;
	}

	/**
	 * Picks the next screen by x: 0 shows Middle, 1 or -4 a new Stage, 3 or -2 UserList, 4 or -1
	 * exits, 5 returns to Title with a fresh game, 6 starts a GameCanvas; other codes do nothing.
	 * update matters only for 0 and for 3 or -2.
	 */
	static void setCanvas(int x, boolean update){
		if(x == 0){
			// update true takes one life, the path FireBall uses after killCat; false adds 100
			// points per life left, so 2 lives add 200.
			if(update)
				lifes--;
			else{
				score = score+(lifes*100);
				// At stage 1 the score is set to 0 instead of keeping the bonus.
				if(stage == 1)
					score = 0;
			}

			// Middle is built once and later reused through reSet, which restarts its countdown
			// thread.
			if (middle == null) {
				middle = new Middle(lifes, score, stage);
				display.setCurrent(middle);
			} else {
				middle.reSet(lifes, score, stage);
				display.setCurrent(middle);
			} 
		}else if((x == 1)||(x == -4)){
			stageJump = new Stage(passwd);
			display.setCurrent(stageJump); 
		}else if((x == 3)||(x == -2)){
			// update is passed to UserList as its first argument; Middle passes true when no lives
			// remain.
			if (update) {
				if (userList == null) {
					userList = new UserList(true, score);
					display.setCurrent(userList);
				} else {
					userList.reSet(true, score);
					display.setCurrent(userList);
				} 				
			} else {
				if (userList == null) {
					userList = new UserList(false, score);
					display.setCurrent(userList);
				} else {
					userList.reSet(false, score);
					display.setCurrent(userList);
				} 
			}
		}else if((x == 4)||(x == -1)){
			Dragon.getInstance().destroyApp(true);
		}else if(x == 5){
			// setLife already restores 3 lives; both branches also reset stage and score so the
			// next game starts at stage 1.
			setLife();
			if (title == null) {
				stage =1;
				score = 0;
				lifes = 3;
				title = new Title();
				display.setCurrent(title);
			} else {
				stage =1;
				score = 0;
				lifes = 3;
				title.reSet();
				display.setCurrent(title);
			}
			System.out.println("okokok");
		}else if(x == 6){
			try{
				// nextInt()%6 lies in -5..5, abs makes it 0..5, plus 8 gives files 8.png to
				// 13.png; for nextInt() = -17, -17%6 = -5, abs 5, file 13.png. A load failure is
				// ignored and keeps the previous bblock.
				bblock = Image.createImage("/game/"+Integer.toString(8+Math.abs(xrandom.nextInt()%6))+".png");
			}catch(Exception e){
			}
			// A new GameCanvas is built on every code 6, carrying the current lifes, score and
			// stage.
			gameCanvas = new GameCanvas(lifes, score, stage);
			display.setCurrent(gameCanvas);
		}

	}
	public void itemStateChanged( Item item ) {
	}
}
