package unnamed

/** The object GsonConverter writes to and reads from JSON: its fields as Gson finds them. */
class JsonModel
