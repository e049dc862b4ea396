// Stand-in for SpEditTool (com.sunhapper.x.spedit), which the registry does not serve: marks a span whose
// text an SpXEditText treats as one piece (deleted whole, never entered by the cursor).
package com.sunhapper.x.spedit.mention.span;

public interface IntegratedSpan {
}
