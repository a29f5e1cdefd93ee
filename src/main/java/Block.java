/*
 * Pushes one piece across the shared grid held by GameCanvas, running on its own thread with
 * Thread.sleep for pacing, and calls stopPush when the push ends normally. run first checks
 * whether the piece can move at all; if it cannot, the piece breaks in place in three frames and
 * is replaced by a random drop chosen from x. Otherwise a loop moves it one cell per 50 ms in the
 * direction given by dir. On each pass it clears the current cell, kills any dragon or spirit
 * standing in the next cell through GameCanvas.kill, steps, and writes a marker for that
 * direction. If a piece showing 801 stops against a blocker, nearby characters are paused and it
 * breaks apart the same way. The grid and the dragonThread and spiritThread position fields are
 * shared with other threads, and nothing in this class synchronizes on them.
 */
import java.util.Random;

/**
 * A Thread can be started only once, so each push needs a new Block. blockw and blockh move with
 * the piece, so after run they name the cell where it stopped.
 */
class Block
  extends Thread
{
  /**
   * All shared game state comes through this reference: the grid behind getLocation and
   * setLocation, the dragonThread and spiritThread arrays with their counts, kill, and stopPush.
   */
  GameCanvas gameCanvas;
  /**
   * blockw is the piece's column and blockh its row. dir selects the case in run: -1 and -2 change
   * blockh, while -3 and -4 change blockw. In this class getLocation is always called as (row,
   * column) and setLocation as (column, row), so swapping the arguments by habit reads or writes
   * the wrong cell. x holds the roll that picks what is left after a breakup.
   */
  int blockw, blockh, dir, w, h, x;
  boolean broken;
  /**
   * des is the delay in milliseconds between breakup frames, 100 here, so the three frames last
   * 300 ms. type is the cell code written whenever the piece is shown as itself, including after
   * each 1 s lying frame.
   */
  int des, type;
  /**
   * Each Block has its own generator, and run draws from it exactly once.
   */
  Random xrandom;
  
  /**
   * Only stores its arguments. The parameter w becomes the column and h the row. Nothing is read
   * from the grid until run starts.
   */
  public Block(GameCanvas gc, int w, int h, int dir, int type)
  {
    this.type=type;
    gameCanvas = gc;
    this.dir=dir;
    blockw=w;
    blockh=h;
    // Fixed at 100 ms per breakup frame. Changing it changes the length of both the in-place
    // breakup and the post-loop breakup.
    des=100;
    xrandom=new Random();
  }

  /**
   * The whole push runs synchronously on this thread, so the caller only calls start. Any
   * exception, such as an interrupt during a sleep or a grid index out of range, jumps to the
   * catch at the bottom and skips stopPush.
   */
  public void run(){
    try{
      // nextInt() % 32 lies in -31..31, and abs folds it into 0..31, so x is 1..32. Every value is
      // equally likely. Remainder 0 comes from the 2^27 multiples of 32, and each k in 1..31 comes
      // from 2^26 positive plus 2^26 negative inputs. One roll serves whichever breakup happens in
      // this run.
      x=Math.abs(xrandom.nextInt()%32)+1;//先随机数
      // The label lets a loop below leave the whole switch with break push when the piece reaches
      // the grid edge, which also skips the 801 check after that loop. A plain break ends only the
      // loop and falls through to that check.
      push: switch(dir){
        // dir -1 moves the piece toward lower blockh. Row 1 is the last row it can occupy.
        case -1:
          // The piece breaks in place if it cannot move even one cell: either the cell ahead holds
          // a code whose decimal text ends in 1 (11, 21, 101 and 811 all match, 100 does not), or
          // blockh is already 1. A piece showing 901 is excluded. Unlike the loop's stop test,
          // 103, 113, 123 and 133 ahead do not trigger this. After a breakup, the loop below
          // normally stops on its first check, because the same blocker or edge is still there.
          if((Integer.toString(gameCanvas.getLocation(blockh-1,blockw)).endsWith("1") ||blockh==1)&&gameCanvas.getLocation(blockh,blockw)!=901){//前方一格是砖或已到边的话
            // A piece showing 801 gets its own frame sequence, 811, 821 and 831, with a sound and
            // a pause of nearby characters. Any other piece gets 11, 21 and 31.
            if(gameCanvas.getLocation(blockh,blockw)==801){//如果该位置是泡泡
              Dragon.bumpBlock.play(1);//声音
              gameCanvas.setLocation(blockw,blockh,811);//欧精灵
              // Pauses every dragon whose row and column each differ from the piece's by at most
              // one, that is, the 3x3 square centred on the piece. Positions are read directly
              // from the dragon threads' fields, not from grid codes.
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if((gameCanvas.dragonThread[i].dragonh==blockh-1
                ||gameCanvas.dragonThread[i].dragonh==blockh
                ||gameCanvas.dragonThread[i].dragonh==blockh+1)
                &&(gameCanvas.dragonThread[i].dragonw==blockw-1
                ||gameCanvas.dragonThread[i].dragonw==blockw
                ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                  gameCanvas.dragonThread[i].paused();//停
                }
              }
              // The same 3x3 test, applied to the spirits.
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if((gameCanvas.spiritThread[i].spirith==blockh-1
                ||gameCanvas.spiritThread[i].spirith==blockh
                ||gameCanvas.spiritThread[i].spirith==blockh+1)
                &&(gameCanvas.spiritThread[i].spiritw==blockw-1
                ||gameCanvas.spiritThread[i].spiritw==blockw
                ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                  gameCanvas.spiritThread[i].paused();//停
                }
              }
            }else{//不是泡泡的话
              gameCanvas.setLocation(blockw,blockh,11);//是砖时,爆炸
            }
            // Each frame stays for des ms. The next write branches on what the cell holds now: a
            // cell still showing 811 continues to 821, and anything else, including a value
            // another thread wrote in the meantime, becomes 21.
            Thread.sleep(des);
            // The same check repeats one frame later: 821 becomes 831, and anything else becomes
            // 31.
            if(gameCanvas.getLocation(blockh,blockw)==811){
              gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,21);
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==821){
              gameCanvas.setLocation(blockw,blockh,831);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,31);
            }
            Thread.sleep(des);
            // x picks the drop. The values 4 and 9..32, 25 of the 32 equally likely values, leave
            // the cell empty with 0. Each of 1, 2, 3, 5, 6, 7 and 8 writes one code, so each of
            // those codes appears with probability 1/32, and some drop appears 7 times in 32.
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          // Moves the piece one cell per pass, 50 ms apart, until it reaches the edge, meets a
          // blocker or an exception is thrown. Each pass clears the current cell before writing
          // the next one, so for a moment the piece occupies neither cell.
          while(true){
            // Reaching row 1 leaves the whole switch and skips the 801 check after this loop.
            if(blockh<=1){//到最上方,结束推
              break push;
            }
            // The stop test is met when the code ahead ends in 1, which includes another moving
            // piece's marker such as 101 or 301, or when it is 103, 113, 123 or 133. This plain
            // break goes on to the 801 check below the loop.
            if(Integer.toString(gameCanvas.getLocation(blockh-1,blockw)).endsWith("1")//上方一格是制作砖
            ||gameCanvas.getLocation(blockh-1,blockw)==103//铁块泡泡
            ||gameCanvas.getLocation(blockh-1,blockw)==113//道具为金刚不坏泡泡
            ||gameCanvas.getLocation(blockh-1,blockw)==123//道具为推箱子泡泡
            ||gameCanvas.getLocation(blockh-1,blockw)==133){//道具为心跳泡泡
              break;//跳出推
            }
            // Restores the cell being left. Marker 101 becomes 100, 111 becomes 200, and anything
            // else becomes 0. The else branch below reads this restored value back right after the
            // step, so a piece carrying 101 or 111 keeps carrying it from cell to cell, and each
            // cell it leaves holds 100 or 200.
            if(gameCanvas.getLocation(blockh,blockw)==101){
              gameCanvas.setLocation(blockw,blockh,100);//不是移动的话是泡泡
            }else if(gameCanvas.getLocation(blockh,blockw)==111){
              gameCanvas.setLocation(blockw,blockh,200);//不是移动的话是物品
            }else{
              gameCanvas.setLocation(blockw,blockh,0);//还原
            }
            // Applies when the cell ahead holds 3, 13, 23, 33, 43, 223 or 233. Every dragon whose
            // own row and column equal that cell is killed with kill(3, i) before the piece moves
            // in. Matching uses the dragons' fields, so a matching code with no dragon at that
            // position kills no one.
            if(gameCanvas.getLocation(blockh-1,blockw)==3//如果遇人
            ||gameCanvas.getLocation(blockh-1,blockw)==13
            ||gameCanvas.getLocation(blockh-1,blockw)==23
            ||gameCanvas.getLocation(blockh-1,blockw)==33
            ||gameCanvas.getLocation(blockh-1,blockw)==43
            ||gameCanvas.getLocation(blockh-1,blockw)==233
            ||gameCanvas.getLocation(blockh-1,blockw)==223
            ){
              // Scans all dragonNum entries rather than stopping at the first match, so two
              // dragons on the same cell are both killed.
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if(blockh-1==gameCanvas.dragonThread[i].dragonh//如果被碰到人
                &&blockw==gameCanvas.dragonThread[i].dragonw){
                  gameCanvas.kill(3,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              // Steps into the cell ahead and marks it 101, whatever the piece's own type is.
              blockh--;
              gameCanvas.setLocation(blockw,blockh,101);
              // If the piece now faces a blocker or the top edge (blockh-1 == 0), it shows 121 for
              // 1 s and then type, and the loop's next pass stops on the same test. This
              // lying-down check follows every step in every direction, with its own pair of codes
              // per direction.
              if(Integer.toString(gameCanvas.getLocation(blockh-1,blockw)).endsWith("1")//上方一格是制作砖
              ||gameCanvas.getLocation(blockh-1,blockw)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh-1,blockw)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh-1,blockw)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh-1,blockw)==133//道具为心跳泡泡
              ||blockh-1==0){//倒下了
                gameCanvas.setLocation(blockw,blockh,121);//倒下的泡泡
                // This sleep holds the push thread, so stopPush comes at least 1 s later whenever
                // a piece lies down.
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }else if(gameCanvas.getLocation(blockh-1,blockw)==4//如果遇土爆
            ||gameCanvas.getLocation(blockh-1,blockw)==14
            ||gameCanvas.getLocation(blockh-1,blockw)==24
            ||gameCanvas.getLocation(blockh-1,blockw)==34
            ||gameCanvas.getLocation(blockh-1,blockw)==44
            ||gameCanvas.getLocation(blockh-1,blockw)==234
            ||gameCanvas.getLocation(blockh-1,blockw)==224
            ){
              // The same structure for 4, 14, 24, 34, 44, 224 and 234 ahead. These are matched
              // against spirit positions, and each match is killed with kill(4, i).
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if(blockh-1==gameCanvas.spiritThread[i].spirith//如果被碰到精灵
                &&blockw==gameCanvas.spiritThread[i].spiritw){
                  gameCanvas.kill(4,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              // The new cell is written twice in a row, first with type and then with 111. Only
              // 111 remains, and the next pass restores it to 200.
              blockh--;
              gameCanvas.setLocation(blockw,blockh,type);//泡泡为红泡泡,砖就是砖
              gameCanvas.setLocation(blockw,blockh,111);


              // The lying-down check in this branch shows 131 instead of 121.
              if(Integer.toString(gameCanvas.getLocation(blockh-1,blockw)).endsWith("1")//如果上方一格是制作砖
              ||gameCanvas.getLocation(blockh-1,blockw)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh-1,blockw)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh-1,blockw)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh-1,blockw)==133//道具为心跳泡泡
              ||blockh-1==0){//倒下了
                gameCanvas.setLocation(blockw,blockh,131);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }    
            }else{
              // A plain step into a free cell. The cell just left is now blockh+1, and it was
              // restored on this same pass. Reading it shows whether the piece carried 101
              // (restored to 100) or 111 (restored to 200).
              blockh--;
              if(gameCanvas.getLocation(blockh+1,blockw)==100){//如果这里来的是泡泡
                gameCanvas.setLocation(blockw,blockh,101);//标记为泡泡移动
                if(Integer.toString(gameCanvas.getLocation(blockh-1,blockw)).endsWith("1")//如果上方一格是制作砖
                ||gameCanvas.getLocation(blockh-1,blockw)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh-1,blockw)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh-1,blockw)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh-1,blockw)==133//道具为心跳泡泡
                ||blockh-1==0){//倒下了
                  gameCanvas.setLocation(blockw,blockh,121);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);
                }
              }else if (gameCanvas.getLocation(blockh+1,blockw)==200){//如果这里来的是道具
                // The carried 111 marker moves on with the piece, and the lying-down frame for it
                // is 131.
                gameCanvas.setLocation(blockw,blockh,111);//标记为道具移动
                if(Integer.toString(gameCanvas.getLocation(blockh-1,blockw)).endsWith("1")//如果上方一格是制作砖
                ||gameCanvas.getLocation(blockh-1,blockw)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh-1,blockw)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh-1,blockw)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh-1,blockw)==133//道具为心跳泡泡
                ||blockh-1==0){//倒下了
                  gameCanvas.setLocation(blockw,blockh,131);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);//还原砖
                }
              }else{//普通砖//不是泡泡不是道具就只移动砖即可
                // A piece carrying neither marker is drawn with its own type code.
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }
            // 50 ms per cell, so crossing 10 free cells takes about half a second, plus 1 s for
            // each lying frame.
            Thread.sleep(50);
          }//块移动结束
          // Runs only when the loop ended through a plain break with the piece still showing 801.
          // break push skips it. It repeats the pause and breakup of the in-place case, but writes
          // 821 and 831 without checking the cell between frames.
          if(gameCanvas.getLocation(blockh,blockw)==801){
            Dragon.bumpBlock.play(1);
            gameCanvas.setLocation(blockw,blockh,811);//欧精灵
            for(int i=0;i<gameCanvas.dragonNum;i++){
              if((gameCanvas.dragonThread[i].dragonh==blockh-1
              ||gameCanvas.dragonThread[i].dragonh==blockh
              ||gameCanvas.dragonThread[i].dragonh==blockh+1)
              &&(gameCanvas.dragonThread[i].dragonw==blockw-1
              ||gameCanvas.dragonThread[i].dragonw==blockw
              ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                gameCanvas.dragonThread[i].paused();//停
              }
            }
            for(int i=0;i<gameCanvas.spiritNum;i++){
              if((gameCanvas.spiritThread[i].spirith==blockh-1
              ||gameCanvas.spiritThread[i].spirith==blockh
              ||gameCanvas.spiritThread[i].spirith==blockh+1)
              &&(gameCanvas.spiritThread[i].spiritw==blockw-1
              ||gameCanvas.spiritThread[i].spiritw==blockw
              ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                gameCanvas.spiritThread[i].paused();//停
              }
            }
            // Three frames of des ms each, 300 ms in total, before the drop is chosen.
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,831);//欧精灵2
            Thread.sleep(des);
            // The same drop table as above, using the x drawn at the start of run.
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          // Ends case -1. stopPush follows after the switch.
          break;
        // dir -2 mirrors -1 along blockh, moving toward row 12. It uses markers 201 and 211 in
        // place of 101 and 111, lying codes 221 and 231 in place of 121 and 131, and edge tests of
        // 12 and 13.
        case -2:
          // Breaks in place when the cell at blockh+1 holds a code ending in 1, or when blockh is
          // already 12.
          if((Integer.toString(gameCanvas.getLocation(blockh+1,blockw)).endsWith("1") ||blockh==12)&&gameCanvas.getLocation(blockh,blockw)!=901){//前方一格是砖或已到边的话
            if(gameCanvas.getLocation(blockh,blockw)==801){//如果该位置是泡泡
              Dragon.bumpBlock.play(1);//声音
              gameCanvas.setLocation(blockw,blockh,811);//欧精灵
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if((gameCanvas.dragonThread[i].dragonh==blockh-1
                ||gameCanvas.dragonThread[i].dragonh==blockh
                ||gameCanvas.dragonThread[i].dragonh==blockh+1)
                &&(gameCanvas.dragonThread[i].dragonw==blockw-1
                ||gameCanvas.dragonThread[i].dragonw==blockw
                ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                  gameCanvas.dragonThread[i].paused();//停
                }
              }
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if((gameCanvas.spiritThread[i].spirith==blockh-1
                ||gameCanvas.spiritThread[i].spirith==blockh
                ||gameCanvas.spiritThread[i].spirith==blockh+1)
                &&(gameCanvas.spiritThread[i].spiritw==blockw-1
                ||gameCanvas.spiritThread[i].spiritw==blockw
                ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                  gameCanvas.spiritThread[i].paused();//停
                }
              }
            }else{//不是泡泡的话
              gameCanvas.setLocation(blockw,blockh,11);//是砖时,爆炸
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==811){
              gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,21);
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==821){
              gameCanvas.setLocation(blockw,blockh,831);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,31);
            }
            Thread.sleep(des);
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          while(true){
            // At row 12 the push ends and skips the 801 check.
            if(blockh>=12){//到边,结束推
              break push;
            }
            if(Integer.toString(gameCanvas.getLocation(blockh+1,blockw)).endsWith("1")//前方一格是制作砖
            ||gameCanvas.getLocation(blockh+1,blockw)==103//铁块泡泡
            ||gameCanvas.getLocation(blockh+1,blockw)==113//道具为金刚不坏泡泡
            ||gameCanvas.getLocation(blockh+1,blockw)==123//道具为推箱子泡泡
            ||gameCanvas.getLocation(blockh+1,blockw)==133//道具为心跳泡泡
            ){
              break;//跳出推
            }
            // Restores 201 to 100 and 211 to 200. Markers from other directions, such as 101 or
            // 301, fall into the else branch and become 0.
            if(gameCanvas.getLocation(blockh,blockw)==201){
              gameCanvas.setLocation(blockw,blockh,100);//不是移动的话是泡泡
            }else if(gameCanvas.getLocation(blockh,blockw)==211){
              gameCanvas.setLocation(blockw,blockh,200);//不是移动的话是物品
            }else{
              gameCanvas.setLocation(blockw,blockh,0);//还原
            }
            // Dragons are matched at (blockh+1, blockw), the next cell in this direction.
            if(gameCanvas.getLocation(blockh+1,blockw)==3//如果遇人
            ||gameCanvas.getLocation(blockh+1,blockw)==13
            ||gameCanvas.getLocation(blockh+1,blockw)==23
            ||gameCanvas.getLocation(blockh+1,blockw)==33
            ||gameCanvas.getLocation(blockh+1,blockw)==43
            ||gameCanvas.getLocation(blockh+1,blockw)==233
            ||gameCanvas.getLocation(blockh+1,blockw)==223){
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if(blockh+1==gameCanvas.dragonThread[i].dragonh//如果被碰到人
                &&blockw==gameCanvas.dragonThread[i].dragonw){
                  gameCanvas.kill(3,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              // After the step, the lying-down test below uses blockh+1 == 13 as the far edge.
              blockh++;
              gameCanvas.setLocation(blockw,blockh,201);
              if(Integer.toString(gameCanvas.getLocation(blockh+1,blockw)).endsWith("1")//前方一格是制作砖
              ||gameCanvas.getLocation(blockh+1,blockw)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh+1,blockw)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh+1,blockw)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh+1,blockw)==133//道具为心跳泡泡
              ||blockh+1==13){//倒下了
                gameCanvas.setLocation(blockw,blockh,221);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }else if(gameCanvas.getLocation(blockh+1,blockw)==4//如果遇土爆
            ||gameCanvas.getLocation(blockh+1,blockw)==14
            ||gameCanvas.getLocation(blockh+1,blockw)==24
            ||gameCanvas.getLocation(blockh+1,blockw)==34
            ||gameCanvas.getLocation(blockh+1,blockw)==44
            ||gameCanvas.getLocation(blockh+1,blockw)==234
            ||gameCanvas.getLocation(blockh+1,blockw)==224
            ){
              // Spirits are matched at the same next cell and killed with kill(4, i).
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if(blockh+1==gameCanvas.spiritThread[i].spirith//如果被碰到精灵
                &&blockw==gameCanvas.spiritThread[i].spiritw){
                  gameCanvas.kill(4,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              // Unlike case -1, only 211 is written here before the lying-down check.
              blockh++;
              gameCanvas.setLocation(blockw,blockh,211);
              if(Integer.toString(gameCanvas.getLocation(blockh+1,blockw)).endsWith("1")//前方一格是制作砖
              ||gameCanvas.getLocation(blockh+1,blockw)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh+1,blockw)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh+1,blockw)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh+1,blockw)==133//道具为心跳泡泡
              ||blockh+1==13){//倒下了
                gameCanvas.setLocation(blockw,blockh,231);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }    
            }else{
              // A plain step. The vacated cell is now blockh-1, and its restored value decides
              // which marker the piece carries on.
              blockh++;
              if(gameCanvas.getLocation(blockh-1,blockw)==100){//如果这里来的是泡泡
                gameCanvas.setLocation(blockw,blockh,201);//标记为泡泡移动
                if(Integer.toString(gameCanvas.getLocation(blockh+1,blockw)).endsWith("1")//前方一格是制作砖
                ||gameCanvas.getLocation(blockh+1,blockw)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh+1,blockw)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh+1,blockw)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh+1,blockw)==133//道具为心跳泡泡
                ||blockh+1==13){//倒下了
                  gameCanvas.setLocation(blockw,blockh,221);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);
                }
              }else if (gameCanvas.getLocation(blockh-1,blockw)==200){//如果这里来的是道具
                gameCanvas.setLocation(blockw,blockh,211);//标记为道具移动
                if(Integer.toString(gameCanvas.getLocation(blockh+1,blockw)).endsWith("1")//前方一格是制作砖
                ||gameCanvas.getLocation(blockh+1,blockw)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh+1,blockw)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh+1,blockw)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh+1,blockw)==133//道具为心跳泡泡
                ||blockh+1==13){//倒下了
                  gameCanvas.setLocation(blockw,blockh,231);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);//还原砖
                }
              }else{//普通砖
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }
            // The same 50 ms pace as in the other directions.
            Thread.sleep(50);
          }
          // Same post-loop breakup as in case -1, reached only after a plain break.
          if(gameCanvas.getLocation(blockh,blockw)==801){
            Dragon.bumpBlock.play(1);
            gameCanvas.setLocation(blockw,blockh,811);//欧精灵
            for(int i=0;i<gameCanvas.dragonNum;i++){
              if((gameCanvas.dragonThread[i].dragonh==blockh-1
              ||gameCanvas.dragonThread[i].dragonh==blockh
              ||gameCanvas.dragonThread[i].dragonh==blockh+1)
              &&(gameCanvas.dragonThread[i].dragonw==blockw-1
              ||gameCanvas.dragonThread[i].dragonw==blockw
              ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                gameCanvas.dragonThread[i].paused();//停
              }
            }
            for(int i=0;i<gameCanvas.spiritNum;i++){
              if((gameCanvas.spiritThread[i].spirith==blockh-1
              ||gameCanvas.spiritThread[i].spirith==blockh
              ||gameCanvas.spiritThread[i].spirith==blockh+1)
              &&(gameCanvas.spiritThread[i].spiritw==blockw-1
              ||gameCanvas.spiritThread[i].spiritw==blockw
              ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                gameCanvas.spiritThread[i].paused();//停
              }
            }
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,831);//欧精灵2
            Thread.sleep(des);
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          // Ends case -2.
          break;
        // dir -3 moves toward lower blockw, with column 1 as the last column. It uses markers 301
        // and 311 and lying codes 321 and 331.
        case -3:
          // Breaks in place when the cell at blockw-1 holds a code ending in 1, or when blockw is
          // already 1.
          if((Integer.toString(gameCanvas.getLocation(blockh,blockw-1)).endsWith("1") ||blockw==1)&&gameCanvas.getLocation(blockh,blockw)!=901){//前方一格是砖或已到边的话
            if(gameCanvas.getLocation(blockh,blockw)==801){//如果该位置是泡泡
              Dragon.bumpBlock.play(1);//声音
              gameCanvas.setLocation(blockw,blockh,811);//欧精灵
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if((gameCanvas.dragonThread[i].dragonh==blockh-1
                ||gameCanvas.dragonThread[i].dragonh==blockh
                ||gameCanvas.dragonThread[i].dragonh==blockh+1)
                &&(gameCanvas.dragonThread[i].dragonw==blockw-1
                ||gameCanvas.dragonThread[i].dragonw==blockw
                ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                  gameCanvas.dragonThread[i].paused();//停
                }
              }
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if((gameCanvas.spiritThread[i].spirith==blockh-1
                ||gameCanvas.spiritThread[i].spirith==blockh
                ||gameCanvas.spiritThread[i].spirith==blockh+1)
                &&(gameCanvas.spiritThread[i].spiritw==blockw-1
                ||gameCanvas.spiritThread[i].spiritw==blockw
                ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                  gameCanvas.spiritThread[i].paused();//停
                }
              }
            }else{//不是泡泡的话
              gameCanvas.setLocation(blockw,blockh,11);//是砖时,爆炸
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==811){
              gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,21);
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==821){
              gameCanvas.setLocation(blockw,blockh,831);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,31);
            }
            Thread.sleep(des);
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          while(true){
            // At column 1 the push ends and skips the 801 check.
            if(blockw<=1){//到边,结束推
              break push;
            }
            if(Integer.toString(gameCanvas.getLocation(blockh,blockw-1)).endsWith("1")//前方一格是制作砖
            ||gameCanvas.getLocation(blockh,blockw-1)==103//铁块泡泡
            ||gameCanvas.getLocation(blockh,blockw-1)==113//道具为金刚不坏泡泡
            ||gameCanvas.getLocation(blockh,blockw-1)==123//道具为推箱子泡泡
            ||gameCanvas.getLocation(blockh,blockw-1)==133//道具为心跳泡泡
            ){
              break;//跳出推
            }
            // Restores 301 to 100 and 311 to 200. Anything else becomes 0.
            if(gameCanvas.getLocation(blockh,blockw)==301){
              gameCanvas.setLocation(blockw,blockh,100);//不是移动的话是泡泡
            }else if(gameCanvas.getLocation(blockh,blockw)==311){
              gameCanvas.setLocation(blockw,blockh,200);//不是移动的话是物品
            }else{
              gameCanvas.setLocation(blockw,blockh,0);//还原
            }
            if(gameCanvas.getLocation(blockh,blockw-1)==3//如果遇人
            ||gameCanvas.getLocation(blockh,blockw-1)==13
            ||gameCanvas.getLocation(blockh,blockw-1)==23
            ||gameCanvas.getLocation(blockh,blockw-1)==33
            ||gameCanvas.getLocation(blockh,blockw-1)==43
            ||gameCanvas.getLocation(blockh,blockw-1)==233
            ||gameCanvas.getLocation(blockh,blockw-1)==223
            ){
              // Dragons are matched at (blockh, blockw-1), the cell on the lower-column side.
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if(blockh==gameCanvas.dragonThread[i].dragonh//如果被碰到人
                &&blockw-1==gameCanvas.dragonThread[i].dragonw){
                  gameCanvas.kill(3,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              // Steps and marks the new cell 301.
              blockw--;
              gameCanvas.setLocation(blockw,blockh,301);
              // blockw-1 == 0 is the edge test for this direction.
              if(Integer.toString(gameCanvas.getLocation(blockh,blockw-1)).endsWith("1")//前方一格是制作砖
              ||gameCanvas.getLocation(blockh,blockw-1)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh,blockw-1)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh,blockw-1)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh,blockw-1)==133//道具为心跳泡泡
              ||blockw-1==0){//倒下了
                gameCanvas.setLocation(blockw,blockh,321);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }else if(gameCanvas.getLocation(blockh,blockw-1)==4//如果遇土爆
            ||gameCanvas.getLocation(blockh,blockw-1)==14
            ||gameCanvas.getLocation(blockh,blockw-1)==24
            ||gameCanvas.getLocation(blockh,blockw-1)==34
            ||gameCanvas.getLocation(blockh,blockw-1)==44
            ||gameCanvas.getLocation(blockh,blockw-1)==234
            ||gameCanvas.getLocation(blockh,blockw-1)==224
            ){
              // Spirits at (blockh, blockw-1) are killed with kill(4, i).
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if(blockh==gameCanvas.spiritThread[i].spirith//如果被碰到精灵
                &&blockw-1==gameCanvas.spiritThread[i].spiritw){
                  gameCanvas.kill(4,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              blockw--;//移动一步
              gameCanvas.setLocation(blockw,blockh,311);
              if(Integer.toString(gameCanvas.getLocation(blockh,blockw-1)).endsWith("1")//如果前方一格是制作砖
              ||gameCanvas.getLocation(blockh,blockw-1)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh,blockw-1)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh,blockw-1)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh,blockw-1)==133//道具为心跳泡泡
              ||blockw-1==0){//倒下了
                gameCanvas.setLocation(blockw,blockh,331);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }    
            }else{
              // A plain step. The vacated cell is now blockw+1.
              blockw--;//移动一步
              // 100 in the vacated cell means the piece was carrying 301, so it keeps that marker.
              if(gameCanvas.getLocation(blockh,blockw+1)==100){//如果这里来的是泡泡
                gameCanvas.setLocation(blockw,blockh,301);//标记为泡泡移动
                if(Integer.toString(gameCanvas.getLocation(blockh,blockw-1)).endsWith("1")//前方一格是制作砖
                ||gameCanvas.getLocation(blockh,blockw-1)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh,blockw-1)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh,blockw-1)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh,blockw-1)==133//道具为心跳泡泡
                ||blockw-1==0){//倒下了
                  gameCanvas.setLocation(blockw,blockh,321);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);
                }
              }else if (gameCanvas.getLocation(blockh,blockw+1)==200){//如果这里来的是道具
                gameCanvas.setLocation(blockw,blockh,311);//标记为道具移动
                if(Integer.toString(gameCanvas.getLocation(blockh,blockw-1)).endsWith("1")//前方一格是制作砖
                ||gameCanvas.getLocation(blockh,blockw-1)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh,blockw-1)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh,blockw-1)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh,blockw-1)==133//道具为心跳泡泡
                ||blockw-1==0){//倒下了
                  gameCanvas.setLocation(blockw,blockh,331);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);//还原砖
                }
              }else{//普通砖
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }
            // The same 50 ms pace per cell.
            Thread.sleep(50);
          }
          
          // Same post-loop breakup, reached only after a plain break.
          if(gameCanvas.getLocation(blockh,blockw)==801){
            Dragon.bumpBlock.play(1);
            gameCanvas.setLocation(blockw,blockh,811);//欧精灵
            for(int i=0;i<gameCanvas.dragonNum;i++){
              if((gameCanvas.dragonThread[i].dragonh==blockh-1
              ||gameCanvas.dragonThread[i].dragonh==blockh
              ||gameCanvas.dragonThread[i].dragonh==blockh+1)
              &&(gameCanvas.dragonThread[i].dragonw==blockw-1
              ||gameCanvas.dragonThread[i].dragonw==blockw
              ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                gameCanvas.dragonThread[i].paused();//停
              }
            }
            for(int i=0;i<gameCanvas.spiritNum;i++){
              if((gameCanvas.spiritThread[i].spirith==blockh-1
              ||gameCanvas.spiritThread[i].spirith==blockh
              ||gameCanvas.spiritThread[i].spirith==blockh+1)
              &&(gameCanvas.spiritThread[i].spiritw==blockw-1
              ||gameCanvas.spiritThread[i].spiritw==blockw
              ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                gameCanvas.spiritThread[i].paused();//停
              }
            }
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,831);//欧精灵2
            Thread.sleep(des);
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          // Ends case -3.
          break;
        // dir -4 moves toward higher blockw, up to column 14. It uses markers 401 and 411, lying
        // codes 421 and 431, and the edge test blockw+1 == 15.
        case -4:
          // Breaks in place when the cell at blockw+1 holds a code ending in 1, or when blockw is
          // already 14.
          if((Integer.toString(gameCanvas.getLocation(blockh,blockw+1)).endsWith("1") ||blockw==14)&&gameCanvas.getLocation(blockh,blockw)!=901){//前方一格是砖或已到边的话
            if(gameCanvas.getLocation(blockh,blockw)==801){//如果该位置是泡泡
              Dragon.bumpBlock.play(1);//声音
              gameCanvas.setLocation(blockw,blockh,811);//欧精灵
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if((gameCanvas.dragonThread[i].dragonh==blockh-1
                ||gameCanvas.dragonThread[i].dragonh==blockh
                ||gameCanvas.dragonThread[i].dragonh==blockh+1)
                &&(gameCanvas.dragonThread[i].dragonw==blockw-1
                ||gameCanvas.dragonThread[i].dragonw==blockw
                ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                  gameCanvas.dragonThread[i].paused();//停
                }
              }
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if((gameCanvas.spiritThread[i].spirith==blockh-1
                ||gameCanvas.spiritThread[i].spirith==blockh
                ||gameCanvas.spiritThread[i].spirith==blockh+1)
                &&(gameCanvas.spiritThread[i].spiritw==blockw-1
                ||gameCanvas.spiritThread[i].spiritw==blockw
                ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                  gameCanvas.spiritThread[i].paused();//停
                }
              }
            }else{//不是泡泡的话
              gameCanvas.setLocation(blockw,blockh,11);//是砖时,爆炸
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==811){
              gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,21);
            }
            Thread.sleep(des);
            if(gameCanvas.getLocation(blockh,blockw)==821){
              gameCanvas.setLocation(blockw,blockh,831);//欧精灵
            }else{
              gameCanvas.setLocation(blockw,blockh,31);
            }
            Thread.sleep(des);
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          while(true){
            // At column 14 the push ends and skips the 801 check.
            if(blockw>=14){//到边,结束推
              break push;
            }
            if(Integer.toString(gameCanvas.getLocation(blockh,blockw+1)).endsWith("1")//前方一格是制作砖
            ||gameCanvas.getLocation(blockh,blockw+1)==103//铁块泡泡
            ||gameCanvas.getLocation(blockh,blockw+1)==113//道具为金刚不坏泡泡
            ||gameCanvas.getLocation(blockh,blockw+1)==123//道具为推箱子泡泡
            ||gameCanvas.getLocation(blockh,blockw+1)==133//道具为心跳泡泡
            ){
              break;//跳出推
            }
            // Restores 401 to 100 and 411 to 200. Anything else becomes 0.
            if(gameCanvas.getLocation(blockh,blockw)==401){
              gameCanvas.setLocation(blockw,blockh,100);//不是移动的话是泡泡
            }else if(gameCanvas.getLocation(blockh,blockw)==411){
              gameCanvas.setLocation(blockw,blockh,200);//不是移动的话是物品
            }else{
              gameCanvas.setLocation(blockw,blockh,0);//还原
            }
            // Dragons are matched at (blockh, blockw+1).
            if(gameCanvas.getLocation(blockh,blockw+1)==3//如果遇人
            ||gameCanvas.getLocation(blockh,blockw+1)==13
            ||gameCanvas.getLocation(blockh,blockw+1)==23
            ||gameCanvas.getLocation(blockh,blockw+1)==33
            ||gameCanvas.getLocation(blockh,blockw+1)==43
            ||gameCanvas.getLocation(blockh,blockw+1)==233
            ||gameCanvas.getLocation(blockh,blockw+1)==223){
              for(int i=0;i<gameCanvas.dragonNum;i++){
                if(blockh==gameCanvas.dragonThread[i].dragonh//如果被碰到人
                &&blockw+1==gameCanvas.dragonThread[i].dragonw){
                  gameCanvas.kill(3,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              blockw++;
              gameCanvas.setLocation(blockw,blockh,401);
              // blockw+1 == 15 is the edge test after the step.
              if(Integer.toString(gameCanvas.getLocation(blockh,blockw+1)).endsWith("1")//前方一格是制作砖
              ||gameCanvas.getLocation(blockh,blockw+1)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh,blockw+1)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh,blockw+1)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh,blockw+1)==133//道具为心跳泡泡
              ||blockw+1==15){//倒下了
                gameCanvas.setLocation(blockw,blockh,421);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }else if(gameCanvas.getLocation(blockh,blockw+1)==4//如果遇土爆
            ||gameCanvas.getLocation(blockh,blockw+1)==14
            ||gameCanvas.getLocation(blockh,blockw+1)==24
            ||gameCanvas.getLocation(blockh,blockw+1)==34
            ||gameCanvas.getLocation(blockh,blockw+1)==44
            ||gameCanvas.getLocation(blockh,blockw+1)==234
            ||gameCanvas.getLocation(blockh,blockw+1)==224
            ){
              // Spirits at (blockh, blockw+1) are killed with kill(4, i).
              for(int i=0;i<gameCanvas.spiritNum;i++){
                if(blockh==gameCanvas.spiritThread[i].spirith//如果被碰到精灵
                &&blockw+1==gameCanvas.spiritThread[i].spiritw){
                  gameCanvas.kill(4,i);//送菩萨了,根据不同的人运行不同的kill
                }
              }
              blockw++;//移动一步
              gameCanvas.setLocation(blockw,blockh,411);
              if(Integer.toString(gameCanvas.getLocation(blockh,blockw+1)).endsWith("1")//前方一格是制作砖
              ||gameCanvas.getLocation(blockh,blockw+1)==103//铁块泡泡
              ||gameCanvas.getLocation(blockh,blockw+1)==113//道具为金刚不坏泡泡
              ||gameCanvas.getLocation(blockh,blockw+1)==123//道具为推箱子泡泡
              ||gameCanvas.getLocation(blockh,blockw+1)==133//道具为心跳泡泡
              ||blockw+1==15){//倒下了
                gameCanvas.setLocation(blockw,blockh,431);//倒下的泡泡
                Thread.sleep(1000);//倒在地上1s
                gameCanvas.setLocation(blockw,blockh,type);
              }    
            }else{
              // A plain step. The vacated cell is now blockw-1.
              blockw++;//移动一步
              if(gameCanvas.getLocation(blockh,blockw-1)==100){//如果这里来的是泡泡
                gameCanvas.setLocation(blockw,blockh,401);//标记为泡泡移动
                if(Integer.toString(gameCanvas.getLocation(blockh,blockw+1)).endsWith("1")//前方一格是制作砖
                ||gameCanvas.getLocation(blockh,blockw+1)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh,blockw+1)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh,blockw+1)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh,blockw+1)==133//道具为心跳泡泡
                ||blockw+1==15){//倒下了
                  gameCanvas.setLocation(blockw,blockh,421);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);
                }
              }else if (gameCanvas.getLocation(blockh,blockw-1)==200){//如果这里来的是道具
                gameCanvas.setLocation(blockw,blockh,411);//标记为道具移动
                if(Integer.toString(gameCanvas.getLocation(blockh,blockw+1)).endsWith("1")//前方一格是制作砖
                ||gameCanvas.getLocation(blockh,blockw+1)==103//铁块泡泡
                ||gameCanvas.getLocation(blockh,blockw+1)==113//道具为金刚不坏泡泡
                ||gameCanvas.getLocation(blockh,blockw+1)==123//道具为推箱子泡泡
                ||gameCanvas.getLocation(blockh,blockw+1)==133//道具为心跳泡泡
                ||blockw+1==15){//倒下了
                  gameCanvas.setLocation(blockw,blockh,431);//倒下的泡泡
                  Thread.sleep(1000);//倒在地上1s
                  gameCanvas.setLocation(blockw,blockh,type);//还原砖
                }
              }else{//普通砖
                gameCanvas.setLocation(blockw,blockh,type);
              }
            }
            // The same 50 ms pace per cell.
            Thread.sleep(50);
          }
          
          // Same post-loop breakup, reached only after a plain break.
          if(gameCanvas.getLocation(blockh,blockw)==801){
            Dragon.bumpBlock.play(1);
            gameCanvas.setLocation(blockw,blockh,811);//欧精灵
            for(int i=0;i<gameCanvas.dragonNum;i++){
              if((gameCanvas.dragonThread[i].dragonh==blockh-1
              ||gameCanvas.dragonThread[i].dragonh==blockh
              ||gameCanvas.dragonThread[i].dragonh==blockh+1)
              &&(gameCanvas.dragonThread[i].dragonw==blockw-1
              ||gameCanvas.dragonThread[i].dragonw==blockw
              ||gameCanvas.dragonThread[i].dragonw==blockw+1)){
                gameCanvas.dragonThread[i].paused();//停
              }
            }
            for(int i=0;i<gameCanvas.spiritNum;i++){
              if((gameCanvas.spiritThread[i].spirith==blockh-1
              ||gameCanvas.spiritThread[i].spirith==blockh
              ||gameCanvas.spiritThread[i].spirith==blockh+1)
              &&(gameCanvas.spiritThread[i].spiritw==blockw-1
              ||gameCanvas.spiritThread[i].spiritw==blockw
              ||gameCanvas.spiritThread[i].spiritw==blockw+1)){
                gameCanvas.spiritThread[i].paused();//停
              }
            }
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,821);//欧精灵
            Thread.sleep(des);
            gameCanvas.setLocation(blockw,blockh,831);//欧精灵2
            Thread.sleep(des);
            // Same drop table, using the same x.
            if(x>=9||x==4){
              gameCanvas.setLocation(blockw,blockh,0);
            }else if (x==1){
              gameCanvas.setLocation(blockw,blockh,109);//福福橘子
            }else if (x==2){
              gameCanvas.setLocation(blockw,blockh,209);//饭饭柠檬
            }else if (x==3){
              gameCanvas.setLocation(blockw,blockh,309);//水水橘子
            }
            else if (x==5){
              gameCanvas.setLocation(blockw,blockh,509);//推物品
            }else if (x==6){
              gameCanvas.setLocation(blockw,blockh,609);//无敌
            }else if (x==7){
              gameCanvas.setLocation(blockw,blockh,709);//爆炸箭头
            }else if (x==8){
              gameCanvas.setLocation(blockw,blockh,809);//泡泡
            }
          }
          // A dir outside -1..-4 matches no case, so run goes straight to stopPush and leaves the
          // grid untouched.
          break;
      }
      // Reached after every normal end of the switch: break push, a plain break followed by the
      // post-loop check, or an unmatched dir. An exception above skips it.
      gameCanvas.stopPush();
    }catch(Exception e){
      // Every exception is printed to standard output and swallowed, so the thread ends quietly.
      // The grid keeps whatever the last write left, which can be a moving marker or a breakup
      // frame.
      System.out.println("block.e="+e.toString());
    }
    // Requests a garbage collection as the thread finishes. The JVM is free to ignore the request.
    System.gc();
  }
}
