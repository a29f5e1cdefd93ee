/*
 * Shows a ten-entry high-score table kept in the "UserScore" record store, with an optional name
 * entry for a new score. The constructor or reSet loads the ten fixed-width records and finds the
 * record ID holding the lowest score. If the player's score is below that lowest score, entry mode
 * is switched off, and the display arrays are then sorted. In entry mode the keys pick five
 * characters from a 42-entry table, and a confirm key overwrites the lowest record, then reloads
 * and re-sorts. Otherwise the keys flip between two five-row pages or leave through
 * Dragon.setCanvas.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class UserList extends FullCanvas{
	RecordStore rs;														//存档
	int i;
	int cursor,entered;															//cursor为字符表中的光标位置，entered为已输入的字符数
	String[] records;														//记录字符，组数
	String[] name;														//排行榜名字组，组数
	int[] score;														//记录分数，组数
	Image paiming,tuichu;
	String[] userName;
	boolean page;
	boolean over;
	String[] code;
	int userScore;
	int min;															//最低分对应的记录号
	
	public UserList(boolean over,int userScore) {
		try{
			paiming=Image.createImage("/game/paiming.png");			//读取排行榜图片
			tuichu=Image.createImage("/game/tuichu.png");
			
			this.over=over;
			this.userScore=userScore;
			
			cursor=0;
			entered=0;
			records=new String[10];														//记录字符储存组
			name=new String[10];													//排行榜名字储存组
			score=new int[10];	
			code=new String[42];
			
			//输入名字用的字符表
			 code[0]="A";
			 code[6]="G";
			 code[12]="M";
			 code[18]="S";
			 code[24]="Y";
			 code[30]="5";
			 code[36]=".";
			 code[1]="B";
			 code[7]="H";
			 code[13]="N";
			 code[19]="T";
			 code[25]="Z";
			 code[31]="6";
			 code[37]="-";
			 code[2]="C";
			 code[8]="I";
			 code[14]="O";
			 code[20]="U";
			 code[26]="1";
			 code[32]="7";
			 code[38]="!";
			 code[3]="D";
			 code[9]="J";
			 code[15]="P";
			 code[21]="V";
			 code[27]="2";
			 code[33]="8";
			 code[39]="*";
			 code[4]="E";
			 code[10]="K";
			 code[16]="Q";
			 code[22]="W";
			 code[28]="3";
			 code[34]="9";
			 code[40]=":";
			 code[5]="F";
			 code[11]="L";
			 code[17]="R";
			 code[23]="X";
			 code[29]="4";
			 code[35]="0";
			 code[41]=" ";
			userName=new String[5];
			userName[0]=" ";
			userName[1]=" ";
			userName[2]=" ";
			userName[3]=" ";
			userName[4]=" ";
			
			page=true;
			
			rs = RecordStore.openRecordStore("UserScore", true);			// 打开文件，如果不存在就创建这个RecordStore
			
			// A new store returns 1 as its next ID, so it is seeded once with ten records, each a
			// 5-character name plus a 5-digit score; for example "BBBBB00090" loads as name BBBBB
			// and score 90.
			if(rs.getNextRecordID()==1) 								//如果下一可存储的纪录标号为1，存储第一次内容				
			{
				byte[] b = "AAAAA10000".getBytes();
				rs.addRecord(b, 0, b.length); 
				byte[] b1 = "BBBBB00090".getBytes();
				rs.addRecord(b1, 0, b1.length);
				byte[] b2 = "CCCCC00080".getBytes();
				rs.addRecord(b2, 0, b2.length);
				byte[] b3 = "DDDDD00070".getBytes();
				rs.addRecord(b3, 0, b3.length);
				byte[] b4 = "EEEEE00060".getBytes();
				rs.addRecord(b4, 0, b4.length);
				byte[] b5 = "FFFFF00050".getBytes();
				rs.addRecord(b5, 0, b5.length);
				byte[] b6 = "GGGGG00040".getBytes();
				rs.addRecord(b6, 0, b6.length);
				byte[] b7 = "HHHHH00030".getBytes();
				rs.addRecord(b7, 0, b7.length);
				byte[] b8 = "IIIII00020".getBytes();
				rs.addRecord(b8, 0, b8.length);
				byte[] b9 = "JJJJJ00010".getBytes();
				rs.addRecord(b9, 0, b9.length);
	       }
			
			
			load();
			min=0; 
			// Strict < keeps the earliest index on ties. With the seeded scores 10000, 90, 80 …
			// 10, min ends at index 9, and the ++ below turns it into record ID 10.
			for(int i=0;i<=9;i++)
			{
				if(score[i]<score[min])
				{
					 min=i; 
				}
			}
			min++;
			System.out.println(score[min-1]);
			// An equal score still qualifies; only a strictly lower one cancels entry mode.
			if(this.userScore<score[min-1])  
			{
				this.over=false;
			}
			// Sorting must come after the min scan, because sort reorders score while min has to
			// name a record in store order.
			sort();
			
		}
		catch(Exception e)
		{
			System.out.println("Save Error:"+e.toString());
		}
	}
	/**
	 * Repeats the constructor's steps on the existing images and store, without seeding, then
	 * repaints so a reused canvas shows fresh data.
	 */
	public void reSet(boolean over,int userScore)
	{
		try{
			this.over=over;
			this.userScore=userScore;
			
			cursor=0;
			entered=0;
			
			userName[0]=" ";
			userName[1]=" ";
			userName[2]=" ";
			userName[3]=" ";
			userName[4]=" ";
			
			page=true;
			
			
			load();
			min=0; 
			for(int i=0;i<=9;i++)
			{
				if(score[i]<score[min])
				{
					 min=i; 
				}
			}
			min++;
			
			if(this.userScore<score[min-1])
			{
				this.over=false;
			}
			sort();
			repaint();
		}
		catch(Exception e)
		{
			System.out.println("Save Error:"+e.toString());
		}
	}
	void load() 
	{
		try
		{
			for(int i=0;i<=9;i++)
			{
				// Record IDs 1–10 map to indices 0–9, and each record needs at least ten
				// characters. Any failure prints and stops the loop, leaving later slots with
				// their old values.
				records[i]=new String(rs.getRecord(i+1));						//取回记录
				name[i]=records[i].substring(0, 5);
				score[i]=Integer.parseInt(records[i].substring(5,10));
			}
		}
		catch(Exception e)
		{
			System.out.println("Save Error:"+e.toString());			
		}
	}
	/**
	 * Bubble sort, highest score first. Each name moves with its score so the pairs stay matched;
	 * records stays in record order.
	 */
	void sort()															//排序算法
	{
		for(int i=0;i<9;i++)
		{
			for(int j=0;j<9;j++)
			{
				if(score[j]<score[j+1])
				{
					int temp=score[j]; 
					score[j]=score[j+1]; 
					score[j+1]=temp;
					String s=name[j];
					name[j]=name[j+1]; 
					name[j+1]=s;
				}
			}
		}
	}

	public void keyPressed(int keyCode) 
	{
		// Outside entry mode, key -7 leaves and every other key toggles the page.
		if(over==false)
		{
			if(keyCode==-7)
			{
				Dragon.setCanvas(5,true);
			}
			else
			{
				page=!page;
				repaint();
			}
		}
		else
		{
			if(keyCode==-1)
			{
				// Keys -1 and -2 move the cursor through 0–41, wrapping at both ends.
				cursor--;
				if(cursor==-1)
				{cursor=41;}
				repaint();
			}
			if(keyCode==-2)
			{
				cursor++;
				if(cursor==42)
				{cursor=0;}
				repaint();
			}
			if(keyCode==-6||keyCode==-5 )
			{
				// After five characters, a confirm key saves. The score is padded to five digits,
				// so 345 becomes "00345", and anything longer is capped at 99999. The result is
				// written over record min.
				if(entered>4)
				{
					
					String WriteRecord=userName[0]+userName[1]+userName[2]+userName[3]+userName[4];
					String scoreText=Integer.toString(userScore);
					if(scoreText.length()>5)
					{
						scoreText="99999";
					}
					while(scoreText.length()<5)
					{
						scoreText="0"+scoreText;
					}
					WriteRecord=WriteRecord+scoreText;
					
					try
					{
					rs.setRecord(min, WriteRecord.getBytes(), 0, WriteRecord.length());
					}
					catch(Exception e)
					{
						System.out.println("Save Error:"+e.toString());
					}
					load();
					sort();
					over=false;
					repaint();
				}
				else
				{
				// Fewer than five characters: the selected character fills slot entered, then the
				// count advances.
				entered++;
				userName[entered-1]=code[cursor];
				repaint();
				}
			}
			if(keyCode==-7 )
			{
				// Key -7 steps back one character. The old character stays in userName and is
				// still drawn until it is replaced. With nothing entered, the same key ends entry
				// mode without saving.
				if(entered>0)
				{
					entered--;
					repaint();
				}
				else
				{
					over=false;
					repaint();
				}
			}
		}
    }
	public void keyReleased(int keyCode)
	 {
	 }
	protected void paint(Graphics g)
	{
		g.setColor(224,255,149);
		g.fillRect(0,0,this.getWidth(),this.getHeight());
		g.drawImage(paiming,51,20,Graphics.TOP|Graphics.LEFT);
		g.setColor(83,118,0);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		// Page true shows ranks 1–5 and false shows ranks 6–10, in rows 25 pixels apart starting
		// at y 50.
		if(page)
		{
			for(int i=0;i<=4;i++) 
			{
				g.drawString("NO"+Integer.toString(i+1)+"    "+name[i],10,50+25*i,Graphics.TOP|Graphics.LEFT);
				g.drawString(Integer.toString(score[i]),166,50+25*i,Graphics.TOP|Graphics.RIGHT);
			}
		}
		else
		{
			for(int i=5;i<=9;i++) 
			{
				if(i<9)
				{
					g.drawString("NO"+Integer.toString(i+1)+"    "+name[i],10,50+25*(i-5),Graphics.TOP|Graphics.LEFT);
					g.drawString(Integer.toString(score[i]),166,50+25*(i-5),Graphics.TOP|Graphics.RIGHT);
				}
				else
				{
					// Rank 10 has a two-digit number, so it uses two fewer spaces to keep the name
					// column lined up.
					g.drawString("NO"+Integer.toString(i+1)+"  "+name[i],10,50+25*(i-5),Graphics.TOP|Graphics.LEFT);
					g.drawString(Integer.toString(score[i]),166,50+25*(i-5),Graphics.TOP|Graphics.RIGHT);
				}
			}
		}
		
		if(over==true)
		{
			g.setColor(83,118,0);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			// While entering, the pending character is shown in brackets, and the underline at x
			// 55+entered*15 marks the next slot. After five characters a confirmation line
			// replaces this.
			if(entered<=4)
			{
				g.drawString("NAME:",5,180,Graphics.TOP|Graphics.LEFT);
				for(int i=0;i<=4;i++) 
				{
					g.drawString(userName[i],55+i*15,180,Graphics.TOP|Graphics.LEFT);
				}
				g.drawString("[ "+code[cursor]+" ]",140,180,Graphics.TOP|Graphics.LEFT);
				g.fillRect(55+entered*15, 195, 7, 3);
			}
			else
			{
				g.drawString("OK?",10,180,Graphics.TOP|Graphics.LEFT);
				g.drawString("NAME:",50,180,Graphics.TOP|Graphics.LEFT);
				for(int i=0;i<=4;i++) 
				{
					g.drawString(userName[i],100+i*15,180,Graphics.TOP|Graphics.LEFT);
				}
			}
		}
		else
		{
			// The exit image appears only when not in entry mode.
			g.drawImage(tuichu,176,208,Graphics.RIGHT|Graphics.BOTTOM);
		}
		
	}//paint function
}
