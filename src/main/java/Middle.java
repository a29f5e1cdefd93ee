/*
 * Screen shown between stages: a white top bar with lives, score and stage, an animated sprite
 * with the life count, and from stage 2 on the stage password. Each construction or reSet starts a
 * new thread that toggles step every 200 ms for 19 frames, then shows Loading... and calls
 * Dragon.setCanvas with 6 to start the stage or, when no lives remain, with 3 for the score list.
 * With lifes at 0 or below, a region of b29 is drawn instead of the sprite.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class Middle extends FullCanvas implements Runnable{

	int stage;
	int score;
	int lifes;
	/**
	 * Frame counter for run; reSet puts it back to 0.
	 */
	int times;
	/**
	 * Toggled every frame to choose which part of b24 is drawn.
	 */
	boolean step;
	boolean load;
	String[] passwd;
	Thread thisThread;

	public Middle(int lifes, int score, int stage) {
		try{
			this.lifes = lifes;
			this.score = score;
			this.stage = stage;
			this.times = 0;
			this.step = true;
			this.load = false;
			this.passwd = Dragon.passwd;
			this.thisThread = new Thread(this);
			thisThread.start();

		}catch(Exception e){
			System.out.println("e3="+e.toString());
		}
	}

	public void reSet(int lifes, int score, int stage){
		try{
			this.lifes = lifes;
			this.score = score;
			this.stage = stage;
			this.times = 0;
			this.step = true;
			this.load = false;
			this.passwd = Dragon.passwd;
			this.thisThread = new Thread(this);
			thisThread.start();
			repaint();
		}catch(Exception e){
			System.out.println("e3="+e.toString());
		}
	}

	public void run(){
		 
		try{
			// times runs 0 through 18, so 19 frames of 200 ms, about 3.8 s.
			while(times <= 18){
				step = !step;
				Thread.sleep(200);
				repaint();
				times++;
			}

			load = true;
			repaint();

			// lifes of 0 or less leads to the score list with update true.
			if(lifes > 0)
				Dragon.setCanvas(6 ,true);
			else
				Dragon.setCanvas(3, true);

		}catch(Exception e){
			System.out.println("e3="+e.toString());
		}
	}

	protected void paint(Graphics g){

		g.setColor(0x00,0x00,0x00);
		g.fillRect(0, 0, 176, 208);

	 	g.setClip(0, 0, 175,16);
	 	g.setColor(0xff, 0xff, 0xff);
	 	g.fillRect(0, 0, 175, 16); 

	 	// The 20x19 clip with b26 drawn at (-33, -52) shows only the 20x19 region of b26 that
	 	// starts at (33, 52).
	 	g.setClip(0, 0, 20,19);
		g.drawImage(Dragon.b26, -33, -52, Graphics.TOP | Graphics.LEFT);
 
	 	g.setClip(0, 0, this.getWidth(), this.getHeight());

		g.setColor(0x00, 0x00, 0x00);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
		g.drawString(Integer.toString(lifes), 23, 4, Graphics.TOP | Graphics.LEFT);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
		g.drawString("SCORE", 40, 4, Graphics.TOP | Graphics.LEFT);
		g.drawString(Integer.toString(score),88, 4, Graphics.TOP | Graphics.LEFT);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
		g.drawString("STAGE", 118, 4, Graphics.TOP | Graphics.LEFT);
		g.drawString(Integer.toString(stage),158, 4, Graphics.TOP | Graphics.LEFT);

		if(lifes > 0){

			// step true shows the leftmost 26 px of b24 at x 50; false anchors b24's right edge at
			// x 78 and shows its rightmost 28 px, so the frames alternate between the two ends.
			if(step){
				com.nokia.mid.ui.DirectGraphics dg = com.nokia.mid.ui.DirectUtils.getDirectGraphics(g);
				g.setClip(50, 78, 26, 35);
				dg.drawImage(Dragon.b24, 50, 78, Graphics.TOP | Graphics.LEFT, 0);
				g.setClip(0, 0, this.getWidth(), this.getHeight());
			}else{
				com.nokia.mid.ui.DirectGraphics dg = com.nokia.mid.ui.DirectUtils.getDirectGraphics(g);
				g.setClip(50, 78, 28, 35);
				dg.drawImage(Dragon.b24, 78, 78, Graphics.TOP | Graphics.RIGHT, 0); 
				g.setClip(0, 0, this.getWidth(), this.getHeight());
			}
 
		
			g.setColor(0xff, 0xff, 0xff);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
			g.drawString("X   "+Integer.toString(lifes), 90, 96, Graphics.TOP | Graphics.LEFT);

			if (stage != 1) {
				g.drawImage(Dragon.password, 30, 140, Graphics.TOP | Graphics.LEFT); 
				g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
				// Stage 2 shows passwd[0]; skipping stage 1 keeps the index from being -1.
				g.drawString(passwd[stage-2], 100, 142, Graphics.TOP | Graphics.LEFT); 
			}
 
		}else{
			com.nokia.mid.ui.DirectGraphics dg = com.nokia.mid.ui.DirectUtils.getDirectGraphics(g);
			g.setClip(40, 103, 96, 18);
			// The BOTTOM|RIGHT anchor at (136, 121) matches the clip's bottom-right corner, so the
			// lower-right 96x18 region of b29 is shown.
			dg.drawImage(Dragon.b29, 136, 121, Graphics.BOTTOM | Graphics.RIGHT, 0);
			g.setClip(0, 0, this.getWidth(), this.getHeight());
		}

		if(load){
			g.setColor(0xff, 0xff, 0xff);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
			g.drawString("Loading...", 55, 115, Graphics.TOP | Graphics.LEFT);
		}
	}
}
