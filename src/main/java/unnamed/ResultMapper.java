package unnamed;

public class ResultMapper implements Mapper {

    public final RequestController owner;
    public final RequestState state;

    public ResultMapper(RequestController owner, RequestState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public Object invoke(Object input) {
        return RequestController.handleResponse(owner, state, (RequestController.Response) input);
    }
}
