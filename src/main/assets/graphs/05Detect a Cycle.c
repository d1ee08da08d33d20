#include <stdio.h>

#define N 4

int adj[N][N];
int state[N];

int has_cycle(int u) {
    state[u] = 1;
    for (int v = 0; v < N; v++) {
        if (!adj[u][v]) continue;
        if (state[v] == 1) return 1;
        if (state[v] == 0 && has_cycle(v)) return 1;
    }
    state[u] = 2;
    return 0;
}

int graph_has_cycle(void) {
    for (int i = 0; i < N; i++) state[i] = 0;
    for (int u = 0; u < N; u++)
        if (state[u] == 0 && has_cycle(u))
            return 1;
    return 0;
}

int main(void) {
    adj[0][1] = adj[1][2] = adj[2][3] = 1;
    printf("Cycle: %d\n", graph_has_cycle());
    adj[3][1] = 1;
    printf("Cycle after adding 3 -> 1: %d\n", graph_has_cycle());
    return 0;
}
