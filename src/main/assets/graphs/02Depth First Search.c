#include <stdio.h>

#define N 5

int adj[N][N] = {
    {0, 1, 1, 0, 0},
    {1, 0, 0, 1, 0},
    {1, 0, 0, 1, 1},
    {0, 1, 1, 0, 1},
    {0, 0, 1, 1, 0},
};
int visited[N];

void dfs(int v) {
    visited[v] = 1;
    printf("%d ", v);
    for (int u = 0; u < N; u++)
        if (adj[v][u] && !visited[u])
            dfs(u);
}

int main(void) {
    dfs(0);
    printf("\n");
    return 0;
}
