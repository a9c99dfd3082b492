package unnamed;

import java.util.List;

/** The tags of one kernel entry: the kernel's identifier, the entry's index and its tags. */
public class KernelParams {
    private final int kernelId;
    private final int index;
    private final List<TagValue> tags;

    public KernelParams(int kernelId, int index, List<TagValue> tags) {
        this.kernelId = kernelId;
        this.index = index;
        this.tags = tags;
    }

    public int getKernelId() {
        return kernelId;
    }

    public int getIndex() {
        return index;
    }

    public List<TagValue> getTags() {
        return tags;
    }
}
