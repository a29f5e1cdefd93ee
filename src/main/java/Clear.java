/**
 * On its own thread, plays the clear sound, sets the canvas clear flag, waits 4 s, advances the
 * stage and shows Middle, then clears catalive half a second later.
 */
class Clear extends Thread{

	GameCanvas gameCanvas;

	public Clear(GameCanvas gameCanvas){
		this.gameCanvas = gameCanvas;
	}

	public void run(){
		try{

			Dragon.clearMusic.play(1);

			gameCanvas.clear = true;
			Thread.sleep(4000);
			Dragon.setStage();
			Dragon.setCanvas(0,false);
			Thread.sleep(500);
			gameCanvas.catalive = false;
			System.gc();
		}catch(Exception e){
			System.out.println(e);
		}
	}
}
