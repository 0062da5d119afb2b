/*
 * Continuation for the suspending SliderController.load. It stores the resumed result, sets the
 * sign bit of label, and re-enters load with itself.
 */
package unnamed;

public final class LoadContinuation extends Continuation2 {
    public final SliderController collector;
    public SliderController flow;
    public int label;
    public Object result;

    public LoadContinuation(SliderController sliderController, Continuation2 Continuation2) {
        super(Continuation2);
        this.collector = sliderController;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resumption, and the lower bits keep the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        return SliderController.load(this.collector, this);
    }
}
