/**
 * On its own thread, waits 6 s when i is 0 and 5 s otherwise, calls killed on the EvilDragon, then
 * sets its grid cell to 1000 for one second before clearing it to 0.
 */
class Poison extends Thread{

	EvilDragon evilDragon;
	int i;

	public Poison(EvilDragon evilDragon, int i){
		this.i = i;
		this.evilDragon = evilDragon;
	}

	public void run(){
		try{
			if(i == 0){
				Thread.sleep(6000);
			}else{
				Thread.sleep(5000);
			}
			evilDragon.killed();
			evilDragon.gameCanvas.setLocation(evilDragon.dragonw, evilDragon.dragonh, 1000);
			Thread.sleep(1000);
			evilDragon.gameCanvas.setLocation(evilDragon.dragonw, evilDragon.dragonh, 0);
		}catch(Exception e){
			System.out.println(e);
		}

	System.gc();
	}
}
