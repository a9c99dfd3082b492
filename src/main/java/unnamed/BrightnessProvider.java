package unnamed;

public class BrightnessProvider {
}
