package unnamed

/** The MB WAY QR codes through the alternative payments' API of the terminal's own merchant. */
class MbWayQrRepositoryImpl(apiCoreClient: ApiCoreClient) : MbWayQrRepository {
    private val apmsApi: ApmsApi = apiCoreClient.getApmsApi()

    override suspend fun createQr(order: MbWayQrOrder): Result<MbWayQr> = apmsApi.createMbWayQr(order)
}
