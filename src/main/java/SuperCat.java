/**
 * A thread that waits six seconds, calls gameCanvas.stopSuper(), then requests garbage collection.
 */
class SuperCat extends Thread {
	GameCanvas gameCanvas;
	public SuperCat(GameCanvas gameCanvas){
		this.gameCanvas=gameCanvas;
	}
	public void run() {
		try {
			sleep(6000);
			gameCanvas.stopSuper();
		} catch (Exception e) {
			System.out.println(e);
		}
		System.gc();
	}
}
