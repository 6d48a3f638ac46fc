// Stands in for the Mintegral SDK's H5 end card view (bundled SDK, no registry serves it): keeps the last volume.
package player;

public class H5EndCardView {
    public double volume = -1;

    public void volumeChange(double volume) {
        this.volume = volume;
    }
}
