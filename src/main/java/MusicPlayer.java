/**
 * Sound clip object the game builds per resource and plays, stops or closes.
 */
public class MusicPlayer {

    public MusicPlayer(String source, int repetitions, int millis) {}

    public void play(int repetitions) {}
    
    public void play() {}
    
    public void stop() {}
    
    public void close() {}
}
