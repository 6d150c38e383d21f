/*
 * Growable element store that keeps its elements in chunks. currentChunk is the chunk being
 * filled, and chunks is the spine of all chunks, created on first growth. priorCounts[i] is the
 * number of slots in the chunks before chunk i. ensureCapacity appends chunks until the total
 * capacity reaches targetSize. toString lists the full chunks and then the first elementIndex
 * entries of currentChunk.
 */
package stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpinedBuffer<E> implements f9.a_2<E> {
	
	public int elementIndex;
	public E[] currentChunk;
	public int chunkIndex;
	public E[][] chunks;
	public long[] priorCounts;
	
	
	public final void ensureCapacity(long targetSize) {
        int index = this.chunkIndex;
        long capacity;
        // With no spine yet, total capacity is just the current chunk's length.
        if (index == 0) {
            capacity = this.currentChunk.length;
        }
        else {
			// The slots before the chunk plus its own length give the capacity through that chunk.
			capacity = this.priorCounts[index] + this.chunks[index].length;
        }
        
        if (targetSize > capacity) {
            // The spine is created with 8 slots, and the existing chunk becomes chunks[0], whose
            // priorCount stays 0.
            if (this.chunks == null) {
                this.chunks = (E[][]) new Object[8][];
                this.priorCounts = new long[8];
                this.chunks[0] = this.currentChunk;
            }
            
            int i = index+1;
            while (targetSize > capacity) {
                // The spine and priorCounts are doubled together so they stay the same length.
                if (i >= this.chunks.length) {
					int newSize = this.chunks.length * 2;
					this.chunks = Arrays.copyOf(this.chunks, newSize);
					this.priorCounts = Arrays.copyOf(this.priorCounts, newSize);
                }
                
                int newChunkSize;
                // Since i starts at chunkIndex+1, chunk 1 gets 16 slots and chunk i>1 gets
                // 2^(i+3), up to 2^30. For example, with a 16-slot first chunk and a target of 40,
                // chunk 1 raises capacity to 32 and chunk 2 adds 32 more, reaching 64.
                if (i == 0 || i == 1) {
                    newChunkSize = 1 << 4;
                }
                else {
                    newChunkSize = 1 << Math.min(i + 3, 30);
                }
                
                this.chunks[i] = (E[]) new Object[newChunkSize];
                // In that example, priorCounts[1] is 16 and priorCounts[2] is 32.
                this.priorCounts[i] = this.priorCounts[i-1] + this.chunks[i-1].length;
                capacity += newChunkSize;
				++i;
            }
		}
    }
	
	@Override
    public final String toString() {
        List<Object> list = new ArrayList<>();
        SpinedBuffer buffer = (ElementBuffer) this;
        // Chunks before chunkIndex are printed in full. The current chunk is printed only up to
        // elementIndex, because its later slots are unused.
        for (int j = 0; j < buffer.chunkIndex; j++) {
            Object[] chunk = buffer.chunks[j];
            for (Object obj : chunk) {
                list.add(obj);
            }
        }
        
        for (int i = 0; i < buffer.elementIndex; i++) {
            list.add(buffer.currentChunk[i]);
        }
        return "SpinedBuffer:" + list.toString();
    }
}
