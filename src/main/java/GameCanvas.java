/*
 * Runs one stage of a grid game. The constructor fills a 14-row by 16-column int grid (location)
 * with random blocks, puts the player at row 1, column 1, and starts the monster, fireball and
 * paint threads, which all share this object. Arrow keys start a movement thread (run) that steps
 * the player from cell to cell until keyReleased sets stop, applying deaths, kills and pickups by
 * reading grid codes. Action keys push a neighbouring block through a Block thread or drop a
 * poison code, and key -7 opens a pause dialog. paint draws location, the in-between grid changel,
 * a status bar and overlays, all scrolled by the offsets w and h.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//主界面类，实现绘图、键盘事件响应功能
class GameCanvas extends FullCanvas implements Runnable{
	
	/**
	 * Scratch values for the constructor: x counts placements and y holds a random draw in 0..167.
	 * bnum is the number of plain blocks placed, from 60 to 99.
	 */
	int x,y,bnum;           
	/**
	 * Board codes indexed [row][column], with rows 0..13 and columns 0..15. run treats a code
	 * whose decimal text ends in 1 as blocking, one ending in 3 or 4 as a monster and one ending
	 * in 5 as deadly. It matches items by exact value (109 to 809, and 206), and paint chooses a
	 * sprite by exact value.
	 */
	int[][] location;
	/**
	 * Same shape as location. It holds sprite codes for in-between positions while something moves
	 * between cells, and 0 means nothing extra is drawn for that cell.
	 */
	int[][] changel; 
	/**
	 * w and h are pixel offsets added to every cell position in paint, and run shifts them as the
	 * player moves. m and n are row and column scratch indices, written by both the constructor
	 * and paint.
	 */
	int w, h,m,n;           
	/**
	 * lifes and score start from the constructor arguments and grow through addLife and addScore.
	 * stage selects the monster counts and ballSpeed.
	 */
	int lifes,score,stage; 
	/**
	 * Fill colour behind the background tiles, one of six fixed triples picked in the constructor.
	 */
	int R,G,B;              
	/**
	 * Player position: catw is the column (0..15) and cath the row (0..13), kept in range by the
	 * edge checks and clamps in run.
	 */
	int catw, cath;         
	/**
	 * catdir keeps the last arrow key even while the player stands still, so the action keys know
	 * which neighbour to act on. run reads keyCode once, when it starts, so an arrow pressed later
	 * does not turn a move already under way.
	 */
	int catdir,keyCode;     
	/**
	 * Delay handed to the FireBall thread. It ranges from 250 down to 50, depending on stage.
	 */
	int ballSpeed;          
	/**
	 * stop ends the movement loop, and change is the constructor's retry flag. yon is the selected
	 * choice in the pause dialog. catalive false ends movement, blocks the gameplay keys and shows
	 * the lose overlay.
	 */
	boolean stop,change,yon,catalive;	
	/**
	 * Most recent push thread; each push creates a new one and overwrites this reference.
	 */
	Block blockThread;    
	/**
	 * Entries can be replaced by startThread, so a reference taken earlier may point at a thread
	 * that has ended.
	 */
	EvilDragon[] dragonThread;//恶龙线程
	Spirit[] spiritThread;    //幽灵线程
	FireBall ballThread;      //火球线程
	PaintThread paintThread;  //绘图线程
	/**
	 * keyPressed replaces this with a new Thread each time a move starts; isAlive tells whether a
	 * move is still running.
	 */
	Thread catThread;         //猫线程
	private Image       back_img = null;//背景图片
	/**
	 * Value 0..5 that picks one 24x16 tile of back_img. back%3 is the tile column and back/3 the
	 * tile row, so 4 picks the tile at pixel offset (24,16).
	 */
	private int   back     = 0;//随机背景类型
	
	//猫有关的变量
	int monster_total;        //怪物总数,用于恶龙和怪物线程创建        
	int dragonNum;            //恶龙数,由stage决定
	int spiritNum;            //幽灵数，由stage决定
	/**
	 * Frame of the pickup animation drawn above the player: 1 to 4 for score items, 5 as the last
	 * frame of the life item, and 0 for none.
	 */
	int gold;// 消除金币        
	/**
	 * Code of the block last chosen for a push. paint also passes it to paintBlock when drawing
	 * codes 101 to 431, so all of those take that block's look.
	 */
	int type;//障碍物类型
	/**
	 * Raised by walking onto code 206 and lowered each time an action key places one.
	 */
	int poison;//毒药数目
	/**
	 * push is set with each Block thread and cleared by stopPush; while it is true, paint draws
	 * the player with its pushing frame. bmove is set together with push.
	 */
	boolean bmove,push;
	/**
	 * True while the pause dialog is shown; keyPressed then handles only the dialog keys.
	 */
	boolean quit;
	boolean supercat;//是否处于超级状态
	boolean clear;//过关
	
	/**
	 * Sets up a new stage from the lives, score and stage number passed in. All the work sits in
	 * one try, so an exception such as a missing image is printed and the object keeps whatever
	 * was set before it.
	 */
	public GameCanvas(int life,int sc,int sg){
		 try{
		 back_img  = Image.createImage("/game/zhuan.png");
		 // Math.abs of nextInt()%6 gives 0..5, because the remainder keeps the sign of the
		 // dividend and lies in -5..5.
		 back      = Math.abs(new Random().nextInt()%6);	
		 quit=false;
		 yon=true;
		 clear=false;//过关的标志
		 
		 lifes=life;//获取生命
		 score=sc;//获取分数
		 stage=sg;//获取级数
		 gold=0;//消除金币设为0
		 
		 // Stage table. For example, stage 3 gives monster_total 4, four dragons, one spirit and a
		 // 250 ms fireball delay. Any stage above 6, and also any stage below 1, falls to the last
		 // branch.
		 if(stage==1){//级数为1时的设置
			 monster_total=1;//怪物数设为1
			 dragonNum=3;//恶龙数设为3
			 spiritNum=1;//幽灵数设为1
			 ballSpeed=250;//发送火球的休息时间
		 }
		 else if(stage==2){ //级数为2时的设置
			 monster_total=2;//怪物数设为2
			 dragonNum=4;//恶龙数设为4
			 spiritNum=1;//幽灵数设为1
			 ballSpeed=250;//发送火球的休息时间
		 }
		 else if(stage==3){//级数为3时的设置
			 monster_total=4;//怪物数设为4
			 dragonNum=4; //恶龙数设为4
			 spiritNum=1;//幽灵数设为1
			 ballSpeed=250;//发送火球的休息时间
		 }
		 else if(stage==4){//级数为4时的设置
			 monster_total=6;//怪物数设为6
			 dragonNum=4;//恶龙数设为4
			 spiritNum=1;//幽灵数设为1
			 ballSpeed=250; //发送火球的休息时间
		 }
		 else if(stage==5){ //级数为5时的设置
			 monster_total=7;//怪物数设为7
			 dragonNum=4;//恶龙数设为4
			 spiritNum=2;//幽灵数设为2
			 ballSpeed=250;//发送火球的休息时间
		 }
		 else if(stage==6){//级数为6时的设置
			 monster_total=9;//怪物数设为9
			 dragonNum=4;//恶龙数设为4
			 spiritNum=3;//幽灵数设为3
			 ballSpeed=200;//发送火球的休息时间
		 }
		 else{//级数大于6时的设置
			 monster_total=11;//怪物数设为11
			 dragonNum=4;//恶龙数设为4
			 spiritNum=3;//幽灵数设为3
			 ballSpeed=200;//发送火球的休息时间
			 // These checks run in order and the last true one wins. Stage 50 passes both the >10
			 // and >30 checks, so ballSpeed ends at 100; stage 95 ends at 50.
			 if(stage>10)//级数大于10,发射火球的休息时间为150
				 ballSpeed=150;
			 if(stage>30)//级数大于30,发射火球的休息时间为100     
				 ballSpeed=100;
			 if(stage>70)//级数大于70,发射火球的休息时间为80
				 ballSpeed=80;
			 if(stage>90)//级数大于90,发射火球的休息时间为50
				 ballSpeed=50;
		 }
		 
		stop=false;
    	
    	//获取背景中方形图案颜色的随机数,可以随机出6种颜色
    	int colorIndex=Math.abs(Dragon.xrandom.nextInt()%6);
    	if(colorIndex==0)       //第一种RGB颜色50 100 180
    	{R=50; G=100; B=180;	}
    	else if(colorIndex==1)  //第二种RGB颜色180 110 0
    	{R=180; G=110; B=0; }
    	else if(colorIndex==2)  //第三种RGB颜色0 113 180
    	{R=0; G=113; B=180;	}
    	else if(colorIndex==3)  //第四种RGB颜色82 162 0
    	{R=82; G=162; B=0;}
    	else if(colorIndex==4)  //第五种RGB颜色90 150 150
    	{R=90; G=150; B=150;}
    	else           //第六种RGB颜色225 225 150
    	{R=225; G=225; B=150;}
    	
    	// Starting offsets. With w=24 the right edge of column 0 sits at x=24, and with h=32 the
    	// bottom edge of row 0 sits at y=32.
    	w=24;           //左右两边的墙宽
        h=32;		    //顶部的墙高
    	catw=1;         //猫的初始位置，代表第二列
        cath=1;         //代表第二行
        location=new int[14][16];//每个格子的位置，也存放着每个格子到底是碎冰、浮冰、陷阱什么的
        changel=new int[14][16];//每一个格子是否需要改变状态
        for(m=0;m<=13;m++)//初始化走动状态
        	for(n=0;n<=15;n++){
        		location[m][n]=0;
        	}
        	
        	int i=0;
        	
        	// nextInt()%40 lies in -39..39 and abs makes it 0..39, so between 60 and 99 blocks are
        	// placed.
        	bnum=Math.abs(Dragon.xrandom.nextInt()%40)+60;//60-99个碎冰
        	
        	// Each draw repeats until it lands on a cell that does not already hold code 1, so
        	// bnum distinct cells get a block. y in 0..167 maps to row y/14+1 (1..12) and column
        	// y%14+1 (1..14), so rows 0 and 13 and columns 0 and 15 stay empty. For example, y=100
        	// gives row 8, column 3.
        	for(x=0;x<bnum;x++){
        		change=false;////控制循环生成60-99个碎冰的标志变量
        		while(!change){
        			y=Math.abs(Dragon.xrandom.nextInt()%168);///随机生成碎冰的位置                                        
        			m=(y/14)+1;    ///碎冰的行坐标
                    n=(y%14)+1;    ///碎冰的列坐标
                    if(location[m][n]!=1){///若location[m][n]为空，则生成一个碎冰
                                   location[m][n]=1;
                                   change=true;
                    }
        		}          		
        	}
        	
        	// Turns four placed blocks into code 901 by retrying until a draw hits a code 1 cell,
        	// so the number of blocking cells stays at bnum. At least 60 code 1 cells exist at
        	// this point, so the retries always end.
        	for(x=0;x<4;x++){     ///随机生成4个陷阱
        		change=false;
        		while(!change){
        			y=Math.abs(Dragon.xrandom.nextInt()%168);///随机生成陷阱的位置                                        
                    m=(y/14)+1;   ///陷阱的行坐标
                    n=(y%14)+1;   ///陷阱的列坐标
                    if(location[m][n]==1){///若location[m][n]为碎冰，则生成一个陷阱
                                 location[m][n]=901;
                                  change=true;
                    }
        		}          		
        	}
        	
        	// Same retry for six code 801 cells. Cells already turned into 901 no longer equal 1,
        	// so 801 and 901 never share a cell.
        	for(x=0;x<=5;x++){           
        		change=false;///随机生成6个浮冰
        		while(!change){
        			y=Math.abs(Dragon.xrandom.nextInt()%168);///随机生成浮冰的位置                                        
                    m=(y/14)+1;   //浮冰的行坐标
                    n=(y%14)+1;   //浮冰的列坐标
                    // Only plain blocks are converted, so the ten special blocks are drawn from
                    // the blocks placed above.
                    if(location[m][n]==1){//若location[m][n]为碎冰，则生成一个浮冰
                                 location[m][n]=801;
                                 change=true;
                                 }
        		}          		
        	}
        	
        	// Starting poison count; each drop with an action key uses one.
        	poison=2;	///王子鸟拥有的毒药数为2
        	supercat=false;
        	
    		// Written after generation, so a block drawn at row 1, column 1 is replaced by the
    		// player facing up.
    		location[cath][catw]=12;///王子鸟位置
    		

        	bmove=false;
        	push=false;
        	catalive=true;
           
        	// Monster threads start only after the grid is filled, because they receive this
        	// object and can read it at once. Dragon i gets the arguments 3+i and 4+i.
        	dragonThread=new EvilDragon[dragonNum];
        	for(i=0;i<dragonNum;i++)///创建dragonNum个恶龙，并开启线程
        	{
        		dragonThread[i]=new EvilDragon(this,3+i,4+i,-2,stage);
        		dragonThread[i].start();
        	}

        	// Every spirit gets the same arguments, 5 and 6.
        	spiritThread=new Spirit[spiritNum];	
            for(i=0;i<spiritNum;i++)///创建spiritNum个幽灵，并开启线程
            {
            spiritThread[i]=new Spirit(this,5,6,-2,stage);
            spiritThread[i].start();
            }

        	// The fireball and paint threads also start here, so painting begins before any key is
        	// pressed.
        	ballThread=new FireBall(this,10,0,ballSpeed);///创建火球
            ballThread.start();///开启火球线程
            ///开启绘图线程
            paintThread=new PaintThread(this);
            paintThread.start();
            
            // Never started. It only keeps catThread non-null until keyPressed puts a running
            // thread in its place.
            catThread=new Thread(this);
            // Default block code used by paintBlock until a push sets type.
            type=1;
            
		 }catch(Exception e1){
			 // The exception is printed and swallowed, so the caller gets an object even when
			 // setup stopped partway.
			 System.out.println("e3="+e1.toString());
		 }
	}
	
	///耗时代码一般放在Run方法
    ///开启猫线程，线程准备猫在接收到四个方向的按键后的移动操作
	public void run() {
		// keyPressed clears stop before starting this thread, so the loop keeps stepping cell after
		// cell until the next keyReleased sets it again, even one that comes before this runs.
		try{
			// Each cell step sleeps t once while the in-between sprite shows and once after
			// landing, so a plain step takes about 400 ms. A score or life item adds four 200 ms
			// animation frames, 800 ms in all.
			int t=200; ///猫移动的速度，200MS移动一次，若降低t的值，增大移动的频度，则提高猫移动的速度
            // Right (-4). All four branches follow one pattern: check the neighbour, handle death
            // or kills, scroll, show the in-between sprite through changel, move, apply any item,
            // then draw the player on the new cell.
            if(keyCode==-4){ ///***右移
            	while(stop==false&&catalive==true){
            		// Moves only when the player is not on column 15 and the right neighbour's
            		// code text does not end in 1. Otherwise the loop repeats the check at once
            		// until stop is set or the player dies.
            		if(catw!=15&&!(Integer.toString(location[cath][catw+1]).endsWith("1"))){///若猫未处于最右边一列和猫右边的格子不是一个浮冰或碎冰，则猫准备右移
                        // A code ending in 5 kills the player unless supercat is on. With supercat
                        // nothing happens here and the step continues onto that cell.
                        if (Integer.toString(location[cath][catw+1]).endsWith("5"))//若右边为陷阱
                        {
                            // Death writes 42 on the player's cell, so paint shows that frame
                            // during the 4000 ms sleep before the canvas switch. break then leaves
                            // the loop, so no step follows.
                            if (supercat == false) {            //猫不处于超级猫状态被陷阱杀死
                                location[cath][catw] = 42;
                                catalive = false;
                                Dragon.loseMusic.play(1);
                                Thread.sleep(4000);
                                Dragon.setCanvas(0,true);         //0为游戏线程
                                break;
                            }
                        }
                        else if (Integer.toString(location[cath][catw + 1]).endsWith("3"))//若右边为恶龙
                        {
                            // Monster contact uses 52 as the death frame instead of 42.
                            if (supercat == false)           //猫不处于超级猫状态被恶龙杀死
                            {
                                location[cath][catw] = 52;
                                catalive = false;
                                Dragon.loseMusic.play(1);
                                Thread.sleep(4000);
                                Dragon.setCanvas(0,true);       //0为游戏线程
                                break;
                            }
                            else
                            {//猫处于超级猫状态杀死没处于超级猫状态的恶龙
                                // With supercat, every dragon whose row and column equal the
                                // target cell is killed by index, and the player still steps onto
                                // the cell afterwards.
                                for (int i = 0; i < dragonNum; i++)
                                {
                                    if (cath == dragonThread[i].dragonh && (catw + 1) == dragonThread[i].dragonw)
                                        kill(3,i);
                                }
                            }
                        }
                        else if (Integer.toString(location[cath][catw + 1]).endsWith("4"))//若右边为幽灵
                        {
                            // Same rules as for dragons, with spirits matched by spirith and
                            // spiritw.
                            if (supercat == false) //猫不处于超级猫状态被幽灵杀死
                            {
                                location[cath][catw] = 52;
                                catalive = false;
                                Dragon.loseMusic.play(1);
                                Thread.sleep(4000);
                                Dragon.setCanvas(0,true);         //0为游戏线程
                                break;
                            }
                            else
                            {//猫处于超级猫状态杀死没处于超级猫状态的幽灵
                                for (int i = 0; i < spiritNum; i++)
                                {
                                    if (cath == spiritThread[i].spirith && (catw + 1) == spiritThread[i].spiritw)
                                        kill(4,i);
                                }
                            }
                        }
            			// Scrolling starts once the player is past column 2. Each half step moves
            			// the board 12 px left, 24 px per cell, and stops at -184, where column
            			// 15's right edge sits at -184+24*15=176, the screen width.
            			if (catw>2){
	              			w=w-12;  //移动一次，背景图的左右边框（16个格子）向左移动12个像素
                            if (w<-184) //第一个格子已经完全移出屏幕外
                            	w=-184;
            			}
                        // The old cell is cleared before the in-between sprite appears. For one t
                        // the player is visible only through changel code 32 on the target cell,
                        // which paint draws 12 px left of that cell.
                        location[cath][catw]=0; //将猫队原来的位置清空
            			changel[cath][catw+1]=32; //绘制猫到新位置
						Thread.sleep(t); //线程睡眠t毫秒，则200ms移动一次
            			if(catw>2){
	              			w=w-12;  //移动一次，背景图的左右边框（16个格子）向左移动12个像素
                            if (w<-184) //第一个格子完全移出屏幕外
                            	w=-184;
            			}        			    			
            			
            			//碰到金币或刷新问号
            			changel[cath][catw+1]=0;  //擦除原来的位置。
                        // catw was below 15 before this, so the clamp cannot trigger here, but it
                        // keeps catw a valid index.
                        catw++; //猫的位置列数加一
                        if (catw>15) //超出右边框
                        	catw=15;
                        // Item codes are matched on the cell just entered. For score items the
                        // cell becomes 32 first, so the player stays visible during the four gold
                        // frames, and addScore runs after the animation.
                        if (location[cath][catw] == 109)//吃到小金币
                          {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 32;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(2);    //增加2点分数  
                            gold=0;  //消除金币为0
                        }
                        else if (location[cath][catw] == 209)//吃到星星，拥有无敌状态
                          {
                            // The star starts a SuperCat thread. supercat stays true until
                            // stopSuper is called.
                            Dragon.gainScore.play(1);
                            supercat = true;
                            new SuperCat(this).start(); //创建无敌线程
                        }
                        else if (location[cath][catw] == 309)//吃到大金币
                          {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 32;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(3);    //增加3点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 409)//吃到超大金币
                          {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 32;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(4);    //增加4点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 509)//吃到+4
                          {
                            // Code 509 calls paused on every dragon and spirit in the arrays; it
                            // gives no score and no animation.
                            Dragon.gainScore.play(1);
                            for (int i = 0; i < dragonNum; i++)
                                dragonThread[i].paused(); //使恶龙沉睡
                            for (int i = 0; i < spiritNum; i++)
                                spiritThread[i].paused(); //使幽灵沉睡      
                        }
                        else if (location[cath][catw] == 609)//吃到小靠鸟
                          {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 32;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(5);    //增加5点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 709)//吃到大靠鸟
                          {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 32;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(6);    //增加6点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 809)//吃到+1
                          {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 32;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            // The life item ends on frame 5 instead of 4, and paint draws that
                            // frame with a different image.
                            gold=5;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addLife(); //增加一条生命
                            gold=0;
                        }//若为"感叹号"，则猫增加毒药1个
                        else if (location[cath][catw] == 206)
                            poison++;
			    		// Always runs, overwriting any item code, so every entered cell ends as
			    		// the player facing right. A 206 raises poison once and is then gone.
			    		location[cath][catw]=32; //绘制猫的新位置
                        Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
            		}
            	}         		
            }
            else if(keyCode==-3){ ///***左移 
            	// Left (-3), mirrored: column 0 is the edge, the sprite code is 2, and scrolling
            	// moves the board right.
            	while(stop==false&&catalive==true){
            		if(catw!=0&&!(Integer.toString(location[cath][catw-1]).endsWith("1"))){///若猫未处于最左边一列和猫左边的格子不是一个浮冰或碎冰，则猫准备左移
                if (Integer.toString(location[cath][catw - 1]).endsWith("5"))//若左边为陷阱
                {
                    if (supercat == false)//猫不处于超级猫状态被陷阱杀死
                    {
                        location[cath][catw] = 42;
                        catalive = false;                    
                        Dragon.loseMusic.play(1);
                        Thread.sleep(4000);
                        Dragon.setCanvas(0,true);     //0为游戏线程
                        break;
                    }
                }
                else if (Integer.toString(location[cath][catw - 1]).endsWith("3"))//若左边为恶龙
                {
                    if (supercat == false)//猫不处于超级猫状态被恶龙杀死
                    {
                        location[cath][catw] = 52;
                        catalive = false;                        
                        Dragon.loseMusic.play(1);
                        Thread.sleep(4000);
                        Dragon.setCanvas(0,true); //0为游戏线程
                        break;
                    }
                    else
                    {//猫处于超级猫状态杀死没处于超级猫状态的恶龙
                        for (int i = 0; i < dragonNum; i++)
                        {
                            if (cath == dragonThread[i].dragonh && (catw - 1) == dragonThread[i].dragonw)
                                kill(3,i);
                        }
                    }
                }
                else if (Integer.toString(location[cath][catw - 1]).endsWith("4"))//若左边为幽灵
                {
                    if (supercat == false)//猫不处于超级猫状态被幽灵杀死
                    {
                        location[cath][catw] = 52;
                        catalive = false;    
                        Dragon.loseMusic.play(1);
                        Thread.sleep(4000);
                        Dragon.setCanvas(0,true);//0为游戏线程
                        break;
                    }
                    else
                    {//猫处于超级猫状态杀死没处于超级猫状态的幽灵
                        for (int i = 0; i < spiritNum; i++)
                        {
                            if (cath == spiritThread[i].spirith && (catw - 1) == spiritThread[i].spiritw)
                                kill(4,i);
                        }
                    }
                }
            	    // Scrolls only while the player is left of column 13, stopping at 24, where
            	    // column 0's right edge rests at x=24 as at the start.
            	    if(catw<13){
	              		w=w+12;    //移动一次，背景图的左右边框（16个格子）向右移动12个像素
                        if (w>24)  //第14个格子完全移出屏幕外
                        	w=24;
            		}
                    location[cath][catw]=0; //将猫旧原来的位置清空
		            // Code 2 on the target cell is drawn 12 px right of it, halfway back toward
		            // the old cell.
		            changel[cath][catw-1]=2; //绘制猫
				    Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
            		if(catw<13){
	              		w=w+12;    //移动一次，背景图的左右边框（16个格子）向右移动12个像素
                        if (w>24)  //第14个格子完全移出屏幕外
                          w=24;
            		}        			    			
            		
                    //碰到金币
                    changel[cath][catw-1]=0; //擦除原来的位置
                    catw--; //猫的位置列数减一
                    if (catw<0) //超出左边框
                    catw=0;   
                    if (location[cath][catw] == 109)//吃到小金币
                        {
                            Dragon.gainScore.play(1);
                            // Left moves leave code 2 on item cells instead of 32, so the player
                            // keeps facing left during the animation.
                            location[cath][catw] = 2;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(2);    //增加2点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 209)//吃到星星，拥有无敌状态
                        {
                            Dragon.gainScore.play(1);
                            supercat = true;
                            new SuperCat(this).start(); //创建无敌线程
                        }
                        else if (location[cath][catw] == 309)//吃到大金币
                        {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 2; //绘制猫的现在状态
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(3);    //增加3点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 409)//吃到超大金币
                        {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 2;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(4);    //增加4点分 
                            gold=0;
                        }
                        else if (location[cath][catw] == 509)//吃到+4
                        {
                            Dragon.gainScore.play(1);
                            for (int i = 0; i < dragonNum; i++)
                                dragonThread[i].paused(); //使恶龙沉睡
                            for (int i = 0; i < spiritNum; i++)
                                spiritThread[i].paused(); //使幽灵沉睡
                        }
                        else if (location[cath][catw] == 609)//吃到小靠鸟
                        {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 2;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(5);    //增加5点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 709)//吃到大靠鸟
                        {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 2;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=4;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addScore(6);    //增加6点分数  
                            gold=0;
                        }
                        else if (location[cath][catw] == 809)//吃到+1
                        {
                            Dragon.gainScore.play(1);
                            location[cath][catw] = 2;
                            gold=1; //绘制猫的现在状态
                            Thread.sleep(200);
                            gold=2;
                            Thread.sleep(200);  
                            gold=3;
                            Thread.sleep(200);  
                            gold=5;
                            Thread.sleep(200);//停止绘制猫的现在状态
                            addLife(); //添加一个生命
                            gold=0;
                        }//若为"感叹号"，则猫增加毒药1个
                        else if (location[cath][catw] == 206)
                            poison++;
                    //绘制在新的位置
                    location[cath][catw] = 2;      //猫从左边出
                    // Second sleep of the step; the loop then checks stop again before the next
                    // cell.
                    Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
            	}
          }            		
       }
       else if(keyCode==-2){///***下移
           // Down (-2): row 13 is the edge, the sprite code is 22, and the board scrolls up 8 px
           // per half step while cath is above 6.
           while (stop == false && catalive == true)
           {
               if (cath != 13 && !(Integer.toString(location[cath + 1][catw]).endsWith("1")))///若猫未处于最下边一列和猫下边的格子不是一个浮冰或碎冰，则猫准备下移
               {
                   if (Integer.toString(location[cath + 1][catw]).endsWith("5"))///若下边为陷阱
                   {
                       if (supercat == false)///猫不处于超级猫状态被陷阱杀死
                       {
                           location[cath][catw] = 42;
                           catalive = false;
                           Dragon.loseMusic.play(1);
                           Thread.sleep(4000);
                           Dragon.setCanvas(0,true);//0为游戏线程
                           break;
                       }
                   }
                   else if (Integer.toString(location[cath + 1][catw]).endsWith("3"))///若下边为恶龙
                   {
                       if (supercat == false)///猫不处于超级猫状态被恶龙杀死
                       {
                           location[cath][catw] = 52;
                           catalive = false;
                           Dragon.loseMusic.play(1);
                           Thread.sleep(4000);
                           Dragon.setCanvas(0,true);//0为游戏线程
                           break;
                       }
                       else///猫处于超级猫状态杀死没处于超级猫状态的恶龙
                       {
                           for (int i = 0; i < dragonNum; i++)
                           {
                               if ((cath + 1) == dragonThread[i].dragonh && catw == dragonThread[i].dragonw)
                                   kill(3,i);
                           }
                       }
                   }
                   else if (Integer.toString(location[cath + 1][catw]).endsWith("4"))///若下边为幽灵
                   {
                       if (supercat == false)///猫不处于超级猫状态被幽灵杀死
                       {
                           location[cath][catw] = 52;
                           catalive = false;
                           Dragon.loseMusic.play(1);
                           Thread.sleep(4000);
                           Dragon.setCanvas(0,true);//0为游戏线程
                           break;
                       }
                       else///猫处于超级猫状态杀死没处于超级猫状态的幽灵
                       {
                           for (int i = 0; i < spiritNum; i++)
                           {
                               if ((cath + 1) == spiritThread[i].spirith && catw == spiritThread[i].spiritw)
                                   kill(4,i);
                           }
                       }
                   }
            		// Stops at 0, where row 13's bottom edge sits at 0+16*13=208, the screen
            		// height filled in paint.
            		if (cath>6){
	              		h=h-8;  //移动一次，背景图向上移动8个像素
                        if (h<0) //第一个格子完全移出屏幕外
                          h=0;
            		}
                    location[cath][catw]=0; //将猫队原来的位置清空
			        // Code 22 is drawn 8 px above the target cell, half of a 16 px row.
			        changel[cath+1][catw]=22; //绘制猫到新位置
			        Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
            		if(cath>6){
	              		h=h-8;  //移动一次，背景图向上移动8个像素
                        if (h<0) //第一个格子完全移出屏幕外
                        	h=0;
            		}           			    			
            		
                    //碰到金币
                    changel[cath +1][catw] = 0; //擦除原来的位置
                    cath++;
                    if (cath > 13)
                        cath = 13; //超出下边框
                    if (location[cath][catw] == 109)//吃到小金币
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 22;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(2);    //增加2点分数  
                        gold=0;
                    }
                    else if (location[cath][catw] == 209)//吃到星星，拥有无敌状态
                    {
                        Dragon.gainScore.play(1);
                        supercat = true;
                        new SuperCat(this).start(); //创建无敌线程
                    }
                    else if (location[cath][catw] == 309)//吃到大金币
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 22;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(3);    //增加3点分数 
                        gold=0;
                    }
                    else if (location[cath][catw] == 409)//吃到超大金币
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 22;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(4);    //增加4点分数
                        gold=0;
                    }
                    else if (location[cath][catw] == 509)//吃到+4
                    {
                        Dragon.gainScore.play(1);
                        for (int i = 0; i < dragonNum; i++)
                            dragonThread[i].paused(); //使恶龙沉睡
                        for (int i = 0; i < spiritNum; i++)
                            spiritThread[i].paused(); //使幽灵沉睡
                    }
                    else if (location[cath][catw] == 609)//吃到小靠鸟
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 22;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(5);    //增加5点分数
                        gold=0;
                    }
                    else if (location[cath][catw] == 709)//吃到大靠鸟
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 22;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(6);    //增加6点分数
                        gold=0;
                    }
                    else if (location[cath][catw] == 809)//吃到+1
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 22;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=5;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addLife(); //添加一个生命
                        gold=0;
                    }//若为"感叹号"，则猫增加毒药1个
                    else if (location[cath][catw] == 206)
                        poison++;
                    location[cath][catw] = 22; //绘制猫的新位置
                    Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
               }
            }          		
          }
          else if (keyCode == -1)
          {///***上移
              // Up (-1): row 0 is the edge, the sprite code is 12, and the board scrolls down
              // while cath is below 8, stopping at 32, its starting value.
              while (stop == false && catalive == true)
              {
                  if (cath != 0 && !(Integer.toString(location[cath - 1][catw]).endsWith("1")))//若猫未处于最上边一列和猫上边的格子不是一个浮冰或碎冰，则猫准备上移
                  {
                      if (Integer.toString(location[cath - 1][catw]).endsWith("5"))///若上边为陷阱
                      {
                          if (supercat == false)///猫不处于超级猫状态被陷阱杀死
                          {
                              location[cath][catw] = 42;
                              catalive = false;
                              Dragon.loseMusic.play(1);
                              Thread.sleep(4000);
                              Dragon.setCanvas(0,true);//0为游戏线程
                              break;
                          }

                      }
                      else if (Integer.toString(location[cath - 1][catw]).endsWith("3"))///若上边为恶龙
                      {
                          if (supercat == false)///猫不处于超级猫状态被恶龙杀死
                          {
                              location[cath][catw] = 52;
                              catalive = false;
                              Dragon.loseMusic.play(1);
                              Thread.sleep(4000);
                              Dragon.setCanvas(0,true);//0为游戏线程
                              break;
                          }
                          else///猫处于超级猫状态杀死没处于超级猫状态的恶龙
                          {
                              for (int i = 0; i < dragonNum; i++)
                              {
                                  if ((cath - 1) == dragonThread[i].dragonh && catw == dragonThread[i].dragonw)
                                      kill(3,i);
                              }
                          }
                      }
                      else if (Integer.toString(location[cath - 1][catw]).endsWith("4"))///若上边为幽灵
                      {
                          if (supercat == false)///猫不处于超级猫状态被幽灵杀死
                          {
                              location[cath][catw] = 52;
                              catalive = false;
                              Dragon.loseMusic.play(1);
                              Thread.sleep(4000);
                              Dragon.setCanvas(0,true);//0为游戏线程
                              break;
                          }
                          else///猫处于超级猫状态杀死没处于超级猫状态的幽灵
                          {
                              for (int i = 0; i < spiritNum; i++)
                              {
                                  if ((cath - 1) == spiritThread[i].spirith && catw == spiritThread[i].spiritw)
                                      kill(4,i);
                              }
                          }
                      }
            		if (cath<8){
	              		h=h+8;  //移动一次，背景图向下移动8个像素
                        if (h>32) //第一个格子完全移出屏幕外
                        	h=32;
            		}
                    location[cath][catw]=0; //将猫队原来的位置清空
			        // Code 12 on the target cell is drawn 8 px below it.
			        changel[cath-1][catw]=12; //绘制猫到新位置
			        Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
            		if(cath<8){
	              		h=h+8;  //移动一次，背景图向下移动8个像素
                        if (h>32) //第一个格子完全移出屏幕外
                        	h=32;
            		}           			    			
            		
                    //碰到金币
                    changel[cath - 1][catw] = 0; //擦除原来的位置
                    cath--;
                    if (cath < 0)
                        cath = 0; //超出上边框。
                    if (location[cath][catw] == 109)//吃到小金币
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 12;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(2);    //增加2点分数 
                        gold=0;
                    }
                    else if (location[cath][catw] == 209)//吃到星星，拥有无敌状态
                    {
                        Dragon.gainScore.play(1);
                        supercat = true;
                        new SuperCat(this).start(); //创建无敌线程
                    }
                    else if (location[cath][catw] == 309)//吃到大金币
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 12;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(3);    //增加3点分数
                        gold=0;
                    }
                    else if (location[cath][catw] == 409)//吃到超大金币
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 12;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(4);    //增加4点分数 
                        gold=0;
                    }
                    else if (location[cath][catw] == 509)//吃到+4
                    {
                        Dragon.gainScore.play(1);
                        for (int i = 0; i < dragonNum; i++)
                            dragonThread[i].paused(); //使恶龙沉睡
                        for (int i = 0; i < spiritNum; i++)
                            spiritThread[i].paused(); //使幽灵沉睡
                    }
                    else if (location[cath][catw] == 609)//吃到小靠鸟
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 12;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(5);    //增加5点分数
                        gold=0;
                    }
                    else if (location[cath][catw] == 709)//吃到大靠鸟
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 12;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=4;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addScore(6);    //增加6点分数
                        gold=0;
                    }
                    else if (location[cath][catw] == 809)//吃到+1
                    {
                        Dragon.gainScore.play(1);
                        location[cath][catw] = 12;
                        gold=1; //绘制猫的现在状态
                        Thread.sleep(200);
                        gold=2;
                        Thread.sleep(200);  
                        gold=3;
                        Thread.sleep(200);  
                        gold=5;
                        Thread.sleep(200);//停止绘制猫的现在状态
                        addLife(); //添加一个生命
                        gold=0;
                    }//若为"感叹号"，则猫增加毒药1个
                    else if (location[cath][catw] == 206)
                    {
                        poison++;
                    }

                    //绘制在新的位置
                    location[cath][catw] = 12; //绘制猫的新位置
                    Thread.sleep(t);//线程睡眠t毫秒，则200ms移动一次
                }
            }
          }
        }catch(Exception e){
        	// An interrupted sleep or any runtime error ends the movement thread after printing.
        	// That thread is then no longer alive, so keyPressed can start a fresh one.
        	System.out.println(e);
        }
	}
    ///设置某格子对应的状态
	public void setLocation(int x,int y,int z){
		   // x is the column and y the row, so the call writes location[y][x].
		   location[y][x]=z;
	}
    ///设置猫每次移动状态变化
	public void setChangel(int x,int y,int z){
		// Same argument order as setLocation: the column comes first and the row second.
		changel[y][x]=z;
	}
	//分数增加
	public void addScore(int sc){
		// Keeps a local total for the status bar and passes only the increment to Dragon.setScore.
		score=score+sc;
		Dragon.setScore(sc);
	}
	//生命增加
	public void addLife(){
		// Adds one to the local count and passes 1 to Dragon.setLife; the status bar shows
		// lifes-1.
		lifes++;
		Dragon.setLife(1);
	}
	//停止推动状态
	public void stopPush(){
		// Lets paint return to the player's normal frame.
		push=false;
	}
	//获得背景的纵向偏移
	public int getH(){
		// Vertical offset, kept between 0 and 32 by run's clamps.
		return h;
	}
	//获得背景的横向偏移
	public int getW(){
		// Horizontal offset, kept between -184 and 24 by run's clamps.
		return w;
	}
	//获取猫是否存活
	public boolean getcatAlive(){
		return catalive;
	}
	//使猫死亡
	public void killCat(){
		// Only clears the flag. It writes no death frame and switches no canvas; the movement loop
		// ends at its next check.
		catalive=false;
	}
	//去除无敌状态
	public void stopSuper(){
		// Clears the flag that the death checks in run test, so contact with monsters and codes
		// ending in 5 becomes deadly again.
		supercat = false;
	}
	//获取猫的无敌状态
	public boolean getSuper(){
		return supercat;
	}
	
	/**
	 * Runs for each key press. Outside the pause dialog it turns the player, starts a move, pushes
	 * a block, drops poison or opens the dialog. Inside the dialog it moves the choice, resumes
	 * the game or leaves it.
	 */
	public void keyPressed(int keyCode) {
		
		if (!quit) {//未暂停状态（在游戏过程中保护线程的同时能够响应暂停键操作）
			if (catalive) {//猫存活状态
						
				// Stored for run, which reads it only when a new movement thread starts.
				this.keyCode = keyCode;
				
				//按以下是为了在猫转身的时候图片能够响应的转变其图片状态
				//响应向上移动按键
				if (keyCode == -1) {
					//保存人物方向信息
					catdir = keyCode;
					//如果猫没有在移动
					if (catThread == null || catThread.isAlive() == false) {
						// The player's cell is rewritten for turning only while no move runs;
						// during a move, run overwrites that cell on its next step anyway.
						setLocation(catw, cath, 12);
					}
				}
				//响应向下移动按键
				else if (keyCode == -2) {
					//保存人物方向信息
					catdir = keyCode;
					//如果猫没有在移动
					if (catThread == null || catThread.isAlive()== false) {
						setLocation(catw, cath, 22);
					}
				}
				//响应向左移动按键
				else if (keyCode == -3) {
					//保存人物方向信息
					catdir = keyCode;
					//如果猫没有在移动
					if (catThread == null || catThread.isAlive()== false) {
						setLocation(catw, cath, 2);
					}
					//响应向右移动按键
				} else if (keyCode == -4) {
					//保存人物方向信息
					catdir = keyCode;
					//如果猫没有在移动
					if (catThread == null || catThread.isAlive()== false) {
						setLocation(catw, cath, 32);
					}
				}
				
				//如果猫没有在移动
				if (catThread == null || catThread.isAlive()== false) {
					//且操作按键满足四键之一，则开启猫线程
					if (keyCode == -1 || keyCode == -2 || keyCode == -3
							|| keyCode == -4) {
						// stop is cleared before start, so the new loop runs even if an earlier
						// release set it. A press while a move runs starts nothing and does not
						// change that move's direction.
						stop = false;
						catThread = new Thread(this);
						catThread.start();

					}
				}

				// Action keys -5 and -6 act on the neighbour in direction catdir, and the first
				// matching branch wins: push a blocking neighbour if there is one, otherwise drop
				// poison.
				if (keyCode == -6 || keyCode == -5) {
					
					// Only a neighbour whose code text ends in 1 is pushed. Its exact code becomes
					// type, and the Block thread gets that block's column, row, the direction key
					// and the code.
					if (cath != 0 && catdir == -1
							&& (Integer.toString(location[cath - 1][catw]).endsWith("1"))&&location[cath - 1][catw]!=206) {
						if (Integer.toString(location[cath - 1][catw]).endsWith("1"))
							type=location[cath - 1][catw];
						// A 901 block is not pushed when it sits on row 1 with the player facing
						// up. The other branches apply the same rule to row 12, column 1 and
						// column 14, the outermost rows and columns the generator fills.
						if (!(type==901&&cath==2)){
            				blockThread=new Block(this,catw,cath-1,-1,type);
            				// push makes paint draw the pushing frame until stopPush clears it.
            				bmove=true;
                    		push=true;
		            		blockThread.start();	            				
            			}
					} else if (cath != 13 && catdir == -2
							&& (Integer.toString(location[cath + 1][catw]).endsWith("1"))&&location[cath + 1][catw]!=206) {
						if (Integer.toString(location[cath + 1][catw]).endsWith("1"))
							type=location[cath + 1][catw];
						if (!(type==901&&cath==11)){
            				blockThread=new Block(this,catw,cath+1,-2,type);
            				bmove=true;
                    		push=true;
		            		blockThread.start();	            				
            			}
					} else if (catw != 0 && catdir == -3
							&& (Integer.toString(location[cath][catw - 1]).endsWith("1"))&&location[cath][catw - 1]!=206) {
						if ((Integer.toString(location[cath][catw - 1]).endsWith("1")))
							type=location[cath][catw - 1];
						if (!(type==901&&catw==2)){
            				blockThread=new Block(this,catw-1,cath,-3,type);
            				bmove=true;
                    		push=true;
		            		blockThread.start();	            				
            			}
					} else if (catw != 15 && catdir == -4
							&& (Integer.toString(location[cath][catw + 1]).endsWith("1"))&&location[cath][catw + 1]!=206) {
						if (Integer.toString(location[cath][catw + 1]).endsWith("1"))
							type=location[cath][catw + 1];
						if (!(type==901&&catw==13)){
            				blockThread=new Block(this,catw+1,cath,-4,type);
            				bmove=true;
                    		push=true;
		            		blockThread.start();	            				
            			}
					} else if (catdir == -1 && poison > 0 && cath >= 1
							&& cath <= 12 && catw != 0 && catw != 15) {
						// With poison left and the player off the outer rows and columns, the
						// neighbour cell becomes 206 whatever it held. For up this needs cath
						// 1..12 and catw 1..14.
						location[cath - 1][catw] = 206;
						poison--;
					} else if (catdir == -2 && poison > 0 && cath >= 1
							&& cath <= 12 && catw != 0 && catw != 15) {
						location[cath + 1][catw] = 206;
						poison--;
					} else if (catdir == -3 && poison > 0 && cath != 0
							&& cath != 13 && catw >= 1 && catw <= 14) {
						location[cath][catw - 1] = 206;
						poison--;
					} else if (catdir == -4 && poison > 0 && cath != 0
							&& cath != 13 && catw >= 1 && catw <= 14) {
						location[cath][catw + 1] = 206;
						poison--;
					}
			}

				// Opens the pause dialog with yon set to true. This is reached only while the
				// player is alive.
				if (keyCode == -7) {
					quit = true;
					yon=true;
					System.out.println("quit");
				}
			}
		} else {
			// Pressing -7 again resumes: quit is cleared and every dragon, spirit and fireball
			// thread still alive is woken through notifyThis.
			if(keyCode == -7){
				quit = false;
				for (int i = 0; i < dragonNum; i++)///唤醒恶龙线程
				{
					if (dragonThread[i].isAlive())
						dragonThread[i].notifyThis();
				}
				for (int i = 0; i < spiritNum; i++)///唤醒幽灵线程
				{
					if (spiritThread[i].isAlive())
						spiritThread[i].notifyThis();
				}
				if (ballThread.isAlive())
					ballThread.notifyThis();
				return;
			}
			// Left and right flip the dialog choice.
			if(keyCode == -3 || keyCode == -4){
				yon=!yon;
			}
			else if (keyCode == -6 || keyCode == -5) {
				// Confirming with yon false resumes exactly as -7 does. With yon true the player
				// is marked dead and Dragon.setCanvas(3,true) is called.
				if(!yon){
					quit = false;
					for (int i = 0; i < dragonNum; i++)///唤醒恶龙线程
					{
						if (dragonThread[i].isAlive())
							dragonThread[i].notifyThis();
					}
					for (int i = 0; i < spiritNum; i++)///唤醒幽灵线程
					{
						if (spiritThread[i].isAlive())
							spiritThread[i].notifyThis();
					}
					if (ballThread.isAlive())
						ballThread.notifyThis();
					return;
				}
				else{
					catalive = false;
					Dragon.setCanvas(3,true);	
				}
			}

		}
	}

    //获取某格子对应的状态
	public int 	getLocation(int x,int y){
		// Unlike setLocation, x here is the row and y the column: getLocation(r,c) returns
		// location[r][c].
		return location[x][y];
	}
    //获取榜子移动后对应的状态变化
	public int  getChangel(int x,int y){
		// Row first, column second, the same as getLocation.
		return changel[x][y];
	}
	/**
	 * num 3 targets dragons and num 4 spirits. Only index i gets killed(), and an i outside the
	 * array kills nothing.
	 */
	public void kill(int num, int i)/// 杀死怪物
	{
		if (num == 3)
		{
			for (int j = 0; j < dragonNum; j++)
			{
				if (j == i)
					dragonThread[j].killed();
			}
		}
		else if (num == 4)
		{
			for (int j = 0; j < spiritNum; j++)
			{
				if (j == i)
					spiritThread[j].killed();
			}
		}
	}

	public void startThread(int num)/// 启动一个线程
	{
		// Gives 5 points for a dragon (num 3) and 3 for a spirit (num 4) before the replacement
		// rule below.
		if (num == 3)
			addScore(5);
		else if (num == 4)
			addScore(3);
		// While monster_total is 0 or more, every dead monster of this kind is replaced, not just
		// one, but only the calling monster or one whose thread has ended: a dead monster still
		// running calls this itself later. Each replacement starts with the arguments (10,10).
		if (monster_total >= 0)
		{
			if (num == 3)
			{
				for (int i = 0; i < dragonNum; i++)
				{
					if (dragonThread[i].alive == false && (dragonThread[i] == Thread.currentThread() || !dragonThread[i].isAlive()))
					{
						dragonThread[i] = new EvilDragon(this, 10, 10, -2, stage);
						dragonThread[i].start();
					}
				}
			}
			else if (num == 4)
			{
				for (int i = 0; i < spiritNum; i++)
				{
					if (spiritThread[i].alive == false && (spiritThread[i] == Thread.currentThread() || !spiritThread[i].isAlive()))
					{
						spiritThread[i] = new Spirit(this, 10, 10, -2, stage);
						spiritThread[i].start();
					}
				}
			}
		}
		// This class sets monster_total only in the constructor. The clear check needs it at or
		// below minus the number of monster slots, for example -4 at stage 1 with 3 dragons and 1
		// spirit, and is tested on every call.
		if (monster_total <= -1 * (spiritNum + dragonNum))
		{
			new Clear(this).start();
		}
	}

	public void keyReleased(int keyCode) {/// 键操作结束后
		// Ends the movement loop after the step in progress. keyPressed clears the flag again when
		// it starts the next movement thread.
		stop = true;
	}

	/**
	 * Draws block code 1, 901 or 801 for one cell; any other type draws nothing. paint passes its
	 * snapshot offsets as w and h.
	 */
	void paintBlock(Graphics g, int type, int w,int h, int m,int n)///画障碍物
	{
		if (type == 1) ///碎冰
		{
			// The 27x23 clip ends at the cell's bottom-right corner (w+24n, h+16m). Code 1 anchors
			// the image at the clip's top-left, while 901 and 801 anchor at its bottom-left,
			// showing the image's lowest 23 rows.
			g.setClip(w + (24 * n) - 27, h + (16 * m) - 23, 27, 23);
			g.drawImage(Dragon.bblock, w + (24 * n) - 27, h + (16 * m) - 23, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		else if (type == 901)  ///陷阱
		{
			g.setClip(w + (24 * n) - 27, h + (16 * m) - 23, 27, 23);
			g.drawImage(Dragon.b15, w + (24 * n) - 27, h + (16 * m), Graphics.BOTTOM | Graphics.LEFT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		else if (type == 801) ///浮冰
		{
			g.setClip(w + (24 * n) - 27, h + (16 * m) - 23, 27, 23);
			g.drawImage(Dragon.b03, w + (24 * n) - 27, h + (16 * m), Graphics.BOTTOM | Graphics.LEFT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
	}

	/**
	 * Draws in layers: colour fill, background tiles, a first grid pass, a second grid pass for
	 * wide sprites, then the status bar and overlays. Each later layer covers the earlier ones.
	 */
	protected void paint(Graphics   g){
	           g.setColor(R, G, B);
		       // Fixed 176x208 fill, matching the scroll limits used in run.
		       g.fillRect(0, 0, 176, 208);
		       // Lays 14 by 12 tiles of 24x16 starting at (w,h). This loop reads the w and h
		       // fields before the snapshot below is taken.
		       for(int n=0;n<14;n++){        //在两边墙之间边绘制冰灾背景 
		           for(int m=0;m<12;m++){

		       		// Each tile's clip lets one 24x16 cut of back_img through.
		       		g.setClip(w+(n*24),h+(m*16),24,16);
		       		// The image is shifted left and up by the chosen tile's position; back=4
		       		// shifts by 24 and 16, showing the tile in column 1, row 1 of the image.
		       		g.drawImage(back_img,w+(n*24)-((back%3)*24),h+(m*16)-((back/3)*16),Graphics.TOP|Graphics.LEFT);
		           
		       }
		       }
		       //取当前偏移的快照，避免绘制过程中被移动线程修改
		       int w=this.w;
		       int h=this.h;
		       // m and n reuse the object's fields as loop counters, so they are overwritten on
		       // every paint.
		       m=0; 
		       n=0;
		//进行各种状态的绘制
		       while(m<=13){
		    		n=0;
		    		while(n<=15){
		    			//绘制顶部的墙
		    			if(location[m][n]==1000){
		    			 	g.setClip(w+(24*n)-28,h+(16*m)-30,32,30);
		    			 	g.drawImage(Dragon.b19,w+(24*n)-28,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                }    
		                //绘制碎冰块 
		                if(location[m][n]==1){
		    			 	g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
		                    g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
		                }
		                //绘制滚动的冰块 
                        if(location[m][n]==811){
		    			 	// Codes 811, 821 and 831 use growing clips (60x41, 66x46, 72x48) that
		    			 	// reach into neighbouring cells.
		    			 	g.setClip(w+(24*n)-42,h+(16*m)-28,60,41);
                            g.drawImage(Dragon.b03,w+(24*n)+18,h+(16*m)+13,Graphics.BOTTOM|Graphics.RIGHT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	 
                        }
                        if(location[m][n]==821){
		    			 	g.setClip(w+(24*n)-45,h+(16*m)-30,66,46);
                            g.drawImage(Dragon.b38,w+(24*n)-45,h+(16*m)+16,Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
                        }
                        if(location[m][n]==831){
		    			 	g.setClip(w+(24*n)-48,h+(16*m)-32,72,48);
                            g.drawImage(Dragon.b38,w+(24*n)+24,h+(16*m)+16,Graphics.BOTTOM|Graphics.RIGHT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
                        }
                      //绘制陷阱口 
                        if(location[m][n]==901){
		    			 	g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
		                    g.drawImage(Dragon.b15,w+(24*n)-27,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
                        }
                        
                      //绘制浮冰块 
                         if(location[m][n]==801){
                        	 paintBlock(g,801,w,h,m,n);
                        	 
                        }     
                         //绘制雕塑 
                         if(location[m][n]==101){
		    			 	// Codes 101, 201, 301 and 401 draw an extra frame one cell up, down,
		    			 	// left or right, then draw the block itself through paintBlock with
		    			 	// the field type.
		    			 	g.setClip(w+(24*n)-28,h+(16*(m-1))-30,32,30);
		    			 	g.drawImage(Dragon.b19,w+(24*n)-28,h+(16*(m-1)),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制雕塑 
                         if(location[m][n]==201){
		    			 	g.setClip(w+(24*n)-28,h+(16*(m+1))-30,32,30);
		    			 	g.drawImage(Dragon.b19,w+(24*n)-28,h+(16*(m+1)),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制雕塑 
                         if(location[m][n]==301){
		    			 	g.setClip(w+(24*(n-1))-28,h+(16*m)-30,32,30);
		    			 	g.drawImage(Dragon.b19,w+(24*(n-1))-28,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制雕塑 
                         if(location[m][n]==401){
		    			 	g.setClip(w+(24*(n+1))-28,h+(16*m)-30,32,30);
		    			 	g.drawImage(Dragon.b19,w+(24*(n+1))-28,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制靠鸟上 
                         if(location[m][n]==121){
		    			 	// Codes 121 to 431 follow the same scheme with other images: a frame
		    			 	// placed toward one side plus paintBlock with type. For 221, 421, 231
		    			 	// and 431 the block is drawn first, so the frame lands on top.
		    			 	g.setClip(w+(24*n)-29,h+(16*(m-1))-15,29,15);
		    			 	g.drawImage(Dragon.b21,w+(24*n),h+(16*(m-1))-15,Graphics.TOP|Graphics.RIGHT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制靠鸟下 
                         if(location[m][n]==221){
                            paintBlock(g, type, w, h, m, n);
		    			 	g.setClip(w+(24*n)-29,h+(16*m)-10,29,15);
		    			 	g.drawImage(Dragon.b21,w+(24*n),h+(16*m)-10,Graphics.TOP|Graphics.RIGHT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
                        }
                         //绘制靠鸟左 
                         if(location[m][n]==321){
		    			 	g.setClip(w+(24*n)-40,h+(16*m)-30,27,30);
		    			 	g.drawImage(Dragon.b21,w+(24*n)-40,h+(16*m)-30,Graphics.TOP|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制靠鸟右 
                         if(location[m][n]==421){
                            paintBlock(g, type, w, h, m, n);
		    			 	g.setClip(w+(24*(n+1))-37,h+(16*m)-30,27,30);
		    			 	g.drawImage(Dragon.b21,w+(24*(n+1))-37,h+(16*m)-30,Graphics.TOP|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
                        }
                         //绘制大靠鸟上 
                         if(location[m][n]==111){
		    			 	g.setClip(w+(24*n)-22,h+(16*(m-1))-17,21,17);
		    			 	g.drawImage(Dragon.b23,w+(24*n)-22,h+(16*(m-1)),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制大靠鸟下 
                         if(location[m][n]==211){
		    			 	g.setClip(w+(24*n)-22,h+(16*(m+1))-17,21,17);
		    			 	g.drawImage(Dragon.b23,w+(24*n)-22,h+(16*(m+1)),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制大靠鸟左 
                         if(location[m][n]==311){
		    			 	g.setClip(w+(24*(n-1))-22,h+(16*m)-17,21,17);
		    			 	g.drawImage(Dragon.b23,w+(24*(n-1))-22,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制大靠鸟右
                         if(location[m][n]==411){
		    			 	g.setClip(w+(24*(n+1))-24,h+(16*m)-17,21,17);
		    			 	g.drawImage(Dragon.b23,w+(24*(n+1))-24,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                             //绘制半靠鸟上 
                         if(location[m][n]==131){
		    			 	g.setClip(w+(24*n)-22,h+(16*(m-1))-9,21,9);
		    			 	g.drawImage(Dragon.b23,w+(24*n)-22,h+(16*(m-1))-9,Graphics.TOP|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制半靠鸟下 
                         if(location[m][n]==231){
                            paintBlock(g, type, w, h, m, n);
		    			 	g.setClip(w+(24*n)-22,h+(16*m)-9,21,9);
		    			 	g.drawImage(Dragon.b23,w+(24*n)-22,h+(16*m)-9,Graphics.TOP|Graphics.LEFT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
                        }
                         //绘制半靠鸟左 
                         if(location[m][n]==331){
		    			 	g.setClip(w+(24*n)-36,h+(16*m)-21,17,21);
		    			 	g.drawImage(Dragon.b23,w+(24*n)-19,h+(16*m)-21,Graphics.TOP|Graphics.RIGHT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		                    paintBlock(g, type, w, h, m, n);

                        }
                         //绘制半靠鸟右 
                         if(location[m][n]==431){
                            paintBlock(g, type, w, h, m, n);
		    			 	g.setClip(w+(24*(n+1))-35,h+(16*m)-21,17,21);
		    			 	g.drawImage(Dragon.b23,w+(24*(n+1))-18,h+(16*m)-30,Graphics.TOP|Graphics.RIGHT);
		    			 	g.setClip(0,0,getWidth(),getHeight());
		    			 	
                        }	
                        //绘制碎冰块的其他状态 
                         if(location[m][n]==11){
	                     	 // Codes 11, 21 and 31 draw the plain block image in larger, shifted
	                     	 // clips.
	                     	 g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
	                         g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m),Graphics.BOTTOM|Graphics.LEFT);
	                  	 	 g.setClip(0,0,getWidth(),getHeight());	                    	 
	                    }        
	                   if(location[m][n]==21){
	                     	 g.setClip(w+(24*n)-31,h+(16*m)-28,36,28);
	                         g.drawImage(Dragon.bblock,w+(24*n)+5,h+(16*m)-25,Graphics.TOP|Graphics.RIGHT);
	                    	 g.setClip(0,0,getWidth(),getHeight());
                        }  	
	                  if(location[m][n]==31){
	                     	 g.setClip(w+(24*n)-36,h+(16*m)-33,46,33);
	                         g.drawImage(Dragon.bblock,w+(24*n)+10,h+(16*m)+5,Graphics.BOTTOM|Graphics.RIGHT);
	                    	 g.setClip(0,0,getWidth(),getHeight());	                    	 
	                    } 
	                     // From here the location codes form one else-if chain, so a cell draws at
	                     // most one of the player, monster, item or 206 sprites below. The
	                     // separate ifs above can still add block layers to the same cell.
	                     if(location[m][n]==2){   //猫正常左行 
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-24,h+(16*m)-35,24,35);
		                   	 // push picks the pushing frame. The left-facing frames are the
		                   	 // right-facing images mirrored with FLIP_HORIZONTAL.
		                   	 if(!push) dg.drawImage(Dragon.b25,w+(24*n)-24,h+(16*m)-35,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 else dg.drawImage(Dragon.b26,w+(24*n)-24,h+(16*m)-35,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                  else if(location[m][n]==32){   //猫正常右行 
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-24,h+(16*m)-35,24,35);
		                   	 if(!push) dg.drawImage(Dragon.b25,w+(24*n)-24,h+(16*m)-35,Graphics.TOP|Graphics.LEFT,0);
		                   	 else dg.drawImage(Dragon.b26,w+(24*n),h+(16*m)-35,Graphics.TOP|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                   else if(location[m][n]==12){   //猫正常上行 
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-25,h+(16*m)-35,25,35);
		                   	 if(!push) dg.drawImage(Dragon.b24,w+(24*n)-25,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 else dg.drawImage(Dragon.b25,w+(24*n),h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }
	                   else if(location[m][n]==22){   //猫正常下行 
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-26,h+(16*m)-35,26,35);
		                   	 if(!push) dg.drawImage(Dragon.b24,w+(24*n)-26,h+(16*m)-35,Graphics.TOP|Graphics.LEFT,0);
		                   	 else dg.drawImage(Dragon.b25,w+(24*n)-26,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }
	                   //猫撞到陷阱事死亡 
	                   	else if(location[m][n]==42){   
	                       	 // 42 and 52 are the death frames written by run.
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-34,30,34);
		                   	 dg.drawImage(Dragon.b26,w+(24*n)-27,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }   	
	                    //猫撞到恶龙死亡 
	           	       else if(location[m][n]==52){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-34,30,34);
		                   	 dg.drawImage(Dragon.b26,w+(24*n)-27,h+(16*m)-34,Graphics.TOP|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                     //恶龙正常左行 
	           	      else if(location[m][n]==3){   
	                       	 // Monster codes come in pairs, a code and the same code plus 100 (3
	                       	 // and 103, 13 and 113, 4 and 104, and so on). The plus-100 form draws
	                       	 // the block image first and then the monster about 8 px higher over
	                       	 // it.
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-24,h+(16*m)-31,24,31);
		                   	 dg.drawImage(Dragon.b18,w+(24*n)-24,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }   
	          	      else if(location[m][n]==103){   
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
	                         g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
	                    	 g.setClip(0,0,getWidth(),getHeight());
	                    	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	 g.setClip(w+(24*n)-27,h+(16*m)-39,24,31);
	                       	 dg.drawImage(Dragon.b18,w+(24*n)-27,h+(16*m)-8,Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                    else if(location[m][n]==13){   
		                   	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-23,h+(16*m)-30,23,30);
		                   	 dg.drawImage(Dragon.b18,w+(24*n)-23,h+(16*m)-30,Graphics.TOP|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                     }   
	                    else if(location[m][n]==113){   
	                        g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
                            g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
                   	        g.setClip(0,0,getWidth(),getHeight());
                 	        DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
                			g.setClip(w+(24*n)-26,h+(16*m)-38,23,30);
                       	 	dg.drawImage(Dragon.b18,w+(24*n)-26,h+(16*m)-38,Graphics.TOP|Graphics.LEFT,0);
	                    	g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                 	else if(location[m][n]==23){   
	                      	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-29,30,29);
			                 dg.drawImage(Dragon.b19,w+(24*n)-27,h+(16*m)-29,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	 else if(location[m][n]==123){   
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
	                         g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
	                    	 g.setClip(0,0,getWidth(),getHeight());
	                     	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                      	 g.setClip(w+(24*n)-30,h+(16*m)-37,30,29);
		                 	 dg.drawImage(Dragon.b19,w+(24*n)-30,h+(16*m)-37,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                      }  
	                     else if(location[m][n]==33){   
		                   	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-29,30,29);
		                 	 dg.drawImage(Dragon.b19,w+(24*n)-27,h+(16*m)-29,Graphics.TOP|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                    else if(location[m][n]==133){   
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
	                         g.drawImage(Dragon.bblock,w+(24*n)-30,h+(16*m)-31,Graphics.TOP|Graphics.LEFT);
	                    	 g.setClip(0,0,getWidth(),getHeight());
	                     	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                      	 g.setClip(w+(24*n)-27,h+(16*m)-29,30,29);
		                 	 dg.drawImage(Dragon.b19,w+(24*n)-30,h+(16*m)-37,Graphics.TOP|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                      }  
	                    else if(location[m][n]==323){   
		                   	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                      	 g.setClip(w+(24*n)-27,h+(16*m)-31,30,31);
		                 	 dg.drawImage(Dragon.b20,w+(24*n)-27,h+(16*m)-31,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight()); 
	                    }
	                    else if(location[m][n]==333){   
		                   	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                      	 g.setClip(w+(24*n)-27,h+(16*m)-31,30,31);
		                 	 dg.drawImage(Dragon.b20,w+(24*n)-3,h+(16*m)-31,Graphics.TOP|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight()); 
	                     }	
	                 	 else if(location[m][n]==4){   
		                   	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                      	 g.setClip(w+(24*n)-23,h+(16*m)-18,22,18);
		                 	 dg.drawImage(Dragon.b22,w+(24*n)-1,h+(16*m)-18,Graphics.TOP|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	 else if(location[m][n]==104){   
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
	                    	 g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
	                    	 g.setClip(0,0,getWidth(),getHeight());
	                         DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                         g.setClip(w+(24*n)-26,h+(16*m)-26,22,18);
	                         dg.drawImage(Dragon.b22,w+(24*n)-4,h+(16*m)-26,Graphics.TOP|Graphics.RIGHT,0);
		                 	 g.setClip(0,0,getWidth(),getHeight());
	                     }
	                   	 else if(location[m][n]==14){   
		                   	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	 g.setClip(w+(24*n)-23,h+(16*m)-21,21,21);
		                 	 dg.drawImage(Dragon.b21,w+(24*n)-2,h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
	                     }   
	                 	 else if(location[m][n]==114){   
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
	                    	 g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
	                    	 g.setClip(0,0,getWidth(),getHeight());
	                         DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                         g.setClip(w+(24*n)-26,h+(16*m)-29,21,21);
	                         dg.drawImage(Dragon.b21,w+(24*n)-5,h+(16*m)-8,Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }   
	                   	else if(location[m][n]==24){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-22,h+(16*m)-18,20,18);
		                 	dg.drawImage(Dragon.b22,w+(24*n)-2,h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }   
	                	else if(location[m][n]==124){   
		                  	g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
		                   	g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                        DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                        g.setClip(w+(24*n)-25,h+(16*m)-26,20,18);
	                        dg.drawImage(Dragon.b22,w+(24*n)-5,h+(16*m)-8,Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                  	else if(location[m][n]==34){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-22,h+(16*m)-18,20,18);
		                 	dg.drawImage(Dragon.b22,w+(24*n)-22,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }
	                	else if(location[m][n]==134){   
		                  	g.setClip(w+(24*n)-27,h+(16*m)-23,27,23);
		                   	g.drawImage(Dragon.bblock,w+(24*n)-27,h+(16*m)-23,Graphics.TOP|Graphics.LEFT);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                        DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                        g.setClip(w+(24*n)-25,h+(16*m)-26,20,18);
	                        dg.drawImage(Dragon.b22,w+(24*n)-25,h+(16*m)-8,Graphics.BOTTOM|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                   	else if(location[m][n]==5){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-25,h+(16*m)-19,25,22);
		                 	dg.drawImage(Dragon.b27,w+(24*n),h+(16*m)+3,Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }   
	                 	else if(location[m][n]==109){   
		                   	// Item codes 109 to 809 and 206 each cut a different frame from one of
		                   	// three shared sheets by choosing the clip rectangle and the anchor
		                   	// corner.
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-21,h+(16*m)-18,18,19);
		                 	dg.drawImage(Dragon.b01,w+(24*n)-21,h+(16*m)-19,Graphics.TOP|Graphics.LEFT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	else if(location[m][n]==209){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-22,h+(16*m)-15,20,15);
		                 	dg.drawImage(Dragon.b01,w+(24*n)-2,h+(16*m)-15,Graphics.TOP|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }   
	                 	else if(location[m][n]==309){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-21,h+(16*m)-17,18,18);
		                 	dg.drawImage(Dragon.b01,w+(24*n)-21,h+(16*m)+1,Graphics.BOTTOM|Graphics.LEFT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                    }  
	                	else if(location[m][n]==409){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-21,h+(16*m)-17,18,17);
		                 	dg.drawImage(Dragon.b01,w+(24*n)-3,h+(16*m)+1,Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	else if(location[m][n]==509){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-21,h+(16*m)-18,18,20);
		                 	dg.drawImage(Dragon.b02,w+(24*n)-21,h+(16*m)-18,Graphics.TOP|Graphics.LEFT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	else if(location[m][n]==609){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-21,h+(16*m)-17,18,18);
		                 	dg.drawImage(Dragon.b02,w+(24*n)-3,h+(16*m)-17,Graphics.TOP|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	else if(location[m][n]==709){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-21,h+(16*m)-17,18,18);
		                 	dg.drawImage(Dragon.b02,w+(24*n)-21,h+(16*m)+1,Graphics.BOTTOM|Graphics.LEFT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	else if(location[m][n]==809){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-25,h+(16*m)-18,25,20);
		                 	dg.drawImage(Dragon.b03,w+(24*n)-25,h+(16*m)-18,Graphics.TOP|Graphics.LEFT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  
	                 	else if(location[m][n]==206){   
		                   	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                    	g.setClip(w+(24*n)-19,h+(16*m)-22,16,28);
		                 	dg.drawImage(Dragon.b03,w+(24*n)-3,h+(16*m)-22,Graphics.TOP|Graphics.RIGHT,0);
		                   	g.setClip(0,0,getWidth(),getHeight());
	                     }  	    	
	                    //绘制移动中的过渡状态
	                	if(changel[m][n]==2){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	                       	g.setClip(w+(24*n)-12,h+(16*m)-35,24,35);
		                   	dg.drawImage(Dragon.b25,w+(24*n)+12,h+(16*m)-35,Graphics.TOP|Graphics.RIGHT,DirectGraphics.FLIP_HORIZONTAL);
		                   	g.setClip(0,0,getWidth(),getHeight()); 
	                    }        	
	                	else if(changel[m][n]==32){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-36,h+(16*m)-35,24,35);
	    		           	dg.drawImage(Dragon.b25,w+(24*n)-12,h+(16*m)-35,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }         
	                	else if(changel[m][n]==12){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-25,h+(16*m)-27,25,35);
	    		           	dg.drawImage(Dragon.b24,w+(24*n),h+(16*m)+8,Graphics.BOTTOM|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }
	                	else if(changel[m][n]==22){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-26,h+(16*m)-43,26,35);
	    		           	dg.drawImage(Dragon.b24,w+(24*n),h+(16*m)-43,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }     	    	
	                    //绘制恶龙上下滑动 
	                	else if(changel[m][n]==3){
	                    	// Monster in-between codes 3 to 35 use the same half-cell shifts; for
	                    	// example, 13 is drawn 8 px above where location code 13 would be.
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-24,h+(16*m)-23,24,31);
	    		           	dg.drawImage(Dragon.b18,w+(24*n),h+(16*m)+8,Graphics.BOTTOM|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                	else if(changel[m][n]==13){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-23,h+(16*m)-38,23,30);
	    		           	dg.drawImage(Dragon.b18,w+(24*n),h+(16*m)-38,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }  
	                	else if(changel[m][n]==23){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-15,h+(16*m)-29,30,29);
	    		           	dg.drawImage(Dragon.b19,w+(24*n)+15,h+(16*m)-29,Graphics.TOP|Graphics.RIGHT,DirectGraphics.FLIP_HORIZONTAL);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }  
	                	else if(changel[m][n]==33){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-39,h+(16*m)-29,30,29);
	    		           	dg.drawImage(Dragon.b19,w+(24*n)-9,h+(16*m)-29,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }     	    	
	                	else if(changel[m][n]==4){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-23,h+(16*m)-4,23,12);
	    		           	dg.drawImage(Dragon.b22,w+(24*n)-23,h+(16*m)-4,Graphics.TOP|Graphics.LEFT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                	else if(changel[m][n]==14){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-23,h+(16*m)-20,23,12);
	    		           	dg.drawImage(Dragon.b21,w+(24*n)-23,h+(16*m)-8,Graphics.BOTTOM|Graphics.LEFT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }     	    	
	                	else if(changel[m][n]==24){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-11,h+(16*m)-12,23,12);
	    		           	dg.drawImage(Dragon.b22,w+(24*n)-11,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }     	    	
	                	else if(changel[m][n]==34){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-35,h+(16*m)-12,23,12);
	    		           	dg.drawImage(Dragon.b22,w+(24*n)-12,h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,DirectGraphics.FLIP_HORIZONTAL);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }  
	                	else if(changel[m][n]==5){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-23,h+(16*m)-25,22,17);
	    		           	dg.drawImage(Dragon.b27,w+(24*n)-1,h+(16*m)-26,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }    	    	
	                	else if(changel[m][n]==15){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-23,h+(16*m)-9,22,17);
	    		           	dg.drawImage(Dragon.b27,w+(24*n)-1,h+(16*m)-9,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }   
	                	else if(changel[m][n]==25){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-11,h+(16*m)-17,22,17);
	    		           	dg.drawImage(Dragon.b27,w+(24*n)+11,h+(16*m)-17,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }     	    	
	                	else if(changel[m][n]==35){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-35,h+(16*m)-17,22,17);
	    		           	dg.drawImage(Dragon.b27,w+(24*n)-13,h+(16*m)-17,Graphics.TOP|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                    }         
	                	         
	                    // Column step of the first pass; the row step follows once all 16 columns
	                    // of a row are drawn.
	                    n++;         
		    		 }
		    		m++;
		    	}
		        // Second pass over the whole grid, run only after every cell of the first pass is
		        // drawn. This keeps wide sprites, such as the 123- and 127-pixel clips for 223 and
		        // 233, from being covered by cells drawn later.
		        m=0; 
		        n=0;
		    	while(m<=13){
		    		n=0;
		    		while(n<=15){
		    			
		    		//绘制左右两个冰柱 
	                   if(location[m][n]==223){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-123,h+(16*m)-30,123,30);
	    		           	dg.drawImage(Dragon.b20,w+(24*n)-123,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                   }     	
	                   else if(location[m][n]==233){
	                    	DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
	    	               	g.setClip(w+(24*n)-27,h+(16*m)-30,127,30);
	    		           	dg.drawImage(Dragon.b20,w+(24*n)+100,h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,0);
	    		           	g.setClip(0,0,getWidth(),getHeight());
	                   }        	    	
	                   else if(changel[m][n]==103){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-27,h+(16*m)-31,24,31);
		                   	 dg.drawImage(Dragon.b18,w+(24*n)-3,h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		            }   
	                   else if(changel[m][n]==113){   
	                      	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-26,h+(16*m)-46,23,30);
		                   	 dg.drawImage(Dragon.b18,w+(24*n)-3,h+(16*m)-46,Graphics.TOP|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		             }   
	                  else if(changel[m][n]==123){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-18,h+(16*m)-37,30,29);
		                   	 dg.drawImage(Dragon.b19,w+(24*n)+12,h+(16*m)-37,Graphics.TOP|Graphics.RIGHT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		            }   
	                  else if(changel[m][n]==133){   
	                    	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-42,h+(16*m)-37,30,29);
		                   	 dg.drawImage(Dragon.b19,w+(24*n)-12,h+(16*m)-37,Graphics.TOP|Graphics.RIGHT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		            }   
	                  else if(changel[m][n]==104){   
	                      	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-26,h+(16*m)-12,23,12);
		                   	 dg.drawImage(Dragon.b22,w+(24*n)-26,h+(16*m)-12,Graphics.TOP|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		              }   
	                 else if(changel[m][n]==114){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-26,h+(16*m)-28,23,12);
		                   	 dg.drawImage(Dragon.b21,w+(24*n)-26,h+(16*m)-16,Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		             }   
	                 else if(changel[m][n]==124){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-14,h+(16*m)-20,23,12);
		                   	 dg.drawImage(Dragon.b22,w+(24*n)-14,h+(16*m)-8,Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		             }   
	                 else if(changel[m][n]==134){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-38,h+(16*m)-20,23,12);
		                   	 dg.drawImage(Dragon.b22,w+(24*n)-15,h+(16*m)-8,Graphics.BOTTOM|Graphics.RIGHT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		              }   
	                 else if(changel[m][n]==223){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-112,h+(16*m)-30,127,30);
		                   	 dg.drawImage(Dragon.b20,w+(24*n)+15,h+(16*m),Graphics.BOTTOM|Graphics.RIGHT,DirectGraphics.FLIP_HORIZONTAL);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		             }                  
	                 else if(changel[m][n]==233){   
	                       	 DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
		                   	 g.setClip(w+(24*n)-38,h+(16*m)-30,123,30);
		                   	 dg.drawImage(Dragon.b20,w+(24*n)-38,h+(16*m),Graphics.BOTTOM|Graphics.LEFT,0);
		                   	 g.setClip(0,0,getWidth(),getHeight());
		              }                 
		                     n++;
		    		 }
		    		 m++;
		    	}	
                 //绘制上面的分数等信息
		        g.setClip(0,0,175,16);
		        // Status bar: a white 175x16 strip, an icon clipped to 20x19 with its image
		        // shifted by (-33,-52), then lives, score and stage in a small bold monospace
		        // font.
		        g.setColor(255,255,255);
		        g.fillRect(0,0,175,16);
		      	g.setClip(0, 0, 20, 19);
                g.drawImage(Dragon.b26,-33,-52,Graphics.TOP|Graphics.LEFT);
                g.setClip(0,0,getWidth(),getHeight());
		        
		        g.setColor(0);
		        g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
		        // Shows lifes-1, one less than the stored count.
		        g.drawString(Integer.toString(lifes-1),23,4,Graphics.TOP|Graphics.LEFT);
		        g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
		        g.drawString("SCORE", 40, 4, Graphics.TOP|Graphics.LEFT);
		        g.drawString(Integer.toString(score), 88, 4, Graphics.TOP|Graphics.LEFT);
		        g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
		        g.drawString("STAGE", 118, 4, Graphics.TOP|Graphics.LEFT);
		        g.drawString(Integer.toString(stage), 158, 4, Graphics.TOP|Graphics.LEFT);
		        // Pause dialog: two 35x16 halves at x 53 and x 88 cut opposite 16-pixel rows of
		        // b31, and yon swaps which half shows which row.
		        if(quit){
					if(yon){ //确认退出

				            	g.setClip(53, 96, 35, 16);
					           	g.drawImage(Dragon.b31,53,96,Graphics.TOP|Graphics.LEFT);
					           	g.setClip(0,0,getWidth(),getHeight());
				            	g.setClip(88, 96, 35, 16);
					           	g.drawImage(Dragon.b31,123,112,Graphics.BOTTOM|Graphics.RIGHT);
					         	g.setClip(0,0,getWidth(),getHeight());				
					}
					else{ //继续游戏
				            	g.setClip(53, 96, 35, 16);
					           	g.drawImage(Dragon.b31,53,112,Graphics.BOTTOM|Graphics.LEFT);
					           	g.setClip(0,0,getWidth(),getHeight());
				            	g.setClip(88, 96, 35, 16);
					           	g.drawImage(Dragon.b31,123,96,Graphics.TOP|Graphics.RIGHT);
					         	g.setClip(0,0,getWidth(),getHeight());	
					}
		        }
		        //失败 
		        if(!catalive){
	                   // The lose and clear overlays clip the same image at (48,95). The lose
	                   // overlay places it 18 px higher, so it shows the image's second 18-pixel
	                   // band while clear shows the first.
	                   g.setClip(48, 95, 81, 18);
		               g.drawImage(Dragon.b29,48,77,Graphics.TOP|Graphics.LEFT);
		       	       g.setClip(0, 0, getWidth(), getHeight());
		        }
		        //过关
		        if(clear){  
	                   g.setClip(48, 95, 77, 18);
		               g.drawImage(Dragon.b29,48,95,Graphics.TOP|Graphics.LEFT);
		       	       g.setClip(0, 0, getWidth(), getHeight());
		        }
		        // Pickup frames are placed from the fields catw and cath with the snapshot
		        // offsets, so they follow the player as it moves. Frame 5 uses b26 instead of b28.
		        if(gold==1){    	
		        	   g.setClip(w+(24*catw)-17,h+(16*cath)-47,11,5);
		               g.drawImage(Dragon.b28,w+(24*catw)-17,h+(16*cath)-42,Graphics.TOP|Graphics.LEFT);
		               g.setClip(0,0,getWidth(),getHeight());
		        }        	
		        else if(gold==2){    	 
		        	 g.setClip(w+(24*catw)-20,h+(16*cath)-48,17,7);
		             g.drawImage(Dragon.b28,w+(24*catw)-3,h+(16*cath)-46,Graphics.TOP|Graphics.RIGHT);
		             g.setClip(0,0,getWidth(),getHeight());  
		        }
		        else if(gold==3){    		
		        	 g.setClip(w+(24*catw)-24,h+(16*cath)-50,23,11);
		             g.drawImage(Dragon.b28,w+(24*catw)-24,h+(16*cath)-39,Graphics.BOTTOM|Graphics.LEFT);
		             g.setClip(0,0,getWidth(),getHeight());  
		        }
		        else if(gold==4){    	 	
		        	 g.setClip(w+(24*catw)-19,h+(16*cath)-52,13,15);
		             g.drawImage(Dragon.b28,w+(24*catw)-6,h+(16*cath)-37,Graphics.BOTTOM|Graphics.RIGHT);
		             g.setClip(0,0,getWidth(),getHeight());  
		        }
		        else if(gold==5){    	
		        	 g.setClip(w+(24*catw)-22,h+(16*cath)-54,20,19);
		             g.drawImage(Dragon.b26,w+(24*catw)-2,h+(16*cath)-35,Graphics.BOTTOM|Graphics.RIGHT); 
		             g.setClip(0,0,getWidth(),getHeight());  
		        }
	} 
	    
}
