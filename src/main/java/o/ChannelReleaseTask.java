/*
 * Task that, when executed, detaches the held channel, clears its callback and then releases it,
 * in that order.
 */
package o;

final class ChannelReleaseTask extends Task {
    final ChannelHolder holder;

    ChannelReleaseTask(ChannelHolder channelHolder) {
        this.holder = channelHolder;
    }

    @Override // o.Task
    public final void execute() {
        ChannelHelper.detach(this.holder.channel);
        ChannelHelper.setCallback(this.holder.channel, null);
        ChannelHelper.release(this.holder.channel);
    }
}
