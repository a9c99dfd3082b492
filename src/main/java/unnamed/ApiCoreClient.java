package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The back end's APIs whose methods answer a Result: built with the stored API base URL, the
 * secondary HTTP client and the signed-in account's Authorization header on every request.
 */
public class ApiCoreClient {

    /** The alternative payments' API of the terminal's own merchant. */
    public ApmsApi getApmsApi() {
        return retrofit().create(ApmsApi.class);
    }

    /** The alternative payments' API of an ISV's merchants. */
    public IsvApi getIsvApi() {
        return retrofit().create(IsvApi.class);
    }

    /** The send-money refunds to a card (unreferenced refunds, fast refunds, rebates). */
    public SendMoneyApi getSendMoneyApi() {
        return retrofit().create(SendMoneyApi.class);
    }

    /** The reversal of a sale's transaction. */
    public CancellationApi getCancellationApi() {
        return retrofit().create(CancellationApi.class);
    }

    private Retrofit retrofit() {
        OkHttpClient client = AppComponent.getContainer().getNetwork().getSecondaryHttpClient().newBuilder()
            .addInterceptor(chain -> {
                // The header the API client sends with its default headers, read anew for each request.
                String authorization = new PaymentApiClient().buildDefaultHeaders().get("Authorization");
                return chain.proceed(authorization == null ? chain.request()
                    : chain.request().newBuilder().header("Authorization", authorization).build());
            })
            .build();
        return new Retrofit.Builder()
            .baseUrl(new SettingsStore().getApiBaseUrl())
            .client(client)
            .addCallAdapterFactory(new ResultCallAdapterFactory())
            .addCallAdapterFactory(new HttpCall.AdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(new JsonMapperBuilder().configure().create()))
            .build();
    }
}
