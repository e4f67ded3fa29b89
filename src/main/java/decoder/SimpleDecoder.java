package decoder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Keeps pools of 10 input and 2 output buffers. Queued input is decoded in time order once
 * lastPositionUs has reached its time.
 */
public abstract class SimpleDecoder implements SubtitleDecoder {

    public final ArrayDeque<DecoderInputBuffer> availableInputBuffers;

    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;

    public final PriorityQueue<DecoderInputBuffer> queuedInputBuffers;

    public DecoderInputBuffer currentInputBuffer;

    public long nextSequence;

    public long lastPositionUs;

    public SimpleDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new DecoderInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0;
                i < 2;
                i++) {
            // On release, each output buffer goes back into this decoder's pool through its owner
            // link.
            this.availableOutputBuffers.add(new SimpleOutputBuffer(this::releaseOutputBuffer));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void release() {
    }

    // Hands out a free input buffer and makes it the current one, or null when none is left.
    @Override
    public final SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Only one input buffer may be out at a time. Calling dequeueInputBuffer() again before queueInputBuffer() or flush()
        // fails this check.
        Assertions.checkState(this.currentInputBuffer == null);
        DecoderInputBuffer inputBuffer;
        if (this.availableInputBuffers.isEmpty()) {
            inputBuffer = null;
        } else {
            inputBuffer = this.availableInputBuffers.pollFirst();
            this.currentInputBuffer = inputBuffer;
        }
        return inputBuffer;
    }

    // Queues the current input buffer by time and queue order, or returns it to the pool when it is decode-only.
    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        // The queued buffer must be the one that dequeueInputBuffer() last handed out.
        Assertions.checkArgument(inputBuffer == this.currentInputBuffer);
        SimpleDecoder.DecoderInputBuffer decoderInputBuffer = (SimpleDecoder.DecoderInputBuffer) inputBuffer;
        if (decoderInputBuffer.isDecodeOnly()) {
            this.releaseInputBuffer(decoderInputBuffer);
        } else {
            // The sequence number breaks ties between equal times, so such buffers come out in the
            // order they were queued.
            decoderInputBuffer.sequenceNumber = this.nextSequence++;
            this.queuedInputBuffers.add(decoderInputBuffer);
        }

        this.currentInputBuffer = null;
    }

    public abstract Subtitle createSubtitle();

    public abstract void decode(SubtitleInputBuffer inputBuffer);

    @Override
    public void flush() {
        // Restarting the sequence is fine because the queue is emptied right below.
        this.nextSequence = 0L;
        this.lastPositionUs = 0L;

        while (!this.queuedInputBuffers.isEmpty()) {
            this.releaseInputBuffer(this.queuedInputBuffers.poll());
        }

        // A buffer handed out but never queued also returns to the pool, so dequeueInputBuffer() can be called
        // again.
        if (this.currentInputBuffer != null) {
            this.releaseInputBuffer(this.currentInputBuffer);
            this.currentInputBuffer = null;
        }
    }

    // Decodes queued input up to lastPositionUs and returns the next filled output buffer, if any.
    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer nothing is decoded, and queued input waits.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        } else {

            while (true) {
                // Buffers timed after lastPositionUs stay queued. Flagged buffers sort last, so
                // one is reached only when no unflagged buffer is queued.
                while (!this.queuedInputBuffers.isEmpty() && this.queuedInputBuffers.peek().timeUs <= this.lastPositionUs) {
                    DecoderInputBuffer inputBuffer = this.queuedInputBuffers.poll();
                    SubtitleOutputBuffer outputBuffer;
                    // A buffer with flag 4 skips decoding and yields an output buffer carrying
                    // only flag 4.
                    if (inputBuffer.isEndOfStream()) {
                        outputBuffer = this.availableOutputBuffers.pollFirst();
                        outputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
                        this.releaseInputBuffer(inputBuffer);
                        return outputBuffer;
                    }

                    this.decode(inputBuffer);
                    if (this.canProduceOutput()) {
                        Subtitle subtitle = this.createSubtitle();
                        outputBuffer = this.availableOutputBuffers.pollFirst();
                        outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                        this.releaseInputBuffer(inputBuffer);
                        return outputBuffer;
                    }

                    // Input that produced no output is dropped, and the loop moves on to the next
                    // buffer that is due.
                    this.releaseInputBuffer(inputBuffer);
                }
                return null;
            }
        }
    }

    /** The output buffers' owner: a released buffer is cleared and returned to the pool. */
    public final void releaseOutputBuffer(SimpleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        this.availableOutputBuffers.add(outputBuffer);
    }

    public final void releaseInputBuffer(DecoderInputBuffer inputBuffer) {
        // The buffer is cleared before it can be handed out again.
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }

    // Sets the position up to which queued input gets decoded.
    @Override
    public final void setPositionUs(long positionUs) {
        // Nothing is decoded here; the next dequeueOutputBuffer() call uses this position.
        this.lastPositionUs = positionUs;
    }

    public abstract boolean canProduceOutput();

    public static final class SimpleOutputBuffer extends SubtitleOutputBuffer {
        public OutputBuffer.Owner<SimpleOutputBuffer> owner;

        // Clears this buffer and hands it back to the decoder that owns it.
        @Override
        public final void release() {
            // The owner is the decoder that built the pool: it clears the buffer and takes it back.
            owner.releaseOutputBuffer(this);
        }

        public SimpleOutputBuffer(OutputBuffer.Owner<SimpleOutputBuffer> owner) {
            super();
            this.owner = owner;
        }
    }

    public static final class DecoderInputBuffer extends SubtitleInputBuffer implements Comparable {
        public long sequenceNumber;

        // Buffers with flag 4 sort last; the rest by time, then by queue order.
        @Override
        public final int compareTo(Object other) {
            DecoderInputBuffer otherBuffer = (DecoderInputBuffer) other;
            boolean flagged = isEndOfStream();
            boolean otherFlagged = otherBuffer.isEndOfStream();
            int greater = 1;
            if (flagged != otherFlagged) {
                if (isEndOfStream()) {
                    return greater;
                }
            } else {
                long difference = timeUs - otherBuffer.timeUs;
                if (difference == 0L) {
                    // Example: with equal times and sequence numbers 2 and 7, the result is
                    // negative, so the buffer queued first is polled first.
                    difference = sequenceNumber - otherBuffer.sequenceNumber;
                    if (difference == 0L) {
                        return 0;
                    }
                }
                if (difference > 0L) {
                    return greater;
                }
            }
            // Reached when this buffer is unflagged and the other is flagged, or when this buffer
            // sorts earlier.
            return -1;
        }

        public DecoderInputBuffer() {
            super();
        }
    }
}
