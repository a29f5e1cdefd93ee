/*
 * Runs one fireball on its own thread, moving it a cell at a time around the border of the
 * GameCanvas grid, with ballw from 0 to 15 and ballh from 0 to 13. Each step marks the current
 * cell 45 with a direction code through setChangel, waits delay ms, then moves the ball, writing 0
 * into the old cell and 5 into the new one. If the new cell's value ends in the digit 2, the ball
 * writes 42 there, calls killCat, plays the lose sound and after 4 s sends Dragon to Middle with
 * one life taken. The loop ends when the canvas reports the cat dead, after stopBall, or on any
 * exception.
 */
import java.util.Random;

class FireBall extends Thread{

	GameCanvas gameCanvas;
	Random xrandom;
	int ballw;
	int ballh;
	int dir;
	int x;
	int delay;
	/**
	 * Read after the first delay of each step; when set, the loop exits without moving the ball.
	 */
	boolean stop;

	public FireBall(GameCanvas gameCanvas, int ballw, int ballh, int delay){
		this.gameCanvas = gameCanvas;
		this.ballw = ballw;
		this.ballh = ballh;
		this.delay = delay;
		stop = false;
	}

	public void run(){

		// While quit is set, the thread waits on its own monitor until notifyThis is called. quit
		// is checked once per pass, and again under the monitor so that a notifyThis in between is
		// not lost.
		while(gameCanvas.getcatAlive()){
			if(gameCanvas.quit){
				synchronized(this){
					try{
						if(gameCanvas.quit) this.wait();
					}catch(Exception e){
						System.out.println(e);
					}
				}
			}
			try{	
				// Corners turn by branch order: from (0,12) ballh becomes 13, and at (0,13) only
				// the third branch matches, so ballw then rises; at (15,0) only the fourth branch
				// matches.
				if((ballh > 0)&&(ballw == 15)){
					gameCanvas.setLocation(ballw, ballh, 45);
					gameCanvas.setChangel(ballw, ballh, 5);
					Thread.sleep(delay);
					if(!stop){
						gameCanvas.setChangel(ballw, ballh, 0);
						ballh--;

						// getLocation takes (ballh, ballw), the reverse of setLocation's order;
						// any value whose decimal form ends in 2 counts as a hit.
						if(Integer.toString(gameCanvas.getLocation(ballh, ballw)).endsWith("2")){
							gameCanvas.setLocation(ballw, ballh, 42);
							gameCanvas.killCat();
							Dragon.loseMusic.play(1);
							Thread.sleep(4000);
							// Takes a life and shows Middle; the break then ends this ball's
							// thread.
							Dragon.setCanvas(0, true);
							break;
						}else{
							gameCanvas.setLocation(ballw, ballh+1, 0);
							gameCanvas.setLocation(ballw, ballh, 5);
							Thread.sleep(delay);
						}
					}else{
						break;
					}
				}else if((ballh < 13)&&(ballw == 0)){
					gameCanvas.setLocation(ballw, ballh, 45);
					gameCanvas.setChangel(ballw, ballh, 15);
					Thread.sleep(delay);
					if(!stop){
						gameCanvas.setChangel(ballw, ballh, 0);
						ballh++;
						if(Integer.toString(gameCanvas.getLocation(ballh, ballw)).endsWith("2")){
							gameCanvas.setLocation(ballw, ballh, 42);
							gameCanvas.killCat();
							Dragon.loseMusic.play(1);
							Thread.sleep(4000);
							Dragon.setCanvas(0, true);
							break;
						}else{
							gameCanvas.setLocation(ballw, ballh-1, 0);
							gameCanvas.setLocation(ballw, ballh, 5);
							Thread.sleep(delay);
						}
					}else{
						break;
					}
				}else if((ballw < 15)&&(ballh == 13)){
					gameCanvas.setLocation(ballw, ballh, 45);
					gameCanvas.setChangel(ballw, ballh, 25);
					Thread.sleep(delay);
					if(!stop){
						gameCanvas.setChangel(ballw, ballh, 0);
						ballw++;
						if(Integer.toString(gameCanvas.getLocation(ballh, ballw)).endsWith("2")){
							gameCanvas.setLocation(ballw, ballh, 42);
							gameCanvas.killCat();
							Dragon.loseMusic.play(1);
							Thread.sleep(4000);
							Dragon.setCanvas(0, true);
							break;
						}else{
							gameCanvas.setLocation(ballw-1, ballh, 0);
							gameCanvas.setLocation(ballw, ballh, 5);
							Thread.sleep(delay);
						}
					}else{
						break;
					}
				}else if((ballw > 0)&&(ballh == 0)){
					gameCanvas.setLocation(ballw, ballh, 45);
					gameCanvas.setChangel(ballw, ballh, 35);
					Thread.sleep(delay);
					if(!stop){
						gameCanvas.setChangel(ballw, ballh, 0);
						ballw--;
						if(Integer.toString(gameCanvas.getLocation(ballh, ballw)).endsWith("2")){
							gameCanvas.setLocation(ballw, ballh, 42);
							gameCanvas.killCat();
							Dragon.loseMusic.play(1);
							Thread.sleep(4000);
							Dragon.setCanvas(0, true);
							break;
						}else{
							gameCanvas.setLocation(ballw+1, ballh, 0);
							gameCanvas.setLocation(ballw, ballh, 5);
							Thread.sleep(delay);
						}
					}else{
						break;
					}
				}
			}catch(Exception e){
				System.out.println(e);
				break;
			}
		}

	System.gc();
	}

	public void stopBall(){
		stop = true;
	}
	/**
	 * If quit is still set when the thread wakes, its next pass waits again, so quit has to be
	 * cleared before this call for the ball to move on.
	 */
	public void notifyThis(){
		synchronized(this){
			try{
				this.notify();
			}catch(Exception e){
				System.out.println(e);
			}
		}
	}
}
