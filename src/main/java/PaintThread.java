class PaintThread extends Thread{

	GameCanvas gameCanvas;
	boolean play;
	int x;

	public PaintThread(GameCanvas gameCanvas){
		this.gameCanvas = gameCanvas;
		play = true;
		x = 0;
	}

	/**
	 * Repaints about every 30 ms while the cat is alive and stopPaint has not been called. Ten more
	 * frames (about 300 ms) follow, so the final state still gets drawn.
	 */
	public void run(){

		while(gameCanvas.getcatAlive() && play){

			try{

				Thread.sleep(30);

				gameCanvas.repaint();
				gameCanvas.serviceRepaints();

			}catch(Exception e){
				System.out.println(e);
			}
		}
		while(x < 10){
			try{
				Thread.sleep(30);
				x++;
				gameCanvas.repaint();
				gameCanvas.serviceRepaints();
			}catch(Exception e){
				System.out.println(e);
			}
		}

		System.gc();

	}

	public void stopPaint(){
		play = false;
	}
}
