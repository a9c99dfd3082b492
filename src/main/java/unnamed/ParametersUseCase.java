package unnamed;

public class ParametersUseCase {
}
