/*
 * Maps the nodes of the request's group to health levels, keeping at most 10 of them. For more
 * than 10 nodes, a bounded max-heap on the selector's score keeps the 10 lowest scores, returned
 * from lowest to highest; shorter lists pass through in their fetched order.
 */
package app.connect

import app.collections.NodeInfo
import app.ui.NodeHealth
import app.ui2.DispatchingFunction
import java.util.ArrayList
import java.util.PriorityQueue

class TopTenQualityMapper(
    private val repository: ProfileViewModel,
    private val request: NodeState
) {
    suspend fun run(): List<NodeHealth> {
        val nodeGroup = request.group.id
        val list = repository.fetchNodeInfo(nodeGroup)

        val topList = if (list.size > 10) {
            val scoreSelector = DispatchingFunction(19)
            // Head of the queue is the highest kept score, so only the 10 lowest scores remain
            val queue = PriorityQueue<NodeInfo>(10) { first, second ->
                scoreSelector(second).compareTo(scoreSelector(first))
            }
            for (info in list) {
                if (queue.size < 10) {
                    queue.offer(info)
                    continue
                }
                val head = requireNotNull(queue.peek())
                // A node replaces the head only when strictly lower, so on ties the earlier node
                // stays.
                if (scoreSelector(info) < scoreSelector(head)) {
                    queue.poll()
                    queue.offer(info)
                }
            }
            val kept = ArrayList<NodeInfo>()
            while (!queue.isEmpty()) {
                kept.add(requireNotNull(queue.poll()))
            }
            kept.reversed()
        } else {
            list
        }

        return topList.map { info ->
            val score = info.latency
            // Health uses latency, not the selector score: 450 gives GOOD, 1500 gives LOW, 2500
            // gives TERRIBLE, and negative values or values above 32767 give CHECKING.
            when {
                score < 0 -> NodeHealth.CHECKING
                score in 0..399 -> NodeHealth.VERY_GOOD
                score in 400..799 -> NodeHealth.GOOD
                score in 800..1199 -> NodeHealth.MIDDLE
                score in 1200..1999 -> NodeHealth.LOW
                score > Short.MAX_VALUE -> NodeHealth.CHECKING
                else -> NodeHealth.TERRIBLE
            }
        }
    }
}
